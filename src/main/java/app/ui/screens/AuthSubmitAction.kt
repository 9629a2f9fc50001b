package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.screens.PasswordUpdateRunner as ChangePasswordAction

/**
 * The kind is fixed at construction, so one instance always sends the same action.
 */
class AuthSubmitAction(
    val viewModel: AuthViewModel,
    val inputState: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    /**
     * Reads the input state only when invoked, so the latest entered text is sent.
     */
    override fun invoke() {
        // kind 0 requests a password reset for the entered e-mail; any other kind changes the password
        when (kind) {
            0 -> {
                viewModel.dispatch(
                    SendPasswordResetAction(viewModel, inputState.value),
                )
            }

            else -> {
                viewModel.dispatch(
                    ChangePasswordAction(viewModel, inputState.value),
                )
            }
        }
    }
}
