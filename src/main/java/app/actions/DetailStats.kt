package app.actions

/** Call statistics for the call detail screen. */
data class DetailStats(
    val totalCalls: Int,
    val totalDurationSec: Int,
    val firstDate: kotlinx.datetime.Instant?,
    val lastDate: kotlinx.datetime.Instant?,
    val avgDurationSec: Int,
    val missedRatio: Float,
)
