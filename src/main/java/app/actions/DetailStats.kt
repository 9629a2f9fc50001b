package app.actions

/** Call statistics for the call detail screen. */
data class DetailStats(
    val totalCalls: Int,
    val totalDurationSec: Int,
    val firstDate: p8.e_2?,
    val lastDate: p8.e_2?,
    val avgDurationSec: Int,
    val missedRatio: Float,
)
