package app.ui.screens

import androidx.compose.runtime.MutableState

class LoginSubmitAction(
    val viewModel: AuthViewModel,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    /**
     * The casts are unchecked: state types must match the kind or invoke throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // kind 0: firstState is a flag that gets cleared and secondState holds the e-mail;
        // otherwise firstState holds the e-mail and secondState the password
        when (kind) {
            // The flag is cleared before dispatch, so it is already false when the reset request
            // goes out.
            0 -> {
                (firstState as MutableState<Boolean>).value = false
                val email = secondState.value as String
                viewModel.dispatch(
                    SendPasswordResetAction(viewModel, email),
                )
            }

            else -> {
                val email = firstState.value as String
                val password = secondState.value as String
                viewModel.dispatch(
                    SignInAction(viewModel, email, password),
                )
            }
        }
    }
}
