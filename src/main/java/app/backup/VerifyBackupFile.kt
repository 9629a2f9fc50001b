/*
 * Checks a backup file with backupManager and reports call, tag and note counts, or the verifier's
 * own failure message.
 */
package app.backup

import android.net.Uri
import kotlinx.coroutines.flow.update

/**
 * Like backup and restore, every outcome clears isWorking; any throwable becomes a user-facing
 * error.
 */
internal suspend fun VerifyBackupFile(viewModel: BackupViewModel, backupUri: Uri, backupPassphrase: String) {
    try {
    val result = viewModel.backupManager.verify(backupUri, backupPassphrase)
    // Only one of message and error is set, so a failed check also clears any earlier success
    // message.
    viewModel.uiState.update { it.copy(isWorking = false, message = if (result.ok) "✓ ${result.message} (${result.callCount} calls, ${result.tagCount} tags, ${result.noteCount} notes)" else null, error = if (!result.ok) result.message else null) }
    } catch (e: Throwable) { viewModel.uiState.update { it.copy(isWorking = false, error = "Couldn't verify. ${e.message ?: "Unknown error"}") } }
}
