/*
 * Click handler that dispatches a SignInAction only if enabled was true when it was built. The
 * e-mail and password are read at click time.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

class LoginClickAction(
    val enabled: Boolean,
    val viewModel: AuthViewModel,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            val email = emailState.value
            val password = passwordState.value
            viewModel.dispatch(SignInAction(viewModel, email, password))
        }
    }
}
