/*
 * Restores a backup URI through the secondary repository's restorer, with an optional passphrase,
 * and reports the restored call and tag counts or the failure text in UI state.
 */
package app.backup

import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun RestoreBackupFromUri(viewModel: BackupViewModel, backupUri: Uri, passphrase: String?) {
    try {
        val result = viewModel.secondaryRepository.restorer.restore(backupUri, passphrase)
        viewModel.uiState.update { it.copy(isWorking = false, message = "Restored ${result.callsRestored} calls, ${result.tagsRestored} tags.") }
    } catch (e: Throwable) { viewModel.uiState.update { it.copy(isWorking = false, error = "Couldn't restore. ${e.message ?: "Unknown error"}") } }
}
