/*
 * Suspends while collecting the view model's event flow into a KindCollector built with 4, the
 * snackbar host and the e-mail state.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.call.tags.FlowEmitter as KindCollector

suspend fun AuthSubmitEffect(
    viewModel: AuthViewModel,
    snackbarHost: SnackbarHostState,
    emailState: MutableState<String>,
) {
    viewModel.eventFlow.collect(KindCollector(4, snackbarHost, emailState))
}
