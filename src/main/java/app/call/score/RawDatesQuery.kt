/*
 * The suspending run passes the stored range's start and end to callDao.rawDates.
 */
package app.call.score

import app.calllog.DateRange

class RawDatesQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.callDao.rawDates(range.start, range.end)
}
