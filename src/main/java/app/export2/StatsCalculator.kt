package app.export2

import app.export.ExportFormat

/** CSV exporter: one row per call of the window, with the chosen columns. */
class StatsCalculator(private val callStatsRepository: CallStatsRepository) {

    suspend fun export(timeout: ExportTimeout, columns: ExportColumns, destination: ExportDestination): ExportResult {
        val rows = callStatsRepository.collectCalls(timeout)
        val text = buildString {
            appendRow(columns.headers().map(::parse))
            for (row in rows) {
                appendRow(columns.cells(row).map { parse(it?.toString() ?: "") })
            }
        }
        return callStatsRepository.writeToDestination(destination, ExportFormat.Csv.mimeType) { out ->
            out.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    private fun StringBuilder.appendRow(fields: List<String>) {
        fields.joinTo(this, ",")
        append("\r\n")
    }

    companion object {
        /** One CSV field: quoted (quotes doubled) when it holds a comma, quote or line break. */
        fun parse(value: String): String =
            if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
                "\"" + value.replace("\"", "\"\"") + "\""
            } else {
                value
            }
    }
}
