/*
 * Fetches per-day call counts from the repository's call DAO for one fixed date range.
 */
package app.call.score

import app.calllog.DateRange

class DailyCallCountLoader(
    private val store: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun load() = store.callDao.dailyCounts(range.start, range.end)
}
