/*
 * Builds the stats screen. StatsScreen owns the scaffold, the top bar, the date-range dialog and
 * the choice between body, error and spinner, while StatsBody lays out one snapshot as a lazy
 * list. All data comes from the StatsViewModel's uiState flow. User actions go back to it through
 * refresh, setPeriod, saveRange, setSortByDuration and exportPdf, and the screen redraws from the
 * next state it emits. The only local state is the snackbar host and whether the range dialog is
 * open.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.export

import app.compose.util.asComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calllog.StatsSnapshot
import app.ui.stats.StatsViewModel
import app.ui.stats.ExportStatsCoroutine
import app.ui.stats.StatsBodyLambda
import app.ui.stats.StatsBodyFilterItem
import app.ui.stats.StatsComposableSingletons
import app.ui.stats.MergeIntoDialogLambda
import app.ui.stats.PresetChips
import app.ui.stats.HeatMapGrid
import app.ui.stats.InsightItemLambda
import androidx.compose.foundation.layout.RowScope
import com.callvault.app.R

/**
 * Stats screen (`stats` route): preset and custom date ranges, refresh, and the stats body of
 * the current snapshot. [viewModel] null takes the container's [StatsViewModel].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: StatsViewModel?) {
    // A passed-in view model is used as is; only when it is null does hiltViewModel supply one
    // from the current ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<StatsViewModel>()
    val snackbarHost = remember { SnackbarHostState() }
    var showRangePicker by remember { mutableStateOf(false) }
    // The State object is kept alongside its delegated value, so ExportStatsCoroutine receives the
    // State itself rather than one captured value.
    val stateHolder = vm.uiState.collectAsState()
    val state by stateHolder
    // The effect is keyed on exportToast: each change cancels the running coroutine and starts a
    // new one, while recompositions with the same value leave it running.
    LaunchedEffect(state.exportToast) { ExportStatsCoroutine(stateHolder, snackbarHost, vm) }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Stats") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = {
                    IconButton(onClick = { showRangePicker = true }) {
                        Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.stats_change_range))
                    }
                    IconButton(onClick = vm::refresh) {
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.stats_refresh))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Box(Modifier.padding(horizontal = 12.dp)) {
                // The trailing lambda opens the same range dialog as the top-bar date icon.
                PresetChips(state.presetIndex, vm::setPeriod) { showRangePicker = true }
            }
            // The snapshot is copied to a local val so the null check in the when below
            // smart-casts it for StatsBody.
            val snapshot = state.snapshot
            // Order matters here: a snapshot is shown even when an error is also set, and the
            // spinner appears only when both are null.
            when {
                snapshot != null -> StatsBody(
                    snapshot,
                    state.sortByDuration,
                    { vm.setSortByDuration(!state.sortByDuration) },
                    vm::exportPdf,
                )
                state.error != null -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    // state is delegated, so state.error can't be smart-cast after the check
                    // above; the Elvis fallback satisfies the type.
                    Text(state.error ?: "", color = MaterialTheme.colorScheme.error)
                    // Retry calls refresh. The button's label comes from a shared lambda cast to
                    // the RowScope content type that Button expects.
                    Button(onClick = vm::refresh, content = StatsComposableSingletons.statsLambda1.asComposable<@Composable RowScope.() -> Unit>())
                }
                else -> Box(Modifier.fillMaxSize().padding(32.dp)) { CircularProgressIndicator() }
            }
        }
    }
    // The dialog sits outside the Scaffold. Its picker state is remembered inside this branch, so
    // each opening starts with a fresh selection.
    if (showRangePicker) {
        val pickerState = rememberDateRangePickerState()
        // Confirm widens the end day to its last millisecond so that whole day is included; for
        // example, a selected end of 0 is saved as 86 399 999. Nothing is saved unless both ends
        // are picked, but the dialog closes either way.
        DatePickerDialog(
            onDismissRequest = { showRangePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val start = pickerState.selectedStartDateMillis
                        val end = pickerState.selectedEndDateMillis
                        if (start != null && end != null) vm.saveRange(start, end + 24L * 60 * 60 * 1000 - 1)
                        showRangePicker = false
                    },
                    content = StatsComposableSingletons.statsLambda10.asComposable<@Composable RowScope.() -> Unit>(),
                )
            },
            dismissButton = { TextButton(onClick = { showRangePicker = false }) { Text("Cancel") } },
        ) {
            DateRangePicker(pickerState, Modifier.height(480.dp))
        }
    }
}

/**
 * Body of the stats screen for one [snapshot]: overview, lead temperatures, insights, daily
 * volume, call types, busiest hours, top numbers (by count, or by talk time when
 * [sortByDuration]) and the export button, each drawn by the decompiled item lambdas.
 */
@Composable
fun StatsBody(snapshot: StatsSnapshot, sortByDuration: Boolean, onToggleSort: () -> Unit, onExport: () -> Unit) {
    // Items are added without keys, in a fixed order. The insights header and rows appear only
    // when the list is non-empty, so every later item's position shifts by the insight count plus
    // one.
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { StatsBodyLambda(snapshot, 0)(this) }
        item { StatsBodyLambda(snapshot, 1)(this) }
        if (snapshot.insights.isNotEmpty()) {
            item(content = StatsComposableSingletons.statsLambda2.asComposable<@Composable LazyItemScope.() -> Unit>())
            // itemContent is called with each index from 0 until insights.size. InsightItemLambda
            // receives the whole list to draw from.
            items(snapshot.insights.size, itemContent = InsightItemLambda(snapshot.insights, 2))
        }
        item(content = StatsComposableSingletons.statsLambda3.asComposable<@Composable LazyItemScope.() -> Unit>())
        item { StatsBodyLambda(snapshot, 2)(this) }
        item(content = StatsComposableSingletons.statsLambda4.asComposable<@Composable LazyItemScope.() -> Unit>())
        item { StatsBodyLambda(snapshot, 3)(this) }
        item { StatsBodyLambda(snapshot, 4)(this) }
        item(content = StatsComposableSingletons.statsLambda5.asComposable<@Composable LazyItemScope.() -> Unit>())
        item { HeatMapGrid(snapshot.heatmap) }
        item(content = StatsComposableSingletons.statsLambda6.asComposable<@Composable LazyItemScope.() -> Unit>())
        // The sort flag and its toggle are passed in, so the list holds no state of its own; the
        // order changes only when the view model emits a new sortByDuration.
        item { StatsBodyFilterItem(snapshot, sortByDuration, onToggleSort)(this) }
        // onExport is passed through unchanged from StatsScreen, where it is the view model's
        // exportPdf.
        item { MergeIntoDialogLambda(0, onExport)(this) }
        item(content = StatsComposableSingletons.statsLambda8.asComposable<@Composable LazyItemScope.() -> Unit>())
    }
}
