/*
 * Suspends while collecting the view model's eventFlow, passing every emitted value to a
 * MessageAction built from the snackbar host state and query.
 */
package app.ui.screens

import app.call.tags.FlowEmitter as MessageAction
import androidx.compose.material3.SnackbarHostState

class SubmitSuspendLambda(
    val viewModel: AuthViewModel,
    val snackbarHostState: SnackbarHostState,
    val query: String,
) {
    suspend fun invokeSuspend() {
        val action = MessageAction(5, snackbarHostState, query)
        viewModel.eventFlow.collect(action)
    }
}
