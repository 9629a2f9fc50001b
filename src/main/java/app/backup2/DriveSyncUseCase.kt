/*
 * Finds the newest backup file in the public Downloads folder and hands it to driveRepository for
 * upload. On API 29 and up it queries MediaStore's Downloads collection by name pattern; below
 * that it lists the directory itself. Sign-in state is read from auth, not from Drive.
 */
package app.backup2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the newest local backup (`seldeTia-backup-<millis>.cvb` in Downloads) to the Drive
 * backups folder through [driveRepository]. The restorer is taken as the container passes it; the
 * backups themselves are written by the view model's backup use case.
 */
class DriveSyncUseCase(
    private val context: Context,
    @Suppress("unused") private val restorer: BackupRestorer,
    private val auth: AccessTokenProvider,
    private val driveRepository: DriveRepository,
) {

    /** True when a Drive sign-in has been stored. */
    fun isSignedIn(): Boolean = auth.loadAuthState() != null

    /** Uploads the newest backup file and returns its name. */
    suspend fun uploadLatest(): String {
        // When no matching file exists, this throws IllegalStateException, whose message the view
        // model's upload shows as its Drive error.
        val (uri, name) = withContext(Dispatchers.IO) { findLatestBackup() }
            ?: throw IllegalStateException("No backup to upload yet. Back up first.")
        // The Drive id returned here is dropped; callers get the local file name instead.
        driveRepository.uploadFile(uri)
        return name
    }

    private fun findLatestBackup(): Pair<Uri, String>? {
        if (Build.VERSION.SDK_INT >= 29) {
            val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            // The millisecond stamp in the name orders the backups, newest first.
            context.contentResolver.query(
                collection,
                arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.DISPLAY_NAME),
                "${MediaStore.Downloads.DISPLAY_NAME} LIKE ?",
                arrayOf("seldeTia-backup-%.cvb"),
                "${MediaStore.Downloads.DISPLAY_NAME} DESC",
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // The content uri is built from the row's _ID, and the name comes from
                    // DISPLAY_NAME.
                    return Uri.withAppendedPath(collection, cursor.getLong(0).toString()) to cursor.getString(1)
                }
            }
            return null
        }
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The names share a prefix and a same-length millisecond stamp, so the largest name is the
        // newest; a null from listFiles also means no backup.
        val file: File = dir.listFiles { f -> f.name.startsWith("seldeTia-backup-") && f.name.endsWith(".cvb") }
            ?.maxByOrNull { it.name } ?: return null
        return Uri.fromFile(file) to file.name
    }
}
