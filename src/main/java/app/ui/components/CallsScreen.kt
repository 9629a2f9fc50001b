/*
 * Builds the Calls tab from the CallsViewModel's ui state and tag list. From top to bottom it
 * shows the top bar, a row of active-filter chips, and a pull-to-refresh area holding either one
 * of two empty states or the call list; the filter sheet sits on top while open. Data actions such
 * as refresh, selection, view mode and filters go straight to view model methods, while navigation
 * leaves through the callbacks passed in. The filter sheet edits a draft of its own and changes
 * the view model's filter only on Apply or Save preset. Each lazy list item key carries a section
 * prefix, so pinned and main rows never clash.
 */
@file:JvmName("EmptyStateView")
@file:JvmMultifileClass

package app.ui.components

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallMissed
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhoneDisabled
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calllog.CallFilterType
import app.calllog.SortOrder
import app.calls.CallRow
import app.calls.CallsUiState
import app.calls.CallsViewModel
import app.navigation.LoadCallsCoroutine
import app.ui.components.neo.EmptyState
import app.ui.components.neo.NeoChip
import calls.CallsViewMode
import com.seldeTia.app.domain.model.FilterState
import theme.NeoColors

/**
 * The Calls tab (CallsScreen): top bar with search, filters, layout toggle and a menu of the app's
 * other screens; active-filter chips; the unsaved pinned section; the pull-to-refresh list of calls
 * (flat or grouped by number) with long-press selection; empty states; the filter sheet.
 * Java (MainScaffoldContent): `EmptyStateView.Content(onOpenDetail, onSearch, onEmptyClick, 13
 * navigation actions, null, null, composer, changed, changed1)` (no defaults: 18 parameters take
 * two `changed` ints and no default mask; null modifier / view model fall back here).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    onOpenDetail: (String) -> Unit,
    onSearch: () -> Unit,
    onEmptyClick: () -> Unit,
    onPermissions: () -> Unit,
    onMyContacts: () -> Unit,
    onInquiries: () -> Unit,
    onAutoSave: () -> Unit,
    onAutoTagRules: () -> Unit,
    onLeadScoring: () -> Unit,
    onRealTime: () -> Unit,
    onExport: () -> Unit,
    onBackup: () -> Unit,
    onUpdate: () -> Unit,
    onUpdateSettings: () -> Unit,
    onSettings: () -> Unit,
    onDocs: () -> Unit,
    modifier: Modifier?,
    viewModel: CallsViewModel?,
) {
    // A null viewModel falls back to the Hilt view model of the nearest ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<CallsViewModel>()
    // Both flows are collected as Compose state, and each emission recomposes whatever reads
    // uiState or tags.
    val uiState by vm.uiState.collectAsState()
    val tags by vm.tags.collectAsState()
    // Kept as a MutableState holder rather than a delegated var because FilterSheet receives the
    // holder and closes itself by writing false into it.
    val showFilters = remember { mutableStateOf(false) }
    // Controls the overflow menu; each menu item sets it back to false before navigating.
    var menuOpen by remember { mutableStateOf(false) }
    // Remembered above the refresh box, so the list's scroll position is kept while the list
    // leaves composition behind an empty state and then returns.
    val listState = rememberLazyListState()

    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // In bulk mode the title shows the selection count, for example "3 selected", and a close
        // button appears. Otherwise the title is "Calls" and there is no navigation icon.
        TopAppBar(
            title = {
                Text(if (uiState.bulkMode) "${uiState.selectedIds.size} selected" else "Calls")
            },
            navigationIcon = {
                if (uiState.bulkMode) {
                    IconButton(onClick = vm::clearSelection) {
                        Icon(Icons.Filled.Close, contentDescription = "Clear selection")
                    }
                }
            },
            actions = {
                IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, contentDescription = "Search calls") }
                IconButton(onClick = { showFilters.value = true }) {
                    Icon(Icons.Filled.FilterList, contentDescription = "Filter calls")
                }
                IconButton(onClick = vm::toggleViewMode) {
                    // The icon reflects the current mode, ViewAgenda while grouped and ViewList
                    // while flat; a tap asks the view model to switch.
                    Icon(
                        if (uiState.viewMode == CallsViewMode.Grouped) Icons.Filled.ViewAgenda else Icons.AutoMirrored.Filled.ViewList,
                        contentDescription = "Toggle view mode",
                    )
                }
                IconButton(onClick = { menuOpen = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // Label-to-callback pairs in display order. Each item closes the menu first
                    // and then runs its callback, so the menu is not left open after navigating.
                    listOf(
                        "Permissions" to onPermissions,
                        "My contacts" to onMyContacts,
                        "Inquiries" to onInquiries,
                        "Auto-save" to onAutoSave,
                        "Auto-tag rules" to onAutoTagRules,
                        "Lead scoring" to onLeadScoring,
                        "Real-time" to onRealTime,
                        "Export" to onExport,
                        "Backup" to onBackup,
                        "Check for update" to onUpdate,
                        "Update settings" to onUpdateSettings,
                        "Settings" to onSettings,
                        "Help" to onDocs,
                    ).forEach { (label, action) ->
                        DropdownMenuItem(text = { Text(label) }, onClick = { menuOpen = false; action() })
                    }
                }
            },
        )

        // Tag ids are mapped to names so tag chips can show names. The row draws nothing when no
        // filter is active, and its Clear chip resets the filter in the view model.
        ActiveFiltersRow(activeFilterLabels(uiState.filter, tags.associate { it.id to it.name }), vm::clearFilters)

        // The spinner follows uiState.isRefreshing, and a pull calls vm.refresh. The box holds
        // either an empty state or the list.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = vm::refresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Copied to a local so every branch below tests one snapshot.
            val state = uiState
            // The branch order decides the view. No flat and no grouped rows under the default
            // FilterState() shows "No calls yet". No flat rows under any other filter shows the
            // filtered empty state, whatever the view mode. Everything else reaches CallsList,
            // including a grouped view with an empty flat list under the default filter.
            if (state.flatCalls.isEmpty() && state.groupedByNumber.isEmpty() && state.filter == FilterState()) {
                EmptyState(
                    icon = Icons.Filled.PhoneDisabled,
                    title = "No calls yet",
                    body = "Calls from your call log show up here after the next sync. Pull down to sync now.",
                    action = { TextButton(onClick = onEmptyClick) { Text("Learn more") } },
                )
            } else if (state.flatCalls.isEmpty() && state.filter != FilterState()) {
                // Offers Clear filters, which calls the same vm.clearFilters as the chip row.
                EmptyState(
                    icon = Icons.Filled.FilterList,
                    title = "No calls match these filters",
                    body = "Try clearing one or more filters to see more results.",
                    action = { TextButton(onClick = vm::clearFilters) { Text("Clear filters") } },
                )
            } else {
                CallsList(state, listState, vm, onOpenDetail)
            }
        }
    }

    // FilterSheet is composed only while the flag is true, so every opening starts with a fresh
    // draft copied from the filter in force.
    if (showFilters.value) {
        FilterSheet(uiState.filter, tags, vm, showFilters)
    }
}

/** The filter sheet: a draft of the filter, edited by LoadCallsCoroutine kind 2, applied on "Apply". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterSheet(
    current: FilterState,
    tags: List<app.calllog.Tag>,
    vm: CallsViewModel,
    showFilters: MutableState<Boolean>,
) {
    // Set once from the applied filter. Later changes to current do not overwrite the draft while
    // the sheet stays open, and the draft is dropped when the sheet leaves composition.
    val draft = remember { mutableStateOf(current) }
    // countMatching is called again whenever the draft's value changes, giving a flow for the
    // edited filter; the count shown starts at 0.
    val matching = remember(draft.value) { vm.countMatching(draft.value) }.collectAsState(initial = 0)
    // Apply writes the draft to the view model and closes the sheet.
    val onApply: (FilterState) -> Unit = { vm.applyFilter(it); showFilters.value = false }
    // Saves the preset, then applies it, then closes, so the saved preset and the filter in force
    // are the same value.
    val onSavePreset: (FilterState) -> Unit = { vm.savePreset(it); vm.applyFilter(it); showFilters.value = false }
    // Keyed on the State holders rather than their values, so the body is rebuilt only for a new
    // tag list. It reads the draft and the count through those holders.
    val body = remember(tags, draft, matching) {
        LoadCallsCoroutine(tags, draft, onSavePreset, onApply, matching, 2)
    }
    // Dismissing only clears the flag: the draft is discarded and the applied filter stays as it
    // was.
    ModalBottomSheet(onDismissRequest = { showFilters.value = false }) {
        Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
            // The unchecked cast requires the LoadCallsCoroutine instance to be a composable
            // lambda at runtime; it is called with no arguments inside the padded column.
            @Suppress("UNCHECKED_CAST")
            (body as @Composable () -> Unit)()
        }
    }
}

/** Chips for the filters in force (CallsFilterSheet.ActiveFiltersRow), then "Clear". */
@Composable
private fun ActiveFiltersRow(labels: List<String>, onClear: () -> Unit) {
    // With no active filters nothing is drawn, the Clear chip included.
    if (labels.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Filter chips show as selected, but their clicks do nothing; only Clear acts.
        labels.forEach { NeoChip(label = it, selected = true, onClick = {}) }
        NeoChip(label = "Clear", selected = false, onClick = onClear)
    }
}

