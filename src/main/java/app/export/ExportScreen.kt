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
import app.export2.ExportDestination
import app.export2.ExportTimeout
import app.export2.NestDestination
import app.export2.UriDestination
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
    val vm = viewModel ?: hiltViewModel<ExportViewModel>()
    val state by vm.stateAdapter.collectAsState()
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(state.format.mimeType)) { uri: Uri? ->
        if (uri != null) vm.uiState.update { it.copy(destination = PickedUri(uri)) }
    }
    LaunchedEffect(state.error) {
        val error = state.error ?: return@LaunchedEffect
        snackbar.showSnackbar(error)
        vm.uiState.update { it.copy(error = null) }
    }
    LaunchedEffect(state.result) {
        val result = state.result ?: return@LaunchedEffect
        val answer = snackbar.showSnackbar("Saved ${result.name}", actionLabel = "Open")
        if (answer == SnackbarResult.ActionPerformed) {
            val open = android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(result.uri, result.mime)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(open) }
        }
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
            ExportFormat.entries.forEach { format ->
                FilterChip(
                    selected = state.format == format,
                    onClick = { vm.uiState.update { it.copy(format = format) } },
                    label = { Text(format.name) },
                )
            }
            Text("Date range", style = MaterialTheme.typography.titleMedium)
            val onRangeSelect: (DateRangeType) -> Unit = { range -> vm.uiState.update { it.copy(dateRange = range) } }
            (ScreenLambda(8, state.dateRange, onRangeSelect) as @Composable ColumnScope.() -> Unit)(this)
            Text("Destination", style = MaterialTheme.typography.titleMedium)
            FilterChip(
                selected = state.destination is Placeholder,
                onClick = { vm.uiState.update { it.copy(destination = Placeholder) } },
                label = { Text("Downloads") },
            )
            Card(
                modifier = Modifier.fillMaxWidth()
                    .clickable { picker.launch("seldeTia-${System.currentTimeMillis()}.${state.format.extension}") },
            ) {
                (ComposeLambda2(state.destination, 7) as @Composable () -> Unit)()
            }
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

/** Runs one export with the current settings and puts the result or the error into the state. */
private fun ExportViewModel.generate() {
    val settings = uiState.value
    uiState.update { it.copy(isGenerating = true, error = null, result = null) }
    viewModelScope.launch {
        try {
            val timeout = ExportTimeout(settings.dateRange.resolve())
            val destination: ExportDestination = when (val target = settings.destination) {
                is Placeholder -> NestDestination("seldeTia-${System.currentTimeMillis()}.${settings.format.extension}")
                is PickedUri -> UriDestination(target.uri)
            }
            val result = when (settings.format) {
                ExportFormat.Excel -> sheetExporter.get().export(timeout, settings.columns, destination)
                ExportFormat.Csv -> workbookExporter.get().export(timeout, settings.columns, destination)
                ExportFormat.Vcard -> reportExporter.get().export(timeout, destination)
                ExportFormat.Json -> fileExporter.get().export(destination)
                ExportFormat.Pdf -> archiveExporter.get().export(timeout, destination)
            }
            uiState.update { it.copy(isGenerating = false, result = result) }
        } catch (e: Throwable) {
            uiState.update { it.copy(isGenerating = false, error = "Couldn't export. ${e.message ?: "Unknown error"}") }
        }
    }
}
