package app.export

import app.export2.ExportColumns
import app.export2.ExportResult
import app.export2.ExportTimeout
import app.export2.StatsCalculator

class ExportCsvContinuation(private val viewModel: ExportViewModel) : suspend () -> ExportResult {
    override suspend operator fun invoke(): ExportResult {
        // Casts the handle's target to StatsCalculator; a different target type throws
        // ClassCastException, which the caller reports as an export error.
        return (viewModel.csvExporter.target as StatsCalculator).exportCsv(ExportTimeout(), ExportColumns(), viewModel.createOutputFile("csv"))
    }
}
