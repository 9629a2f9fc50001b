/*
 * Sealed set of five export date ranges. resolve reads the clock once and maps each range to a
 * DateRange ending at that instant.
 */
package app.export

import app.calllog.DateRange
import java.util.Calendar

/** Date range picked in the export wizard; [resolve] turns it into call dates in epoch ms. */
sealed class DateRangeType {
    /** The window this range covers, ending now (all time is unbounded). */
    fun resolve(): DateRange {
        val now = System.currentTimeMillis()
        // No else branch is needed, because every subclass of the sealed class is listed.
        return when (this) {
            AllTime -> DateRange.empty()
            // These are fixed 24-hour blocks of milliseconds, not calendar days, so a
            // daylight-saving shift inside the window moves the start by an hour.
            Last7Days -> DateRange(now - 7 * DAY_MS, now)
            Last30Days -> DateRange(now - 30 * DAY_MS, now)
            Last90Days -> DateRange(now - 90 * DAY_MS, now)
            ThisMonth -> {
                // Uses the device's default time zone: day 1 of the current month, still at the
                // current time of day, and that calendar is handed to startOfDay.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = now
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                DateRange(DateRange.startOfDay(calendar), now)
            }
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000. It must be Long: 90 × 86,400,000 = 7,776,000,000 exceeds
         * Int.MAX_VALUE.
         */
        private const val DAY_MS = 86_400_000L

        /** Range a new export starts with. */
        val Default: DateRangeType get() = AllTime
    }
}

data object AllTime : DateRangeType()

data object Last7Days : DateRangeType()

data object Last30Days : DateRangeType()

data object Last90Days : DateRangeType()

data object ThisMonth : DateRangeType()
