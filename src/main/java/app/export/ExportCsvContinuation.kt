/*
 * Suspend lambda for the CSV quick export: casts the view model's CSV exporter to StatsCalculator
 * and exports into a timestamped csv destination.
 */
package app.export

import app.export2.ExportColumns
import app.export2.ExportResult
import app.export2.ExportTimeout
import app.export2.StatsCalculator

class ExportCsvContinuation(private val viewModel: QuickExportViewModel) : suspend () -> ExportResult {
    override suspend operator fun invoke(): ExportResult {
        return (viewModel.csvExporter.get() as StatsCalculator).export(ExportTimeout(), ExportColumns(), viewModel.createOutputFile("csv"))
    }
}
