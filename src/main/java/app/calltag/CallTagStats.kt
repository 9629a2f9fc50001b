package app.calltag

/** Today's counts on the home "Today" card: calls, missed calls, unsaved numbers and follow-ups due. */
data class CallTagStats(
    val calls: Int,
    val missed: Int,
    val unsaved: Int,
    val followUps: Int,
)
