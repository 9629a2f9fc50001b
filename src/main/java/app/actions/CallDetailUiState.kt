package app.actions

import app.calllog.Call
import app.calllog.ContactMeta
import app.calllog.Note
import app.ui.pipeline.Timestamp

/**
 * Snapshot of the call detail screen; contact, followUpAt, summary and errorMessage are null when
 * absent.
 */
internal data class CallDetailUiState(
    val normalizedNumber: String,
    val contact: ContactMeta?,
    val history: List<Call>,
    val stats: DetailStats,
    val tags: List<String>,
    val allTags: List<String>,
    val notes: List<Note>,
    val followUpAt: Timestamp?,
    val summary: String?,
    val errorMessage: String?,
)
