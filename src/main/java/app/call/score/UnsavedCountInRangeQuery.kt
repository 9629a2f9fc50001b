/*
 * The suspending run calls contactMetaDao.unsavedCountInRange with the range's start and end and
 * returns what it yields.
 */
package app.call.score

import app.calllog.DateRange

class UnsavedCountInRangeQuery(
    private val daos: InsightsRepository,
    private val range: DateRange,
) {
    suspend fun run() = daos.contactMetaDao.unsavedCountInRange(range.start, range.end)
}
