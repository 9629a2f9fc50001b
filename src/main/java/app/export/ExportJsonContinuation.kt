/*
 * Suspend lambda for the JSON quick export: casts the view model's JSON exporter to ExportSession
 * and exports into a timestamped json destination.
 */
package app.export

import app.export2.ExportResult
import com.seldeTia.app.data.export.ExportSession

class ExportJsonContinuation(private val viewModel: QuickExportViewModel) : suspend () -> ExportResult {
    override suspend operator fun invoke(): ExportResult {
        return (viewModel.jsonExporter.get() as ExportSession).export(viewModel.createOutputFile("json"))
    }
}
