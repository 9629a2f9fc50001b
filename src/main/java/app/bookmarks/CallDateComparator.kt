/*
 * Sorts calls newest first by swapping the compared dates.
 */
package app.bookmarks

import app.calllog.Call

/** Orders calls by date, newest first (the non-pinned bookmark rows). */
class CallDateComparator : Comparator<Call> {
    override fun compare(a: Call, b: Call): Int = compareValues(b.date, a.date)
}
