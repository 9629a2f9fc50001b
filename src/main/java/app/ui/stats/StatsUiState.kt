/*
 * Immutable stats screen state that is updated by copy. exportToast holds at most one pending
 * message.
 */
package app.ui.stats

import app.calllog.DateRange
import app.calllog.StatsSnapshot

data class StatsUiState(
    val range: DateRange,
    val presetIndex: Int,
    val snapshot: StatsSnapshot?,
    val loading: Boolean,
    val error: String?,
    val sortByDuration: Boolean,
    val exportToast: String?,
)
