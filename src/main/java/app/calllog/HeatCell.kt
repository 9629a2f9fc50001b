package app.calllog

/**
 * One cell of the weekday-by-hour heatmap: [day] 0 (Monday)..6, [hour] 0..23, and its call count.
 */
data class HeatCell(
    val day: Int,
    val hour: Int,
    val count: Int,
)
