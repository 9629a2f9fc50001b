/*
 * Renders one search result as a clickable column of two lines, followed by a divider. A click
 * reads the current query, saves it to history in the view model's scope, and immediately passes
 * the call's normalized number to onClose, without waiting for the save.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.calllog.Call
import kotlinx.coroutines.launch
import search.SearchViewModel
import search.saveSearchQuery

/**
 * One search result (a call): name or number, then number, type and date. Opening it saves the
 * query to the history and hands the call's normalized number to [onClose].
 */
@Composable
fun SearchResultCard(result: Any, viewModel: SearchViewModel, onClose: (Any?) -> Any?) {
    // The result must be a Call; any other object throws ClassCastException.
    val call = result as Call
    Column(
        Modifier
            .fillMaxWidth()
            .clickable {
                // The query is read at click time, not at composition time, and is trimmed before
                // it is saved.
                val query = viewModel.queryFlow.value.trim()
                // Using viewModelScope means the save survives this card leaving the composition
                // after onClose.
                viewModel.viewModelScope.launch { saveSearchQuery(viewModel, query) }
                onClose(call.normalizedNumber)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Falls back to the raw number when there is no cached name.
        Text(call.cachedName ?: call.rawNumber, style = MaterialTheme.typography.titleMedium)
        Text("${call.rawNumber} · ${call.type} · ${call.date}", style = MaterialTheme.typography.bodySmall)
    }
    // Sits outside the clickable column, so taps on the divider do nothing.
    HorizontalDivider()
}
