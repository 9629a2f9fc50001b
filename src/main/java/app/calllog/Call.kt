package app.calllog

import kotlinx.datetime.Instant as Timestamp

/**
 * A single call-log entry together with its follow-up, lead score and archive state.
 */
public data class Call(
    public val systemId: Long,
    public val rawNumber: String,
    public val normalizedNumber: String,
    public val date: Timestamp,
    public val durationSec: Int,
    public val type: CallFilterType,
    public val cachedName: String?,
    public val phoneAccountId: String?,
    public val simSlot: Int?,
    public val carrierName: String?,
    public val geocodedLocation: String?,
    public val countryIso: String?,
    public val isNew: Boolean,
    public val isBookmarked: Boolean,
    public val bookmarkReason: String?,
    public val followUpAt: Timestamp?,
    /** Minute of the day for the follow-up reminder, or null if none was set. */
    public val followUpMinuteOfDay: Int?,
    public val followUpNote: String?,
    public val followUpDoneAt: Timestamp?,
    public val leadScore: Int,
    public val leadScoreManualOverride: Int?,
    public val isArchived: Boolean,
    public val deletedAt: Timestamp?,
    public val createdAt: Timestamp,
    public val updatedAt: Timestamp,
)
