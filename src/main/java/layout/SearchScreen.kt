/*
 * Renders search as a Scaffold whose top bar comes from SearchScreenLambda. The list either shows
 * history or hands its scope to ActionLambda, which adds the results. Which branch runs depends
 * only on whether the current query is blank. Its functions share the ScreenLayouts JVM facade
 * class with MyContactsScreen.kt.
 */
@file:JvmName("ScreenLayouts")
@file:JvmMultifileClass

package layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.call.tags.ActionLambda
import kotlinx.coroutines.launch
import search.SearchScreenLambda
import search.SearchViewModel
import search.clearHistory
import search.setQuery

/**
 * Route `search` (SearchScreen): the query bar, recent searches while the query is blank, and the
 * matching calls; a result opens its call detail through [openDetail] (the normalized number).
 * The bar is the decompiled [SearchScreenLambda]; the result rows are `app/call/tags/ActionLambda.kt` 10.
 */
@Composable
fun Layout(onBack: () -> Unit, openDetail: (String) -> Unit, modifier: Modifier?, viewModel: SearchViewModel?) {
    val vm = viewModel ?: hiltViewModel<SearchViewModel>()
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    // Reading value here subscribes Layout to every uiState change, so both list branches are
    // built from one snapshot.
    val state = uiState.value
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            // The decompiled bar: back icon and the search field, on a full-width surface.
            SearchScreenLambda(onBack, vm, uiState, 1)()
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // isBlank also counts whitespace-only queries, so a query of only spaces still shows
            // history.
            if (state.query.isBlank()) {
                if (state.recent.isNotEmpty()) {
                    item(key = "recent-header") {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text("Recent searches", style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                            // Clearing runs in the view model's scope, so it completes even if the
                            // screen leaves composition.
                            TextButton(onClick = { vm.viewModelScope.launch { clearHistory(vm) } }) { Text("Clear") }
                        }
                    }
                }
                // Lazy keys must be unique: the recent- prefix keeps ids apart from recent-header,
                // and two entries with the same id would throw. Tapping an entry copies its text
                // into the query, which switches the list to results.
                items(state.recent, key = { "recent-" + it.id }) { entry ->
                    Text(
                        entry.query,
                        modifier = Modifier.fillMaxWidth().clickable { vm.setQuery(entry.query) }.padding(16.dp),
                    )
                }
            } else {
                // ActionLambda kind 10 gets this LazyListScope and adds its rows to it. Its
                // callback casts the number to String, so a value that is not a String throws.
                ActionLambda(uiState, vm, { number: Any? -> openDetail(number as String) }, 10)(this)
            }
        }
    }
}
