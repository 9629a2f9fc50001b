/*
 * Updates the password via the repository, then logs and emits PasswordUpdated, or reports the
 * failure through showError.
 */
package app.ui.screens

import app.export.ChannelFactory

/**
 * Is itself a suspend lambda, so an instance can be handed directly to dispatch.
 */
class PasswordUpdateRunner(
    private val viewModel: AuthViewModel,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.authRepository.updatePassword(email)
        result.fold(
            onSuccess = {
                ChannelFactory.logEvent(viewModel.analytics, "auth_password_updated")
                viewModel.eventChannel.trySend(PasswordUpdated)
            },
            onFailure = { viewModel.showError("auth_password_update_failure", it) }
        )
    }
}
