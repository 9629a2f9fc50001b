/*
 * Holds a repository and a range; the suspending run forwards both range bounds to
 * callDao.totalDuration.
 */
package app.call.score

import app.calllog.DateRange

class TotalDurationQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.totalDuration(range.start, range.end)
}
