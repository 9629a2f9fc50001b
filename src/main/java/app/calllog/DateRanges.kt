package app.calllog

/** Date ranges the stats screen starts from. */
object DateRanges {
    /** The stats screen's default range: all time (preset 2), as [DateRange.empty]. */
    @JvmStatic
    fun defaultRange(): DateRange = DateRange.empty()
}
