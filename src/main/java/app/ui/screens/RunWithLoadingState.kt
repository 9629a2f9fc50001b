/*
 * Runs a suspend block with the view model's loading flag set to true. The finally block clears
 * the flag even when the block throws or is cancelled.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope

class RunWithLoadingState(
    private val viewModel: AuthViewModel,
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        try {
            block()
        } finally {
            viewModel.loading.value = false
        }
    }
}
