/*
 * Sorts one follow-up section's rows, and the section code picks the sort key and direction.
 */
package app.bookmarks

import app.followup.RankedBookmark

/**
 * Orders the rows of one follow-up section; [kind] is the section: 7 today, 8 overdue and
 * 9 upcoming by due time, earliest first; 10 resolved by done time, latest first.
 */
class FollowUpRowComparator(private val kind: Int) : Comparator<RankedBookmark> {
    override fun compare(a: RankedBookmark, b: RankedBookmark): Int = when (kind) {
        // The arguments are swapped, so later done times sort first.
        10 -> compareValues(b.call.followUpDoneAt, a.call.followUpDoneAt)
        else -> compareValues(a.followUpAt, b.followUpAt)
    }
}
