/*
 * Serves the stats screen's data needs for a date range. Most methods wrap a small query object
 * that receives this repository and the range. The top-numbers lookup goes straight to the call
 * DAO. Calling the repository as a function hands it to InsightsBuilder, which uses these methods
 * to build the full snapshot.
 */
package app.call.score

import settings.AppSettings as SettingsStore
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import app.calllog.DateRange
import app.calllog.StatsSnapshot

class InsightsRepository(
    val callDao: CallDao,
    val contactMetaDao: ContactMetaDao,
    settings: SettingsStore?,
) {
    suspend fun totalCount(range: DateRange) = TotalCountQuery(this, range).run()

    suspend fun totalDuration(range: DateRange) = TotalDurationQuery(this, range).run()

    suspend fun missedCount(range: DateRange) = MissedCountQuery(this, range).run()

    suspend fun unsavedCountInRange(range: DateRange) = UnsavedCountInRangeQuery(this, range).run()

    suspend fun dailyCallCounts(range: DateRange) = DailyCallCountLoader(this, range).load()

    suspend fun callTypeCounts(range: DateRange) = TypeCountsQuery(this, range).run()

    suspend fun rawDates(range: DateRange) = RawDatesQuery(this, range).run()

    /**
     * The start and end of the range and the limit go directly to the DAO, and the default limit
     * matches the 10 the builder requests.
     */
    suspend fun topNumbersByCount(range: DateRange, limit: Int = 10) =
        callDao.topByCount(range.start, range.end, limit)

    suspend fun scoresInRange(range: DateRange) = ScoresInRangeQuery(this, range).run()

    /** Computes the stats snapshot for the range (the stats screen calls the repository as a function). */
    suspend operator fun invoke(range: DateRange): StatsSnapshot = InsightsBuilder(this, range).build()
}
