package app.followup

import app.calllog.Call

/** A call with a follow-up, as one row of the follow-up sections ([followUpAt] in epoch ms). */
data class RankedBookmark(
    val call: Call,
    val displayName: String?,
    val followUpAt: Long,
    val isDone: Boolean,
)
