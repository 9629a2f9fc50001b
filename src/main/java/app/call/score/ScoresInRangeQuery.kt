/*
 * The suspending run passes the range bounds to contactMetaDao.scoresInRange rather than to
 * callDao.
 */
package app.call.score

import app.calllog.DateRange

class ScoresInRangeQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.contactMetaDao.scoresInRange(range.start, range.end)
}
