package app.calllog

/** A short text insight with its severity. */
public data class Insight(
    val text: String,
    val severity: Severity,
)
