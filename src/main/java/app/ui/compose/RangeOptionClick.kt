/*
 * Maps a date-range option index to a range value and hands it to a callback whose parameter type
 * is checked only at runtime. Any index outside 10 to 13 falls through to ThisMonth, which covers
 * 14 as well as out-of-range values. onSelect is cast to (DateRangeType) -> Unit when invoked, so
 * it must accept that type.
 */
package app.ui.compose

import app.export.AllTime
import app.export.DateRangeType
import app.export.Last30Days
import app.export.Last7Days
import app.export.Last90Days
import app.export.ThisMonth

/**
 * Click on a date-range option of the export wizard: [index] 10..14 passes All time, Last 7 days,
 * Last 30 days, Last 90 days or This month to [onSelect].
 */
class RangeOptionClick(
    private val index: Int,
    private val onSelect: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // For example, index 12 selects Last30Days, and index 99 selects ThisMonth.
        val range: DateRangeType = when (index) {
            10 -> AllTime
            11 -> Last7Days
            12 -> Last30Days
            13 -> Last90Days
            else -> ThisMonth
        }
        (onSelect as (DateRangeType) -> Unit)(range)
    }
}
