/*
 * Builds a biometric prompt with a main-thread callback and starts authentication at once, passing
 * success or a final error to the caller's lambdas.
 */
package layout

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.callvault.app.R

/**
 * Shows the system biometric prompt (with the device credential as fallback); [onAuthenticated]
 * runs on success, [onError] gets the message of an error or cancellation.
 */
fun FragmentActivity.showBiometricPrompt(onAuthenticated: () -> Unit, onError: (Any?) -> Unit) {
    // onAuthenticationFailed is not overridden, so a rejected attempt calls neither lambda and the
    // prompt stays open for another try.
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onAuthenticated()

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errString.toString())
    }
    // No negative button is set; the builder accepts that because DEVICE_CREDENTIAL is among the
    // allowed authenticators.
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.settings_biometric_lock_title))
        .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        .build()
    BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback).authenticate(info)
}
