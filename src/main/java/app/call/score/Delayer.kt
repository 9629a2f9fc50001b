/*
 * Builds a WeeklyDigest for a fixed seven-day window ending at the given instant. Call counts, top
 * callers and hot leads come from that window's calls and scores. The top tags come from
 * tagDao.topTagNames(5), which is given no time range.
 */
package app.call.score

import app.calllog.TagCount
import app.calllog.TopCaller
import app.calllog.WeeklyDigest
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.TagDao

/**
 * Computes the weekly digest: the calls of the seven days up to a given instant, from the local
 * database.
 */
class Delayer(
    private val callDao: CallDao,
    private val contactMetaDao: ContactMetaDao,
    private val tagDao: TagDao,
) {
    /** The digest of the seven days ending at [now]; it has no AI narrative yet. */
    suspend fun compute(now: Long): WeeklyDigest {
        // Seven days in milliseconds is 604,800,000.
        val from = now - 7L * 24 * 60 * 60 * 1000
        val calls = callDao.getInRange(from, now)
        // Hot as in the stats screen's temperature buckets: a score of 67 or more.
        val hotLeads = contactMetaDao.scoresInRange(from, now).count { it.score > 66 }
        // The top callers are the five numbers with the most calls in the window; the sort is
        // stable, so tied numbers keep groupBy's first-seen order.
        val topCallers = calls.groupBy { it.normalizedNumber }
            .entries
            .sortedByDescending { it.value.size }
            .take(5)
            .map { (number, numberCalls) ->
                val meta = contactMetaDao.getByNumber(number)
                TopCaller(
                    normalizedNumber = number,
                    displayName = meta?.displayName ?: numberCalls.firstNotNullOfOrNull { it.cachedName },
                    callCount = numberCalls.size,
                    leadScore = meta?.computedLeadScore ?: 0,
                )
            }
        val topTags = tagDao.topTagNames(5).map { TagCount(it.name, it.count) }
        return WeeklyDigest(
            fromMs = from,
            toMs = now,
            totalCalls = calls.size,
            // Type codes as in Android's CallLog.Calls: 1 incoming, 2 outgoing, 3 missed.
            incoming = calls.count { it.type == 1 },
            outgoing = calls.count { it.type == 2 },
            missed = calls.count { it.type == 3 },
            uniqueContacts = calls.map { it.normalizedNumber }.distinct().size,
            hotLeads = hotLeads,
            topCallers = topCallers,
            topTags = topTags,
            aiNarrative = null,
        )
    }
}
