package app.ui.screens

import app.call.tags.ApiRepository

class RefreshSessionAction(private val viewModel: AuthViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Failures arrive as a Result rather than a thrown exception; only the failure path is
        // reported.
        val result = (viewModel.repository as ApiRepository).refreshSession()
        result.exceptionOrNull()?.let {
            AuthViewModel.reportFailure(viewModel, "auth_refresh_failure", it)
        }
    }
}
