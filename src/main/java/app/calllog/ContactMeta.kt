/*
 * Holds an immutable per-number profile: system-contact links, auto-save state, first and last
 * call dates, call totals split by direction, and a computed lead score that changes only by
 * copying.
 */
package app.calllog

import kotlinx.datetime.Instant as Timestamp

/**
 * Per-number profile, keyed by the normalized number.
 */
public data class ContactMeta(
    public val normalizedNumber: String,
    public val displayName: String?,
    public val isInSystemContacts: Boolean,
    public val systemContactId: Long?,
    public val systemRawContactId: Long?,
    public val isAutoSaved: Boolean,
    public val autoSavedAt: Timestamp?,
    public val autoSavedFormat: String?,
    public val firstCallDate: Timestamp,
    public val lastCallDate: Timestamp,
    public val totalCalls: Int,
    public val totalDuration: Int,
    public val incomingCount: Int,
    public val outgoingCount: Int,
    public val missedCount: Int,
    public val computedLeadScore: Int,
    public val source: String?,
    public val updatedAt: Timestamp,
) {
    /**
     * Returns a new instance with only computedLeadScore replaced through the data-class copy,
     * leaving the receiver unchanged and updatedAt as it was.
     */
    public fun withComputedLeadScore(computedLeadScore: Int): ContactMeta {
        return copy(computedLeadScore = computedLeadScore)
    }
}
