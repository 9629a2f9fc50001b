/*
 * Exports a backup with the given passphrase and reports the saved file name in UI state;
 * passphraseToSave is stored in secure preferences only after that export succeeds.
 */
package app.backup

import app.export2.NestDestination
import kotlinx.coroutines.flow.update

internal suspend fun CreateBackupWithPassphrase(viewModel: BackupViewModel, passphrase: String, passphraseToSave: String?) {
    try {
        // Millisecond timestamp keeps each file name distinct, e.g.
        // seldeTia-backup-1700000000000.cvb.
        val uri = viewModel.primaryRepository.exporter.export(passphrase, NestDestination("seldeTia-backup-${System.currentTimeMillis()}.cvb"))
        viewModel.uiState.update { it.copy(isWorking = false, message = "Backup saved: ${uri.name}") }
        // Runs only after export returns, and a null passphraseToSave leaves any stored passphrase
        // untouched.
        if (passphraseToSave != null) viewModel.securePrefs.prefs.edit().putString("backupPassphrase", passphraseToSave).apply()
    } catch (e: Throwable) { viewModel.uiState.update { it.copy(isWorking = false, error = "Couldn't back up. ${e.message ?: "Unknown error"}") } }
}
