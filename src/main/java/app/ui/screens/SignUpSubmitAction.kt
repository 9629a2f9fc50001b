/*
 * Sign-up submit callback that takes a snapshot of the three fields and hands a SignUpRunner to
 * the view model.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Sign-up submit (kind 0): reads the e-mail, password and name states when tapped and dispatches
 * [SignUpRunner] through the view model.
 */
class ReplaceAction(
    val viewModel: AuthViewModel,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val nameState: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The values are read when the button is tapped, so edits made after the tap do not reach
        // this submission.
        val runner = SignUpRunner(viewModel, emailState.value, passwordState.value, nameState.value)
        viewModel.dispatch { runner() }
    }
}
