/*
 * Collects a stream of setting values into the backup screen state, copying each emitted value
 * into the one field that the constructor's mode chose.
 */
package app.backup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies one setting into the backup screen state; [mode] picks the field: 0 Drive enabled
 * (sync after sign-in), 1 Drive auto-upload, 2 retention days, 3 automatic backup.
 */
class BackupStateUpdate(private val viewModel: BackupViewModel, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.uiState.update {
            // Any mode other than 0, 1 or 2 sets autoBackupEnabled; a null or wrongly typed value
            // makes the cast throw.
            when (mode) {
                0 -> it.copy(driveEnabled = value as Boolean)
                1 -> it.copy(driveAutoUpload = value as Boolean)
                2 -> it.copy(retention = value as Int)
                else -> it.copy(autoBackupEnabled = value as Boolean)
            }
        }
    }
}
