/*
 * The suspending run passes the range's start and end to callDao.totalCount and returns its
 * result.
 */
package app.call.score

import app.calllog.DateRange

class TotalCountQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.totalCount(range.start, range.end)
}
