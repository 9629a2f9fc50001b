/*
 * Holds one read-only snapshot of everything the call detail screen shows for a single number.
 */
package app.actions

import app.calllog.Call
import app.calllog.ContactMeta
import app.calllog.Note
import app.calllog.Tag
import kotlinx.datetime.Instant as Timestamp

/**
 * Only normalizedNumber is required; every other field defaults to null, an empty list or a
 * default DetailStats, so a fresh state shows no contact, history, tags or follow-up.
 */
data class CallDetailUiState(
    val normalizedNumber: String,
    val contact: ContactMeta? = null,
    val history: List<Call> = emptyList(),
    val stats: DetailStats = DetailStats(0, 0, null, null, 0, 0f),
    val tags: List<Tag> = emptyList(),
    val allTags: List<Tag> = emptyList(),
    val notes: List<Note> = emptyList(),
    val followUpAt: Timestamp? = null,
    val summary: String? = null,
    val errorMessage: String? = null,
)
