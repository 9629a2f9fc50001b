package app.calllog

/** One entry in a leaderboard. */
public data class LeaderboardEntry(
    val normalizedNumber: String,
    val displayName: String?,
    val callCount: Int,
    val totalDurationSec: Long,
)
