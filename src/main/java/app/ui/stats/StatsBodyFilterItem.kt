/*
 * Lazy-list item that shows the snapshot's top numbers by count in a table, passing on the
 * expanded flag and the click callback.
 */
package app.ui.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calllog.StatsSnapshot

internal class StatsBodyFilterItem(
    private val uiState: StatsSnapshot,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        TopNumbersTable(uiState.topByCount, expanded, onClick, null)
    }
}
