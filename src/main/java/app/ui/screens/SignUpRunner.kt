/*
 * Signs up through the repository; success marks sign-up done in settings, logs an event and emits
 * SignedUp, and failure goes to showError.
 */
package app.ui.screens

import app.export.ChannelFactory
import settings.AppSettings

class SignUpRunner(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    private val extra: String?
) {
    suspend operator fun invoke() {
        // Only the email and the extra value are trimmed; the password goes through as typed, and
        // a null extra stays null.
        val normalizedEmail = email.trim()
        val normalizedName = extra?.trim()
        val result = viewModel.authRepository.signUp(
            email = normalizedEmail,
            password = password,
            optionalField = normalizedName
        )
        result.fold(
            onSuccess = {
                viewModel.settings.setBoolean(AppSettings.KEY_SIGN_UP_DONE, true)
                ChannelFactory.logEvent(viewModel.analytics, "auth_sign_up_success")
                viewModel.eventChannel.trySend(SignedUp)
            },
            onFailure = { viewModel.showError("auth_sign_up_failure", it) }
        )
    }
}
