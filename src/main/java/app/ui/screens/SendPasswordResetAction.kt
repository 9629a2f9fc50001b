/*
 * Asks the auth repository to send a password reset to the trimmed email. On success it logs an
 * event and queues PasswordResetSent; on failure it passes the exception to showError.
 */
package app.ui.screens

import app.export.ChannelFactory

class SendPasswordResetAction(
    private val viewModel: AuthViewModel,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val trimmed = email.trim()
        val result = viewModel.authRepository.sendPasswordReset(trimmed)
        if (result.isSuccess) {
            ChannelFactory.logEvent(viewModel.analytics, "auth_password_reset_sent")
            viewModel.eventChannel.trySend(PasswordResetSent)
        }
        result.exceptionOrNull()?.let {
            viewModel.showError("auth_password_reset_failure", it)
        }
    }
}
