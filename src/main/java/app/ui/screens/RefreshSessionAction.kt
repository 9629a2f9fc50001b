package app.ui.screens

import kotlin.coroutines.Continuation

class RefreshSessionAction(private val viewModel: AuthViewModel) : suspend () -> Unit {
    /** The decompiled call form, with the unused continuation slot (LazyInitAction kind 3). */
    constructor(viewModel: AuthViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke() {
        // Failures arrive as a Result rather than a thrown exception; only the failure path is
        // reported.
        val result = viewModel.authRepository.refreshSession()
        result.exceptionOrNull()?.let {
            viewModel.showError("auth_refresh_failure", it)
        }
    }
}
