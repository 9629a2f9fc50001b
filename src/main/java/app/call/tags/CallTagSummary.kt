/*
 * Combines two lists in a suspend function, with the mode choosing how. Mode 0 maps each call
 * system id to its tags, mode 1 merges completed follow-ups into a call list, and every other mode
 * builds the dashboard's CallStats from all calls and recent calls. Each mode casts the two lists
 * to the types it needs.
 */
package app.call.tags

import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.TagEntity
import dashboard.CallStats
import dashboard.ConditionItem
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import mapper.toTag
import app.calllog.Call
import app.calllog.CallFilterType
import app.contacts.BookmarkComparator

class CallTagSummary(
    val mode: Int,
) : suspend (List<*>, List<*>) -> Any {
    override suspend fun invoke(first: List<*>, second: List<*>): Any = when (mode) {
        0 -> {
            // If two entities share an id, the last one wins; references whose tagId has no entity
            // are dropped by mapNotNull, and calls with no references get no key.
            val tagsById = (second as List<TagEntity>)
                .associateBy({ entity -> entity.id }, { entity -> entity.toTag() })
            (first as List<CallTagCrossRef>)
                .groupBy { ref -> ref.callSystemId }
                .mapValues { (_, refs) -> refs.mapNotNull { ref -> tagsById[ref.tagId] } }
        }

        // The calls from second come first, and distinctBy keeps the first copy, so a call id
        // found in both lists keeps its version from second.
        1 -> (second as List<Call>)
            .filter { call -> call.followUpDoneAt != null && call.followUpAt != null }
            .plus(first as List<Call>)
            .distinctBy { call -> call.id }

        else -> {
            val calls = first as List<Call>
            val recentCalls = second as List<Call>
            // The zone and today are fixed once, so every count in this call uses the same day
            // boundary.
            val timeZone = TimeZone.currentSystemDefault()
            val today = Clock.System.now().toLocalDateTime(timeZone).date
            val startOfToday = today.atStartOfDayIn(timeZone)
            // Any call at or after local midnight counts as today.
            val todayCalls = calls.filter { call -> call.timestamp >= startOfToday }
            val missedToday = todayCalls.count { call -> call.type == CallFilterType.MISSED }
            // Follow-ups scheduled for today that are not done yet
            val followUpsDueToday = calls.count { call ->
                val followUpAt = call.followUpAt
                // This scans calls, not todayCalls, so an older call whose follow-up falls on
                // today is still counted.
                followUpAt != null &&
                    call.followUpDoneAt == null &&
                    followUpAt.toLocalDateTime(timeZone).date == today
            }
            // Latest call time per number
            val recentNumbers = recentCalls
                .groupBy { call -> call.number }
                .map { (number, numberCalls) ->
                    ConditionItem(numberCalls.maxOf { call -> call.timestamp.toEpochMilliseconds() }, number)
                }
                .sortedWith(BookmarkComparator(11))
            // The number count is the count of distinct recent numbers, while the preview takes
            // the first three after sorting; recent calls from A, A and B give a count of 2 with
            // both shown.
            CallStats(
                todayCalls.size,
                missedToday,
                recentNumbers.size,
                followUpsDueToday,
                recentNumbers.take(3),
                false,
            )
        }
    }
}
