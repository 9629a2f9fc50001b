/*
 * Read-only aliases that expose CsvImportUiState fields under the names the import body reads,
 * plus two composable button labels. The names differ from the fields: result is the picked Uri,
 * and error returns resultMessage, whatever it holds.
 */
package app.csvimport

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

// Pieces of the CSV import body in app/backup/ScreenContent.kt (kind 2).

/** The picked file, null until one is picked and parsed. */
val CsvImportUiState.result: Uri? get() = sourceUri

/** Rows skipped while parsing. */
val CsvImportUiState.skippedCount: Int get() = skipped

/** True while the import runs. */
val CsvImportUiState.isImporting: Boolean get() = busy

/** The import's result or error message, shown under the import button. */
val CsvImportUiState.error: String? get() = resultMessage

/** Label of the file-picker button. */
@Composable
fun PickFileButtonLabel() {
    // A literal string rather than a resource, so this label is not localized.
    Text("Pick CSV file")
}

/** Label of the import button: "Importing…" while it runs. */
@Composable
fun ImportButtonLabel(state: State<CsvImportUiState>) {
    // Reads state.value during composition, so the label switches whenever busy changes. The idle
    // text comes from resources.
    Text(if (state.value.busy) "Importing…" else stringResource(R.string.csv_import_button))
}