/**
 * Builds chip labels in a fixed order: query, call types, bookmark, follow-up, unsaved/saved, SIM
 * slots, tags, date range, duration, minimum score, then a non-default sort order. For example,
 * query bob, the MISSED type and simSlots {2, 1} give "bob" in quotes, Missed, SIM 1 and SIM 2.
 */
private fun activeFilterLabels(filter: FilterState, tagNames: Map<Long, String>): List<String> {
    val labels = mutableListOf<String>()
    // A null or blank query adds no chip; any other query is shown in quotes.
    filter.query?.takeIf { it.isNotBlank() }?.let { labels += "\"$it\"" }
    // Walks the enum's declaration order and keeps types whose code is in the set, so chip order
    // never depends on set order. MISSED becomes Missed.
    CallFilterType.entries.filter { it.code in filter.callTypes }.forEach { type ->
        labels += type.name.lowercase().replaceFirstChar { it.uppercase() }
    }
    if (filter.bookmarkedOnly) labels += "Bookmarked"
    if (filter.withFollowUp) labels += "With follow-up"
    if (filter.unsavedOnly) labels += "Unsaved only"
    if (filter.savedOnly) labels += "Saved only"
    // Sorted so the chips read in ascending slot order.
    filter.simSlots.sorted().forEach { labels += "SIM $it" }
    // A tag whose id is missing from the name map shows its id instead, for example #42.
    filter.tagIds.forEach { id -> labels += "#" + (tagNames[id] ?: id.toString()) }
    // Either bound alone produces the single Date range chip; the Duration chip below follows the
    // same rule.
    if (filter.dateFrom != null || filter.dateTo != null) labels += "Date range"
    if (filter.minDuration != null || filter.maxDuration != null) labels += "Duration"
    // A minLeadScore of 50 reads "Score ≥ 50".
    filter.minLeadScore?.let { labels += "Score ≥ $it" }
    // DateDesc is the default and gets no chip. Its branch in the when below is never reached but
    // keeps the when exhaustive.
    if (filter.sortOrder != SortOrder.DateDesc) {
        labels += when (filter.sortOrder) {
            SortOrder.DateDesc -> "Newest first"
            SortOrder.DateAsc -> "Oldest first"
            SortOrder.Duration -> "Longest"
            SortOrder.LeadScore -> "Lead score"
            SortOrder.MostFrequent -> "Most frequent"
        }
    }
    return labels
}

