package app.calllog

import kotlinx.datetime.Instant as Timestamp

/**
 * A note for a number; [callSystemId] optionally ties it to a single call.
 */
public data class Note(
    public val id: Long,
    public val callSystemId: Long?,
    public val normalizedNumber: String,
    public val content: String,
    public val createdAt: Timestamp,
    public val updatedAt: Timestamp,
)
