/*
 * Draws the export wizard. Each choice becomes a copy() update of the view model's uiState, which
 * the screen reads back through stateAdapter. Export sets the busy flag and launches ExportRunner
 * in viewModelScope. When the result or error reaches the state, one of two LaunchedEffects shows
 * it in a snackbar and then clears it to null, so each message appears once. The destination is
 * Downloads by default or a document created through the system picker, and the picker's MIME type
 * and extension follow the chosen format.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.export

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import app.ui.compose.ComposeLambda2
import app.ui.compose.ScreenLambda
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.Alignment
import app.export2.ExportColumns
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * `export` route: the full-export wizard (format, date range, destination, generate) with a back
 * arrow; the result or error is shown in a snackbar.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExportScreen(onBack: () -> Unit, viewModel: ExportViewModel?) {
    // A view model passed in is used as is; otherwise hiltViewModel() supplies one.
    val vm = viewModel ?: hiltViewModel<ExportViewModel>()
    // The screen reads from stateAdapter but writes every change through vm.uiState.
    val state by vm.stateAdapter.collectAsState()
    val context = LocalContext.current
    // Remembered so the host and its message queue survive recomposition.
    val snackbar = remember { SnackbarHostState() }
    // A cancelled picker yields null and leaves the destination unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(state.format.mimeType)) { uri: Uri? ->
        if (uri != null) vm.uiState.update { it.copy(destination = PickedUri(uri)) }
    }
    // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
    // afterwards. Clearing to null lets the same text show again on a later failure.
    LaunchedEffect(state.error) {
        val error = state.error ?: return@LaunchedEffect
        snackbar.showSnackbar(error)
        vm.uiState.update { it.copy(error = null) }
    }
    // Keyed on the result, so only a newly stored result starts this effect.
    LaunchedEffect(state.result) {
        val result = state.result ?: return@LaunchedEffect
        val answer = snackbar.showSnackbar("Saved ${result.name}", actionLabel = "Open")
        if (answer == SnackbarResult.ActionPerformed) {
            // The read-URI grant lets the viewer open a content URI. NEW_TASK is added because the
            // context need not be an activity.
            val open = android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(result.uri, result.mime)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            // runCatching swallows any failure to start a viewer, such as
            // ActivityNotFoundException when no app handles the type.
            runCatching { context.startActivity(open) }
        }
        // Cleared whether or not Open was tapped, so the same result is not shown twice.
        vm.uiState.update { it.copy(result = null) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Export") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Format", style = MaterialTheme.typography.titleMedium)
            // One chip per format, in declaration order. Picking one also changes the picker's
            // MIME type and the extension of the suggested file name.
            ExportFormat.entries.forEach { format ->
                FilterChip(
                    selected = state.format == format,
                    onClick = { vm.uiState.update { it.copy(format = format) } },
                    label = { Text(format.name) },
                )
            }
            Text("Date range", style = MaterialTheme.typography.titleMedium)
            // The callback only copies the picked range into dateRange.
            val onRangeSelect: (DateRangeType) -> Unit = { range -> vm.uiState.update { it.copy(dateRange = range) } }
            (ScreenLambda(8, state.dateRange, onRangeSelect) as @Composable ColumnScope.() -> Unit)(this)
            Text("Columns", style = MaterialTheme.typography.titleMedium)
            // ColumnChoices hands back a whole new ExportColumns, which replaces the old one in
            // the state.
            ColumnChoices(state.columns) { columns -> vm.uiState.update { it.copy(columns = columns) } }
            Text("Destination", style = MaterialTheme.typography.titleMedium)
            // Selecting Downloads resets the destination to Placeholder; a picked document can be
            // chosen only through the card below.
            FilterChip(
                selected = state.destination is Placeholder,
                onClick = { vm.uiState.update { it.copy(destination = Placeholder) } },
                label = { Text("Downloads") },
            )
            // Each tap suggests a new name, for example seldeTia-<current millis>.csv for the Csv
            // format.
            Card(
                modifier = Modifier.fillMaxWidth()
                    .clickable { picker.launch("seldeTia-${System.currentTimeMillis()}.${state.format.extension}") },
            ) {
                ComposeLambda2(state.destination, 7)()
            }
            // Disabled while isGenerating is set, so this button cannot start a second run until
            // the flag is cleared.
            Button(
                onClick = { vm.generate() },
                enabled = !state.isGenerating,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(if (state.isGenerating) "Exporting…" else "Export")
            }
        }
    }
}

/** Runs one export with the current settings; [ExportRunner] puts the result or the error into the state. */
private fun ExportViewModel.generate() {
    // Settings are captured before the busy flag is set, so the runner gets the user's choices as
    // they stood at the tap.
    val settings = uiState.value
    // Clears any previous error and result so the effects cannot show a stale message during this
    // run.
    uiState.update { it.copy(isGenerating = true, error = null, result = null) }
    // viewModelScope keeps the run alive across recompositions and cancels it when the view model
    // is cleared.
    viewModelScope.launch { ExportRunner(settings, this@generate).run() }
}

/** Labels of the 12 [ExportColumns] flags, in their constructor's order. */
private val columnLabels = listOf(
    "Date", "Number", "Name", "Type", "Duration", "SIM", "Tags", "Notes", "Lead score", "Location", "Bookmarked", "Archived",
)

/**
 * This order must match columnLabels and the ExportColumns constructor, because ColumnChoices
 * pairs all three by position.
 */
private fun ExportColumns.flags() =
    listOf(date, number, name, type, duration, simSlot, tags, notes, leadScore, geocodedLocation, isBookmarked, isArchived)

/** One checkbox per column; ticking one writes a new [ExportColumns] into the state. */
@Composable
private fun ColumnChoices(columns: ExportColumns, onChange: (ExportColumns) -> Unit) {
    // Read once per composition; each toggle copies this list rather than changing it in place.
    val flags = columns.flags()
    columnLabels.forEachIndexed { index, label ->
        val onToggle: (Boolean) -> Unit = { on ->
            val f = flags.toMutableList().also { it[index] = on }
            onChange(ExportColumns(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11]))
        }
        // The whole row is toggleable, so the Checkbox gets a null onCheckedChange: clicks are
        // handled once, and accessibility sees one target. Example: ticking Tags (index 6) when
        // every flag is false yields ExportColumns with only the seventh argument true.
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(flags[index], role = Role.Checkbox, onValueChange = onToggle),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = flags[index], onCheckedChange = null)
            Text(label)
        }
    }
}
