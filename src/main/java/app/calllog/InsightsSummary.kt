package app.calllog

/**
 * Overview totals and rates for one date range, with the number of leads per [Temperature].
 */
data class InsightsSummary(
    val totalCalls: Int,
    val totalDurationSec: Long,
    val avgDurationSec: Int,
    val missedRate: Double,
    val unsavedRate: Double,
    val temperatureDistribution: Map<Temperature, Int>,
)
