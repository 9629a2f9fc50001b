/*
 * Checks a rule's conditions against one call and requires all of them. It uses the call's fields,
 * its local date and time, and per-number facts passed in by the caller. Regex conditions are
 * compiled once per pattern string into a shared concurrent cache, which also keeps failed
 * compilations.
 */
package app.call.score

import app.calllog.Call
import app.calllog.CallCountGreaterThan
import app.calllog.CallTypeIn
import app.calllog.CountryEquals
import app.calllog.DayOfWeekIn
import app.calllog.DurationCompare
import app.calllog.GeoContains
import app.calllog.IsInContacts
import app.calllog.PrefixMatches
import app.calllog.RegexMatches
import app.calllog.RuleCondition
import app.calllog.SimSlotEquals
import app.calllog.TagApplied
import app.calllog.TagNotApplied
import app.calllog.TimeOfDayBetween
import java.util.concurrent.ConcurrentHashMap
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.toLocalDateTime

/**
 * Evaluates auto-tag rule conditions against a call; keeps the compiled regex patterns of
 * RegexMatches conditions. A rule matches when it has conditions and all of them hold.
 */
class ScoreRuleStore {
    /**
     * Keyed by pattern text. A Result keeps an invalid pattern as a failure, so it is not
     * recompiled for every call.
     */
    private val patterns = ConcurrentHashMap<String, Result<Regex>>()

    /**
     * [totalCalls], [isInContacts] and [tagIds] describe the call's number (its call count, whether
     * it is a saved contact, the tags on any of its calls). Days are ISO (1 = Monday .. 7 = Sunday),
     * times are minutes of the day, both in the device's time zone.
     */
    fun matches(
        conditions: List<RuleCondition>,
        call: Call,
        totalCalls: Int,
        isInContacts: Boolean,
        tagIds: Set<Long>,
    ): Boolean {
        // An empty list would pass all(), so it is rejected here.
        if (conditions.isEmpty()) return false
        // The call date is converted once in the device's current zone, and both the day and the
        // time conditions use it.
        val local = call.date.toLocalDateTime(TimeZone.currentSystemDefault())
        // Stops at the first condition that is false.
        return conditions.all { condition ->
            when (condition) {
                is CallCountGreaterThan -> totalCalls > condition.count
                is CallTypeIn -> call.type.code in condition.types
                is CountryEquals -> call.countryIso.equals(condition.iso, ignoreCase = true)
                is DayOfWeekIn -> local.dayOfWeek.isoDayNumber in condition.days
                is DurationCompare -> when (condition.op) {
                    // Equal durations match neither operator: 30 s against 30 fails both.
                    RuleCondition.CompareOp.GreaterThan -> call.durationSec > condition.seconds
                    RuleCondition.CompareOp.LessThan -> call.durationSec < condition.seconds
                }
                is GeoContains -> call.geocodedLocation?.contains(condition.needle, ignoreCase = true) == true
                is IsInContacts -> isInContacts == condition.expected
                is PrefixMatches ->
                    call.normalizedNumber.startsWith(condition.prefix) || call.rawNumber.startsWith(condition.prefix)
                is RegexMatches -> {
                    // An invalid pattern makes the condition false instead of throwing.
                    val regex = patterns.getOrPut(condition.pattern) { runCatching { Regex(condition.pattern) } }
                        .getOrNull()
                    // A match anywhere in either the normalized or the raw number counts, not only
                    // a whole-string match.
                    regex != null &&
                        (regex.containsMatchIn(call.normalizedNumber) || regex.containsMatchIn(call.rawNumber))
                }
                is SimSlotEquals -> call.simSlot == condition.slot
                is TagApplied -> condition.tagId in tagIds
                is TagNotApplied -> condition.tagId !in tagIds
                is TimeOfDayBetween -> {
                    // Minute of the day, so 14:30 is 870.
                    val minute = local.hour * 60 + local.minute
                    // A plain window includes both ends, so 09:00..17:00 matches minutes 540
                    // through 1020.
                    if (condition.startMinute <= condition.endMinute) {
                        minute in condition.startMinute..condition.endMinute
                    } else {
                        // The window wraps past midnight, e.g. 22:00..06:00.
                        minute >= condition.startMinute || minute <= condition.endMinute
                    }
                }
            }
        }
    }
}
