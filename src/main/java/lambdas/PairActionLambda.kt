/*
 * Holds one of two zero-argument actions, chosen by an integer kind, so that a single class can
 * serve as either callback.
 */
package lambdas

import androidx.compose.runtime.MutableState
import app.ui.screens.AuthViewModel
import app.ui.screens.ResendVerificationAction

/**
 * Two-value actions. Kind 4: resend the verification mail to the email in [second] through the
 * auth view model in [first]. Kind 7: a tag dropdown entry was picked; closes the dropdown whose
 * open state is [second].
 */
class PairActionLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Only kind 4 is matched. Every other kind, 7 included, casts second to a state holder and
        // sets it to false.
        when (kind) {
            4 -> {
                val viewModel = first as AuthViewModel
                viewModel.dispatch(ResendVerificationAction(viewModel, second as String))
            }
            else -> (second as MutableState<Any?>).value = false
        }
    }
}
