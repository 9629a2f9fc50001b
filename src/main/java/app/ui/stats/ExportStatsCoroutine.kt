/*
 * Shows a pending export message once as a snackbar, then clears it from the view model state.
 */
package app.ui.stats

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun ExportStatsCoroutine(
    uiStateHolder: State<StatsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: StatsViewModel,
) {
    uiStateHolder.value.exportToast?.let {
        snackbarHostState.showSnackbar(it)
        // Runs only after showSnackbar returns, so the message is cleared once the snackbar
        // closes.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(exportToast = null)
    }
}
