/*
 * Queries callDao.topByCount over the held range, with 10 always passed as the third argument.
 */
package app.call.score

import app.calllog.DateRange

class TopByCountQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.topByCount(range.start, range.end, 10)
}
