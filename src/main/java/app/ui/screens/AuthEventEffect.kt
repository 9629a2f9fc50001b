/*
 * Suspends while collecting the view model's event flow, handing each result to an
 * AuthEventCollector of kind 0.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import app.navigation.ActionFactory

suspend fun AuthEventEffect(
    viewModel: AuthViewModel,
    onAction: ActionFactory,
    snackbarHost: SnackbarHostState,
) {
    (viewModel.eventFlow as kotlinx.coroutines.flow.Flow<ActionResult>).collect(AuthEventCollector(onAction, snackbarHost, 0))
}
