/*
 * Represents an inclusive date range in milliseconds, with helpers for an unbounded range and for
 * the local midnight of a calendar's day.
 */
package app.calllog

import java.util.Calendar

/**
 * Inclusive range of call dates, [start] to [end] in epoch milliseconds.
 */
data class DateRange(
    val start: Long,
    val end: Long,
) {
    companion object {
        /** The unbounded range used for "all" (preset 2): every date matches. */
        fun empty(): DateRange = DateRange(0L, Long.MAX_VALUE)

        /** Midnight (local time) of the day of [calendar], in epoch ms; [calendar] is not changed. */
        fun startOfDay(calendar: Calendar): Long {
            // Working on a clone leaves the caller's calendar at its own time of day. Example:
            // 14:35 on a given day yields that day's 00:00:00.000 in the calendar's time zone.
            val day = calendar.clone() as Calendar
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
            return day.timeInMillis
        }
    }
}
