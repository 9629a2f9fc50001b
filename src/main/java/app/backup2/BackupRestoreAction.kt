package app.backup2

import app.backup2.BackupRestorer
import app.export2.ExportDestination
import app.export2.ExportResult

/**
 * The backup (mode 0) and restore (mode 1) use cases over one [BackupRestorer]; the backup view
 * model reaches the first as `primaryRepository.exporter` and the second as
 * `secondaryRepository.restorer`.
 */
class BackupRestoreAction(val restorer: BackupRestorer, val mode: Int) {

    /** The backup side of this use case. */
    val exporter: BackupRestoreAction get() = this

    /** Writes an encrypted backup with [passphrase] to [destination]. */
    suspend fun export(passphrase: String, destination: ExportDestination): ExportResult =
        restorer.createBackup(passphrase, destination)
}
