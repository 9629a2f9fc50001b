/*
 * The suspending run passes the held range's start and end unchanged to callDao.typeCounts.
 */
package app.call.score

import app.calllog.DateRange

class TypeCountsQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.typeCounts(range.start, range.end)
}
