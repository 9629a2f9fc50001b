/*
 * Confirm callback of the restore dialog. It clears the dialog state first and then starts the
 * restore, so the dialog is gone before the restore begins.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.backup.BackupViewModel

/**
 * "Replace" in the backup screen's restore confirmation: closes the dialog and restores the backup
 * at [uri] with the passphrase [name].
 */
class ReplaceBackupAction(
    val viewModel: BackupViewModel,
    val uri: Uri,
    val name: String,
    val showDialog: MutableState<*>,
) : () -> Unit {
    /**
     * The cast allows null to be written whatever the state's declared type is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Cancel clears the same state to null (StateSetterAction 12), so the dialog closes the same way.
        (showDialog as MutableState<Any?>).value = null
        viewModel.startRestore(uri, name)
    }
}
