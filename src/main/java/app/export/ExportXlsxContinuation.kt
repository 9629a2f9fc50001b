/*
 * Suspend lambda for the Excel quick export: casts the view model's xlsx exporter to SheetExporter
 * and exports into a timestamped xlsx destination.
 */
package app.export

import app.export2.ExportColumns
import app.export2.ExportResult
import app.export2.ExportTimeout
import app.export2.SheetExporter

class ExportXlsxContinuation(private val viewModel: QuickExportViewModel) : suspend () -> ExportResult {
    override suspend operator fun invoke(): ExportResult {
        return (viewModel.xlsxExporter.get() as SheetExporter).export(ExportTimeout(), ExportColumns(), viewModel.createOutputFile("xlsx"))
    }
}
