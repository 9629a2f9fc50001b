/*
 * One WeeklyDigest.topCallers entry: normalized number, optional display name, call count and lead
 * score.
 */
package app.calllog

data class TopCaller(
    val normalizedNumber: String,
    val displayName: String?,
    val callCount: Int,
    val leadScore: Int,
)
