package app.calllog

/**
 * Aggregated call statistics for one date range.
 */
data class StatsSnapshot(
    val range: DateRange,
    val overview: InsightsSummary,
    val dailyVolume: List<DailyVolume>,
    val dailyMovingAverage: List<DailyVolume>,
    val callTypes: List<CallTypeCount>,
    val heatmap: List<HeatmapCell>,
    val topByCount: List<TopCaller>,
    val insights: List<Insight>,
)
