package app.backup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending message in a snackbar, then clears it
public suspend fun showBackupMessage(
  snackbarHostState: SnackbarHostState,
  viewModel: BackupViewModel,
  uiState: State<BackupUiState>,
) {
  // A null message does nothing. The message is cleared only after showSnackbar returns. If the
  // coroutine is cancelled first, it stays set and shows again.
  uiState.value.message?.let {
    snackbarHostState.showSnackbar(it)
    viewModel.uiState.update { current -> current.copy(message = null) }
  }
}
