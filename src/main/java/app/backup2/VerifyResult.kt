package app.backup2

/**
 * Outcome of [BackupRestorer.verify]: whether the file opened with the passphrase, a message to
 * show, and how many calls, tags and notes it holds.
 */
data class VerifyResult(
    val ok: Boolean,
    val message: String,
    val callCount: Int,
    val tagCount: Int,
    val noteCount: Int,
)
