/*
 * Holds one immutable snapshot of backup settings, progress, messages and Drive sign-in and upload
 * state, with a default for every field.
 */
package app.backup

data class BackupUiState(
    val passphraseSet: Boolean = false,
    val autoBackupEnabled: Boolean = true,
    val retention: Int = 7,
    val isWorking: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    // Drive
    val driveEnabled: Boolean = false,
    val driveSignedInEmail: String? = null,
    val driveAutoUpload: Boolean = true,
    val driveBusy: Boolean = false,
    val driveError: String? = null,
)
