package app.backup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending drive error in a snackbar, then clears it
public suspend fun showDriveError(
  snackbarHostState: SnackbarHostState,
  viewModel: BackupViewModel,
  uiState: State<BackupUiState>,
) {
  // A null driveError does nothing. It is cleared only after showSnackbar returns. If the
  // coroutine is cancelled first, the error remains and is shown again.
  uiState.value.driveError?.let {
    snackbarHostState.showSnackbar(it)
    viewModel.uiState.update { current -> current.copy(driveError = null) }
  }
}
