package app.ui.screens

import app.call.tags.ApiRepository
import app.export.ChannelFactory

class ResendVerificationAction(
    private val viewModel: AuthViewModel,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Email is trimmed so stray whitespace from text input does not reach the repository.
        val trimmed = email.trim()
        val result = (viewModel.repository as ApiRepository).resendVerification(trimmed)
        // Success and failure are checked separately; a Result is exactly one, so only one branch
        // runs.
        if (result.isSuccess) {
            ChannelFactory.trackEvent(viewModel.appState, "auth_resend_verification")
            viewModel.events.emit(BackupUiState)
        }
        result.exceptionOrNull()?.let {
            AuthViewModel.reportFailure(viewModel, "auth_resend_verification_failure", it)
        }
    }
}
