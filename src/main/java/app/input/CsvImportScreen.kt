/*
 * Draws the CSV contact import screen from CsvImportViewModel's uiState. Field gets the view model
 * through Hilt and hands it to Input, which recomposes on each state emission. Picking a file
 * stores its URI and starts a read in the view model's scope. The parsed rows and skipped count
 * then drive the counts, the preview list and the Import button. Importing needs WRITE_CONTACTS,
 * either already held or requested first.
 */
@file:JvmName("InputField")
@file:JvmMultifileClass

package app.input

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.csvimport.CsvImportViewModel
import app.csvimport.CsvImportLambda
import app.csvimport.LazyItemContent
import app.csvimport.CsvUriReadCoroutine
import com.callvault.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Message formats handed to [CsvImportViewModel.importCsv] (count; error text). */
private const val CSV_IMPORT_DONE_FMT = "Imported %d contacts."
private const val CSV_IMPORT_FAIL_FMT = "Couldn't import contacts: %s"

/** CSV import route (`csv_import`): the container's [CsvImportViewModel] drawn by [Input]. */
@Composable
fun Field(onBack: () -> Unit, modifier: Modifier?) {
    // hiltViewModel takes the instance from the current ViewModelStoreOwner, so the same view
    // model and its state persist across recompositions.
    val viewModel = hiltViewModel<CsvImportViewModel>()
    Column(modifier ?: Modifier) { Input(onBack, viewModel) }
}

/**
 * CSV contact import: pick a CSV file, preview the parsed contacts with the skipped-row count, and
 * import them into the device contacts (after the WRITE_CONTACTS grant).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Input(onBack: () -> Unit, viewModel: CsvImportViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // OpenDocument returns null when the picker is cancelled, and in that case the state is left
    // untouched.
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // The new URI replaces the old one and any earlier result message is cleared, so a
            // past import outcome is not shown beside a new file.
            viewModel._uiState.value = viewModel._uiState.value.copy(sourceUri = uri, resultMessage = null)
            // The read runs in viewModelScope, so it continues through recompositions and is
            // cancelled only with the view model.
            viewModel.viewModelScope.launch(block = CsvUriReadCoroutine(viewModel, uri, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    // On a grant the import starts at once. On a denial nothing happens, and the Import button
    // stays available to ask again.
    val requestWrite = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.importCsv(CSV_IMPORT_DONE_FMT, CSV_IMPORT_FAIL_FMT)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = CsvImportLambda.TITLE as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = onBack, content = CsvImportLambda.ICON as @Composable () -> Unit)
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                stringResource(R.string.csv_import_format_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            OutlinedButton(
                onClick = { pickFile.launch(arrayOf("text/csv", "text/comma-separated-values", "text/plain", "*/*")) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Pick CSV file") }
            if (state.sourceUri == null) {
                Text(stringResource(R.string.csv_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.csv_empty_body), style = MaterialTheme.typography.bodyMedium)
            } else {
                // The parsed count comes from rows.size and the skipped count from state.skipped;
                // for example, 40 rows with 3 skipped fill the format with 40 and 3.
                Text(
                    stringResource(R.string.csv_import_parsed_fmt, state.rows.size, state.skipped),
                    style = MaterialTheme.typography.titleSmall,
                )
                if (state.skipped > 0) {
                    Text(
                        stringResource(R.string.csv_import_skipped_reasons),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // A picked file that yields no rows shows its counts but no preview.
            if (state.rows.isNotEmpty()) {
                Text(stringResource(R.string.csv_import_preview_title), style = MaterialTheme.typography.titleSmall)
                // weight(1f, fill = false) lets the list take the remaining height but no more
                // than its items need, which keeps the Import button below it on screen.
                LazyColumn(Modifier.weight(1f, fill = false)) {
                    // Each row is drawn by a LazyItemContent built over the whole row list and
                    // invoked with the item scope and the row index.
                    items(state.rows.size) { index -> LazyItemContent(state.rows, 0)(this, index) }
                }
            }
            // The button is disabled while busy, so a running import cannot be started twice, and
            // it stays disabled while there are no rows.
            Button(
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        viewModel.importCsv(CSV_IMPORT_DONE_FMT, CSV_IMPORT_FAIL_FMT)
                    } else {
                        // Without the grant, the import waits for the permission callback above.
                        requestWrite.launch(Manifest.permission.WRITE_CONTACTS)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.rows.isNotEmpty() && !state.busy,
            ) { Text(if (state.busy) "Importing…" else stringResource(R.string.csv_import_button)) }
            // Any result message set by the view model shows under the button until a new file is
            // picked.
            state.resultMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        }
    }
}
