package app.calllog

/**
 * Aggregated call statistics for one date range.
 */
data class StatsSnapshot(
    val range: DateRange,
    val overview: InsightsSummary,
    val dailyVolume: List<TrendPoint>,
    val dailyMovingAverage: List<TrendPoint>,
    val callTypes: List<CallTypeSlice>,
    val heatmap: List<HeatCell>,
    val topByCount: List<LeaderboardEntry>,
    val insights: List<Insight>,
)
