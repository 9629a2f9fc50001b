/*
 * Asks the auth repository to resend verification for the trimmed email. On success it logs an
 * event and queues VerificationResent; on failure it passes the exception to showError.
 */
package app.ui.screens

import app.export.ChannelFactory

class ResendVerificationAction(
    private val viewModel: AuthViewModel,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val trimmed = email.trim()
        val result = viewModel.authRepository.resendVerification(trimmed)
        if (result.isSuccess) {
            ChannelFactory.logEvent(viewModel.analytics, "auth_resend_verification")
            viewModel.eventChannel.trySend(VerificationResent)
        }
        result.exceptionOrNull()?.let {
            viewModel.showError("auth_resend_verification_failure", it)
        }
    }
}
