package app.calllog

/** A labelled count of calls of one type, with its display color. */
public data class CallTypeSlice(
    val label: String,
    val count: Int,
    val color: Long,
)
