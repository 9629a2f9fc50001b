/*
 * Holds a repository and a date range; the suspending run passes the range's start and end to
 * callDao.missedCount.
 */
package app.call.score

import app.calllog.DateRange

class MissedCountQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.missedCount(range.start, range.end)
}
