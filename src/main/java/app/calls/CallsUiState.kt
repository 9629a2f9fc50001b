package app.calls

import calls.CallsViewMode
import com.seldeTia.app.domain.model.FilterState

/**
 * Calls tab state: the filtered calls as flat rows and grouped by number, the filter in force,
 * the selected call ids (selection puts the list in bulk mode), the layout and whether a refresh
 * sync is running.
 */
data class CallsUiState(
    val flatCalls: List<CallRow> = emptyList(),
    val groupedByNumber: List<LoadContactsCoroutine> = emptyList(),
    val filter: FilterState = FilterState(),
    val selectedIds: Set<Long> = emptySet(),
    val viewMode: CallsViewMode = CallsViewMode.Flat,
    val isRefreshing: Boolean = false,
) {
    /** True while at least one call is selected. */
    val bulkMode: Boolean get() = selectedIds.isNotEmpty()
}
