/*
 * Same collection as AuthEventEffect but with kind 1, so SavedFilter rather than AuthCompleted
 * triggers onAction.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import app.navigation.ActionFactory

suspend fun AuthEventEffectAlt(
    viewModel: AuthViewModel,
    onAction: ActionFactory,
    snackbarHost: SnackbarHostState,
) {
    (viewModel.eventFlow as kotlinx.coroutines.flow.Flow<ActionResult>).collect(AuthEventCollector(onAction, snackbarHost, 1))
}
