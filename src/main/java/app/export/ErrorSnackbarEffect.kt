/*
 * Shows any pending export error once in a snackbar, then clears it from the view model.
 */
package app.export

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal suspend fun errorSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    viewModel: ExportViewModel,
    uiState: State<ExportUiState>
) {
    val error = (uiState.value.error) ?: return
    snackbarHostState.showSnackbar(error)
    // This runs after showSnackbar returns, so the error stays set while the snackbar is on
    // screen.
    viewModel.uiState.update { it.copy(error = null) }
}
