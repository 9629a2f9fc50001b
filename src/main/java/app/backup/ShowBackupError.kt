package app.backup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending error in a snackbar, then clears it
public suspend fun showBackupError(
  snackbarHostState: SnackbarHostState,
  viewModel: BackupViewModel,
  uiState: State<BackupUiState>,
) {
  // A null error does nothing. The error is cleared only after the snackbar finishes. If the
  // coroutine is cancelled first, it stays set and is shown again.
  uiState.value.error?.let {
    snackbarHostState.showSnackbar(it)
    viewModel.uiState.update { current -> current.copy(error = null) }
  }
}
