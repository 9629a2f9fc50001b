package app.ui.screens

import app.call.tags.ApiRepository
import app.export.ChannelFactory

class SendPasswordResetAction(
    private val viewModel: AuthViewModel,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Email is trimmed so stray whitespace from text input does not reach the repository.
        val trimmed = email.trim()
        val result = (viewModel.repository as ApiRepository).sendPasswordReset(trimmed)
        // Event tracking and the UI event happen only on success; failure goes to reportFailure
        // instead.
        if (result.isSuccess) {
            ChannelFactory.trackEvent(viewModel.appState, "auth_password_reset_sent")
            viewModel.events.emit(SetArchivedCallable)
        }
        result.exceptionOrNull()?.let {
            AuthViewModel.reportFailure(viewModel, "auth_password_reset_failure", it)
        }
    }
}
