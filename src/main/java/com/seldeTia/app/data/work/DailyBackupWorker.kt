package com.seldeTia.app.data.work

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.backup2.BackupRestorer
import settings.AppSettings
import settings.ConfigStore
import app.export2.NestDestination
import logging.AppLog as ErrorReporterHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Writes a passphrase-protected daily backup and prunes old backup files in Downloads.
 *
 * Skipped when:
 * - [AppSettings.autoBackupEnabled] is false, or
 * - No non-blank backup passphrase has been stored in [ConfigStore].
 *
 * [BackupRestorer] writes the backup. This worker owns the retention policy.
 *
 * Retention is read from [AppSettings.retentionCount] and clamped to [3, 14];
 * pruning lists and deletes content URIs via MediaStore on API 29+ only.
 */
@HiltWorker
class DailyBackupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val settings: AppSettings,
    private val securePrefs: ConfigStore,
    private val backupManager: BackupRestorer,
) : CoroutineWorker(appContext, params) {

    companion object {}

    override suspend fun doWork(): Result {
        return try {
            val autoBackupEnabled = settings.autoBackupEnabled.first()
            // A missing passphrase comes back as null; a blank one is treated the same below.
            val passphrase = securePrefs.prefs.getString("backupPassphrase", null)

            // A skipped run returns success so WorkManager does not retry it.
            if (!autoBackupEnabled || passphrase == null || passphrase.isBlank()) {
                ErrorReporterHolder.reporter.logError()
                return Result.success()
            }

            // Clamping bounds the result: a stored 1 keeps 3 files, a stored 30 keeps 14.
            val retention = settings.retentionCount.first().coerceIn(3, 14)

            // The backup is written before pruning, so the new file is already among the files
            // counted against retention.
            val backupFile = backupManager.defaultDestination()
            backupManager.createBackup(
                passphrase,
                NestDestination(backupFile)
            )

            // Pruning runs only after createBackup returns; if the backup throws, old files are
            // left untouched.
            pruneBackups(retention)
            Result.success()
        } catch (throwable: Throwable) {
            ErrorReporterHolder.reporter.logDebug()
            Result.failure()
        }
    }

    /**
     * Deletes all but the [keep] most recent backup files in Downloads.
     * Uses MediaStore and only runs on API 29+.
     */
    private fun pruneBackups(keep: Int) {
        // Below API 29 nothing is pruned and old backups accumulate.
        if (Build.VERSION.SDK_INT >= 29) {
            val resolver = applicationContext.contentResolver
            val projection = arrayOf(
                MediaStore.Downloads._ID,
                MediaStore.Downloads.DISPLAY_NAME,
                MediaStore.Downloads.DATE_ADDED,
            )
            // Filter to only seldeTia backup files, newest first.
            val selection = "${MediaStore.Downloads.DISPLAY_NAME} LIKE ?"
            // In LIKE, % matches any run of characters, so every name of the form
            // seldeTia-backup-*.cvb is matched.
            val args = arrayOf("seldeTia-backup-%.cvb")
            val sortOrder = "${MediaStore.Downloads.DATE_ADDED} DESC"

            resolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                projection, selection, args, sortOrder
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                // With DATE_ADDED DESC, rows 0 to keep-1 are the newest; for keep 3 and 5 matches,
                // the two oldest are deleted.
                var index = 0
                while (cursor.moveToNext()) {
                    if (index++ >= keep) {
                        val id = cursor.getLong(idCol)
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI, id
                        )
                        // A failed delete is logged and skipped so the rest can still be pruned.
                        runCatching { resolver.delete(uri, null, null) }
                            .onFailure { ErrorReporterHolder.reporter.logDebug() }
                    }
                }
            }
        }
    }
}
