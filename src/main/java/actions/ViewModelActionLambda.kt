/*
 * Wraps an auth view model as a no-argument click action that dispatches a session refresh built
 * around that same view model.
 */
package actions

import app.ui.screens.AuthViewModel
import app.ui.screens.RefreshSessionAction

/**
 * Verify-email "I've verified my email" action (kind 3): refreshes the session through the auth
 * view model, which then reports whether the address is confirmed.
 */
class ViewModelActionLambda(val viewModel: AuthViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(RefreshSessionAction(viewModel))
    }
}
