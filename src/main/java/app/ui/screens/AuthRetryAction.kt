/*
 * Retry callback for the forgot-password screen. It hides the sent view, then resubmits the
 * current email through AuthSubmitAction with kind 0.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/** Forgot password, after the link was sent ([kind] 0): leaves the sent view and asks for the link again for the same email. */
class AuthRetryAction(
    private val viewModel: AuthViewModel,
    private val sentState: MutableState<*>,
    private val emailState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The casts assume sentState holds a Boolean and emailState holds a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sentState as MutableState<Boolean>).value = false
        AuthSubmitAction(viewModel, emailState as MutableState<String>, 0).invoke()
    }
}
