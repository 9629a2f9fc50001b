/*
 * Picks which of two passphrase flows the backup screen runs.
 */
package app.backup

/** Which passphrase step the backup screen shows: set it only, or set it and then back up. */
enum class BackupMode {
    SetOnly,
    SetForBackup,
}
