/*
 * Routes each ActionResult from a flow into a side effect. A success marker runs onAction, and an
 * AuthEvent puts its message in the snackbar host.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.ActionFactory
import app.ui.screens.ErrorState as AuthEvent
import app.ui.screens.SignedUp as SavedFilter

class AuthEventCollector(
    val onAction: ActionFactory,
    val snackbarHost: SnackbarHostState,
    val kind: Int,
) : FlowCollector<ActionResult> {
    override suspend fun emit(event: ActionResult) {
        // With kind 0, AuthCompleted counts as success; with any other kind, SavedFilter does. All
        // other results are ignored.
        if (kind != 0) {
            if (event == SavedFilter) {
                onAction.invoke()
            } else if (event is AuthEvent) {
                snackbarHost.showSnackbar(event.message)
            }
        } else if (event == AuthCompleted) {
            onAction.invoke()
        } else {
            if (event !is AuthEvent) {
                return
            }

            snackbarHost.showSnackbar(event.message)
        }
    }
}
