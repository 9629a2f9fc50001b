/*
 * Holds the backup screen's state in one MutableStateFlow that every action updates by copy, so
 * the screen redraws from uiState alone. Each action marks the state busy at once and then works
 * in viewModelScope, leaving its outcome in message, error or driveError. The passphrase and the
 * auto-upload choice live in securePrefs, and the state only mirrors them. A finished backup
 * chains into a Drive upload when Drive is enabled, auto-upload is on and a sign-in is stored.
 */
package app.backup

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.backup2.AccessTokenProvider
import app.backup2.BackupRestoreAction
import app.backup2.BackupRestorer
import app.backup2.DriveSyncUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.AppSettings
import settings.ConfigStore

/**
 * Backup screen: encrypted backup, restore and verify of `.cvb` files, the backup settings, and
 * the Google Drive sign-in and upload. The work itself is in the files beside this one.
 */
class BackupViewModel(
    application: Application,
    val securePrefs: ConfigStore,
    val settings: AppSettings,
    val primaryRepository: BackupRestoreAction,
    val secondaryRepository: BackupRestoreAction,
    val driveAuth: AccessTokenProvider,
    val driveSync: DriveSyncUseCase,
    val backupManager: BackupRestorer,
) : AndroidViewModel(application) {

    /**
     * passphraseSet only records whether a non-blank passphrase is stored; auto-upload counts as
     * on until the user turns it off.
     */
    val uiState = MutableStateFlow(
        BackupUiState(
            passphraseSet = !storedPassphrase().isNullOrBlank(),
            driveAutoUpload = securePrefs.prefs.getBoolean(KEY_DRIVE_AUTO_UPLOAD, true),
        ),
    )

    /**
     * The three collectors run for the view model's lifetime and stop when viewModelScope is
     * cancelled; the account email is read synchronously during construction.
     */
    init {
        viewModelScope.launch { BackupStateCollector(this@BackupViewModel).collect() }
        viewModelScope.launch { CollectRestoreFlow(this@BackupViewModel) }
        viewModelScope.launch { CollectVerifyFlow(this@BackupViewModel) }
        loadAccountEmail()
    }

    private fun storedPassphrase(): String? = securePrefs.prefs.getString(KEY_PASSPHRASE, null)

    /** Backs up with [passphrase] (saved as the backup passphrase), or with the saved one when null. */
    fun startBackup(passphrase: String?) {
        // A blank typed passphrase counts as none: with "  " typed and "abc" stored, the backup
        // uses "abc" and newPassphrase stays null.
        val newPassphrase = passphrase?.takeIf { it.isNotBlank() }
        val usePassphrase = newPassphrase ?: storedPassphrase()
        if (usePassphrase.isNullOrBlank()) {
            uiState.update { it.copy(error = "Set a backup passphrase first.") }
            return
        }
        uiState.update { it.copy(isWorking = true, message = null, error = null) }
        viewModelScope.launch {
            CreateBackupWithPassphrase(this@BackupViewModel, usePassphrase, newPassphrase)
            // Recomputed from prefs after the backup step returns, so passphraseSet reflects
            // whatever that step stored.
            uiState.update { it.copy(passphraseSet = !storedPassphrase().isNullOrBlank()) }
            val state = uiState.value
            // The state is read only after the backup step has returned, so an error it recorded
            // suppresses the upload; the upload then runs in its own coroutine.
            if (state.error == null && state.driveEnabled && state.driveAutoUpload && driveSync.isSignedIn()) uploadToDrive()
        }
    }

    /** The manual "Back up" button: backs up with the passphrase typed on the screen. */
    fun backUpNow(passphrase: String) = startBackup(passphrase)

    /** Replaces the app's data with the backup at [uri]. */
    fun startRestore(uri: Uri, passphrase: String) {
        uiState.update { it.copy(isWorking = true, message = null, error = null) }
        viewModelScope.launch { RestoreBackupFromUri(this@BackupViewModel, uri, passphrase) }
    }

    /** Checks that the backup at [uri] opens with [passphrase]. */
    fun startVerify(uri: Uri, passphrase: String) {
        uiState.update { it.copy(isWorking = true, message = null, error = null) }
        viewModelScope.launch { VerifyBackupFile(this@BackupViewModel, uri, passphrase) }
    }

    fun startDriveSignIn(activity: Activity) {
        uiState.update { it.copy(driveBusy = true, driveError = null) }
        viewModelScope.launch { SignInWithActivity(this@BackupViewModel, activity) }
    }

    /** Shows the signed-in Google account, read from the stored sign-in's ID token. */
    fun loadAccountEmail() {
        // Any missing link in the chain, such as no stored sign-in or no ID token, yields a null
        // email, the same value signOut leaves behind.
        val email = driveAuth.loadAuthState()?.parsedIdToken?.additionalClaims?.get("email") as String?
        uiState.update { it.copy(driveSignedInEmail = email) }
    }

    fun signOut() {
        // Only the stored sign-in is removed, under the key AccessTokenProvider reads; the backup
        // passphrase and auto-upload choice stay.
        securePrefs.prefs.edit().remove(KEY_DRIVE_AUTH_STATE).apply()
        uiState.update { it.copy(driveSignedInEmail = null) }
    }

    /** Uploads the newest backup file to Drive. */
    fun uploadToDrive() {
        uiState.update { it.copy(driveBusy = true, driveError = null) }
        viewModelScope.launch {
            try {
                val name = driveSync.uploadLatest()
                uiState.update { it.copy(driveBusy = false, message = "Uploaded to Drive: $name") }
            } catch (e: Throwable) {
                // trim drops the trailing space when the exception has no message, leaving just
                // "Couldn't upload."
                uiState.update { it.copy(driveBusy = false, driveError = "Couldn't upload. ${e.message.orEmpty()}".trim()) }
            }
        }
    }

    fun setDriveAutoUpload(enabled: Boolean) {
        // Saved before the state changes, so the next backup's auto-upload check and a newly
        // created view model both see the choice.
        securePrefs.prefs.edit().putBoolean(KEY_DRIVE_AUTO_UPLOAD, enabled).apply()
        uiState.update { it.copy(driveAutoUpload = enabled) }
    }

    companion object {
        private const val KEY_PASSPHRASE = "backupPassphrase"
        private const val KEY_DRIVE_AUTO_UPLOAD = "driveAutoUpload"
        /** Where [AccessTokenProvider] keeps the Drive sign-in. */
        private const val KEY_DRIVE_AUTH_STATE = "drive_auth_state"

        /** A call duration in seconds as "45s", "3m 20s" or "1h 5m". */
        fun formatDuration(seconds: Int): String {
            // Example: 3725 gives h = 1, m = 2, s = 5, shown as "1h 2m"; seconds are dropped once
            // hours appear, and 200 gives "3m 20s".
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return when {
                h > 0 -> "${h}h ${m}m"
                m > 0 -> "${m}m ${s}s"
                else -> "${s}s"
            }
        }
    }
}
