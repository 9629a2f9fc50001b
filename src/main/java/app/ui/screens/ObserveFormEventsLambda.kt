/*
 * Collects the view model's event flow with a kind-0 FormEventCollector. It passes the launcher,
 * callback, snackbar host and both states in the order that collector's casts expect.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calllog.AuthState
import app.navigation.ActionFactory
import kotlinx.coroutines.CoroutineScope

class ObserveFormEventsLambda(
    val owner: AuthViewModel,
    val launcher: ActionFactory,
    val onResult: (String) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val formState: State<AuthState>,
    val inputState: MutableState<String>,
) {
    /**
     * Suspends while collection runs and returns only if eventFlow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
            owner.eventFlow.collect(
                FormEventCollector(
                    launcher, onResult, snackbarHostState,
                    formState, inputState, 0
                )
            )
        }
}
