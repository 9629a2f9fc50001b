/*
 * Holds quick-export state for the UI and runs one export at a time. Each export method passes a
 * continuation, which pulls an exporter from an injected Provider and writes to a file named by
 * createOutputFile. startExport runs it in viewModelScope and turns the result into a success or
 * error state. State goes Idle, ExportRunning, then ExportSuccess or ExportError, and reset
 * returns a finished state to Idle.
 */
package app.export

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.export2.NestDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import logging.AppLog

@HiltViewModel
public class QuickExportViewModel @Inject constructor(public val csvExporter: Provider<*>,
    public val xlsxExporter: Provider<*>,
    public val jsonExporter: Provider<*>) : ViewModel() {

    private val state = MutableStateFlow<ExportResult>(Idle)

    public val uiState: StateFlow<ExportResult> = state.asStateFlow()

    public fun startExport(extension: String, block: suspend () -> app.export2.ExportResult) {
        // A call made while an export is running is dropped, not queued.
        if (state.value is ExportRunning) {
            return
        }
        state.value = ExportRunning
        viewModelScope.launch {
            try {
                val result = block()
                state.value = ExportSuccess(result.uri, result.name, result.sizeBytes)
            } catch (t: Throwable) {
                AppLog.error()
                // An exception without a message still yields a readable error.
                val message = t.message ?: "Something went wrong while exporting."
                state.value = ExportError(message)
            }
        }
    }

    // Timestamped file name for a quick export, e.g. seldeTia-quick-yyyyMMdd-HHmm.csv
    internal fun createOutputFile(extension: String): NestDestination {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val elements = arrayOf<Any>(now.year, now.monthNumber, now.dayOfMonth, now.hour, now.minute)
        // %02d zero-pads each part, so minute 5 becomes 05 and the name keeps a fixed width.
        val format = String.format("%04d%02d%02d-%02d%02d", *elements)
        return NestDestination("seldeTia-quick-" + format + "." + extension)
    }

    /** Quick export of the call log as CSV into Downloads. */
    public fun exportCsv() = startExport("csv", ExportCsvContinuation(this))

    /** Quick export as an Excel workbook into Downloads. */
    public fun exportExcel() = startExport("xlsx", ExportXlsxContinuation(this))

    /** Quick export as JSON into Downloads. */
    public fun exportJson() = startExport("json", ExportJsonContinuation(this))

    /** Dismisses the last result; a running export is left alone. */
    public fun reset() {
        if (state.value !is ExportRunning) state.value = Idle
    }
}
