package app.calls

import app.calllog.Call
import app.calllog.Tag

/**
 * A row in a call list.
 */
data class CallRow(
    val call: Call,
    val displayName: String?,
    val isUnsaved: Boolean,
    val tags: List<Tag>,
    val tagOverflowCount: Int,
)
