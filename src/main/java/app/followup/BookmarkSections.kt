package app.followup

/**
 * Follow-up list state: pending follow-ups due today, overdue ([yesterdayRows]: every day before
 * today) and upcoming, the done ones, the range shown and an error to display.
 */
data class BookmarkSections(
    val todayRows: List<RankedBookmark>,
    val yesterdayRows: List<RankedBookmark>,
    val upcomingRows: List<RankedBookmark>,
    val resolvedRows: List<RankedBookmark>,
    val sourceData: BookmarkSourceData,
    val errorMessage: String?,
)