/** The unsaved pinned section and the call rows, flat or grouped by number. */
@Composable
private fun CallsList(
    state: CallsUiState,
    listState: androidx.compose.foundation.lazy.LazyListState,
    vm: CallsViewModel,
    onOpenDetail: (String) -> Unit,
) {
    val context = LocalContext.current
    // In bulk mode a tap toggles selection of the call's systemId. Otherwise it opens the detail
    // screen for the normalized number.
    val open: (CallRow) -> Unit = { row ->
        if (state.bulkMode) vm.toggleSelection(row.call.systemId) else onOpenDetail(row.call.normalizedNumber)
    }
    // Up to three unsaved numbers, each listed once, in flatCalls order. The pinned section draws
    // from flatCalls even in the grouped view.
    val unsaved = state.flatCalls.filter { it.isUnsaved }.distinctBy { it.call.normalizedNumber }.take(3)
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(top = 4.dp)) {
        // The pinned section is hidden during bulk mode.
        if (unsaved.isNotEmpty() && !state.bulkMode) {
            item(key = "unsaved_header") {
                Text(
                    "Unsaved numbers",
                    style = MaterialTheme.typography.labelLarge,
                    color = NeoColors.label,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
            // Keys carry a per-section prefix (unsaved_, group_, call_) because one call can
            // appear both here and in the main list, and LazyColumn keys must be unique. Call
            // opens the dialer with the raw number filled in and places no call. Text opens an SMS
            // app through smsto. NEW_TASK lets the start work from any Context.
            items(unsaved, key = { "unsaved_" + it.call.systemId }) { row ->
                PinnedRow(
                    row,
                    onTap = { open(row) },
                    onCall = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + row.call.rawNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                    onText = { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + row.call.rawNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                )
            }
            item(key = "unsaved_divider") { HorizontalDivider() }
        }
        if (state.viewMode == CallsViewMode.Grouped) {
            // Keyed by number, so each group's number must be unique in the list.
            items(state.groupedByNumber, key = { "group_" + it.number }) { group ->
                val label = (group.name ?: group.number) + " · " + group.count
                // Wraps the group's representative call with a label such as "Alex · 4", or the
                // number and count when there is no name. It gets no tags and a zero overflow
                // count, so grouped rows never show tags.
                val row = CallRow(group.call, label, group.isUnsaved, emptyList(), 0)
                // Selection and long-press use the representative call's systemId.
                CallRowItem(
                    row,
                    selected = row.call.systemId in state.selectedIds,
                    onClick = { open(row) },
                    onLongClick = { vm.toggleSelection(row.call.systemId) },
                )
            }
        } else {
            // Long-press toggles selection whether or not bulk mode is on; a tap goes through
            // open.
            items(state.flatCalls, key = { "call_" + it.call.systemId }) { row ->
                CallRowItem(
                    row,
                    selected = row.call.systemId in state.selectedIds,
                    onClick = { open(row) },
                    onLongClick = { vm.toggleSelection(row.call.systemId) },
                )
            }
        }
    }
}

/**
 * Missed, rejected and blocked calls share one icon, and any unlisted type falls back to the plain
 * call icon.
 */
private fun typeIcon(type: CallFilterType): ImageVector = when (type) {
    CallFilterType.INCOMING -> Icons.AutoMirrored.Filled.CallReceived
    CallFilterType.OUTGOING -> Icons.AutoMirrored.Filled.CallMade
    CallFilterType.MISSED, CallFilterType.REJECTED, CallFilterType.BLOCKED -> Icons.AutoMirrored.Filled.CallMissed
    else -> Icons.Filled.Call
}

/**
 * Colours follow the same grouping as typeIcon, with unlisted types neutral.
 */
private fun typeColor(type: CallFilterType) = when (type) {
    CallFilterType.INCOMING -> NeoColors.incoming
    CallFilterType.OUTGOING -> NeoColors.outgoing
    CallFilterType.MISSED, CallFilterType.REJECTED, CallFilterType.BLOCKED -> NeoColors.missed
    else -> NeoColors.neutral
}

/**
 * Joins the details with " · ". A named 125-second call on SIM slot 1 gives the raw number, a
 * relative time such as "5 minutes ago", "02:05" and "SIM 1".
 */
private fun subtitle(row: CallRow): String {
    val call = row.call
    val millis = call.date.toEpochMilliseconds()
    // The time is relative to now at minute resolution.
    val whenText = DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
    val parts = mutableListOf<String>()
    // The number is added only when a name fills the headline, so it never appears twice.
    if (row.displayName != null) parts += call.rawNumber
    parts += whenText.toString()
    // Zero-length calls show no duration; formatElapsedTime turns 125 into 02:05.
    if (call.durationSec > 0) parts += DateUtils.formatElapsedTime(call.durationSec.toLong())
    // No SIM part is added when the slot is null.
    call.simSlot?.let { parts += "SIM $it" }
    return parts.joinToString(" · ")
}

/** One call row (ComparisonUtils.CallRowItem): type icon, name or number, time, duration, tags. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CallRowItem(row: CallRow, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val call = row.call
    ListItem(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick),
        colors = if (selected) {
            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            ListItemDefaults.colors()
        },
        leadingContent = { Icon(typeIcon(call.type), contentDescription = call.type.name, tint = typeColor(call.type)) },
        headlineContent = {
            Text(row.displayName ?: call.rawNumber, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        supportingContent = {
            Column {
                // One line with an ellipsis. Tags follow on a second line only when the row has
                // any.
                Text(subtitle(row), maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (row.tags.isNotEmpty()) {
                    // Tags are joined by two spaces, each with its emoji first when it has one,
                    // and a positive overflow count appends +N. Tags Hot and VIP with an overflow
                    // of 2 give "Hot  VIP  +2".
                    val tagText = row.tags.joinToString("  ") { (it.emoji?.let { e -> "$e " } ?: "") + it.name } +
                        if (row.tagOverflowCount > 0) "  +${row.tagOverflowCount}" else ""
                    Text(tagText, style = MaterialTheme.typography.labelSmall, color = NeoColors.chipText, maxLines = 1)
                }
            }
        },
        trailingContent = {
            if (row.isUnsaved) Text("Unsaved", style = MaterialTheme.typography.labelSmall, color = NeoColors.warning)
        },
    )
}

/** A row of the unsaved pinned section: open, call and text. */
@Composable
private fun PinnedRow(row: CallRow, onTap: () -> Unit, onCall: () -> Unit, onText: () -> Unit) {
    // Tap only: pinned rows have no long-press, so they cannot start or change a selection.
    ListItem(
        modifier = Modifier.fillMaxWidth().combinedClickableTap(onTap),
        headlineContent = { Text(row.displayName ?: row.call.rawNumber, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = { Text(subtitle(row), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        trailingContent = {
            Row {
                IconButton(onClick = onCall) { Icon(Icons.Filled.Call, contentDescription = "Call") }
                IconButton(onClick = onText) { Icon(Icons.Filled.Sms, contentDescription = "Message") }
            }
        },
    )
}

/**
 * Wraps combinedClickable with only an onClick so the experimental opt-in stays confined to this
 * helper.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.combinedClickableTap(onTap: () -> Unit): Modifier = this.combinedClickable(onClick = onTap)
