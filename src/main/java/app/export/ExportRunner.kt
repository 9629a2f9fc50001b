/*
 * Runs one export from a snapshot of ExportUiState and writes the outcome back into the view
 * model's uiState. It builds a timeout from the resolved date range and a destination from the
 * chosen target. It then dispatches on the format to one exporter taken from the view model's
 * providers. Finally it clears isGenerating and stores either the result or an error message.
 */
package app.export

import app.export2.ExportTimeout
import app.export2.ExportDestination
import app.export2.NestDestination
import app.export2.UriDestination
import app.export.ExportUiState
import app.export.ExportFormat
import app.export.PickedUri
import app.export.Placeholder
import kotlinx.coroutines.flow.update

internal class ExportRunner(
    private val settings: ExportUiState,
    private val viewModel: ExportViewModel,
) {
    suspend fun run() {
        try {
            val timeout = ExportTimeout(settings.dateRange.resolve())
            val destination = settings.destination.toDestination()
            // Only Excel and Csv pass the selected columns. Vcard and Pdf take just the timeout
            // and destination, and Json takes only the destination.
            val result = when (settings.format) {
                ExportFormat.Excel -> viewModel.sheetExporter.get().export(timeout, settings.columns, destination)
                ExportFormat.Csv -> viewModel.workbookExporter.get().export(timeout, settings.columns, destination)
                ExportFormat.Vcard -> viewModel.reportExporter.get().export(timeout, destination)
                ExportFormat.Json -> viewModel.fileExporter.get().export(destination)
                ExportFormat.Pdf -> viewModel.archiveExporter.get().export(timeout, destination)
            }
            viewModel.uiState.update { it.copy(isGenerating = false, result = result) }
        } catch (e: Throwable) {
            // A throw with no message yields "Couldn't export. Unknown error". isGenerating is
            // cleared on this path too, so the UI leaves its busy state either way.
            val message = e.message ?: "Unknown error"
            viewModel.uiState.update {
                it.copy(
                    isGenerating = false,
                    error = "Couldn't export. $message",
                )
            }
        }
    }

    // The default target gets a timestamped file name; a picked target writes to the chosen URI.
    private fun ExportTarget.toDestination(): ExportDestination = when (this) {
        is Placeholder -> NestDestination("seldeTia-${System.currentTimeMillis()}.${settings.format.extension}")
        is PickedUri -> UriDestination(uri)
    }
}
