package app.export2

import app.call.score.InsightsRepository
import app.export.ExportFormat
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/** Excel exporter: a "Calls" sheet with the chosen columns and a "Summary" sheet of window totals. */
class SheetExporter(
    private val callStatsRepository: CallStatsRepository,
    private val insightsRepository: InsightsRepository,
) {

    suspend fun export(timeout: ExportTimeout, columns: ExportColumns, destination: ExportDestination): ExportResult {
        val rows = callStatsRepository.collectCalls(timeout)
        val window = timeout.window
        val callDao = insightsRepository.callDao
        val summary = listOf<Pair<String, Any>>(
            "Calls" to callDao.totalCount(window.start, window.end),
            "Total duration (s)" to callDao.totalDuration(window.start, window.end),
            "Missed calls" to callDao.missedCount(window.start, window.end),
        )
        val topNumbers = callDao.topByCount(window.start, window.end, 10)
        return callStatsRepository.writeToDestination(destination, ExportFormat.Excel.mimeType) { out ->
            XSSFWorkbook().use { workbook ->
                val headerStyle = workbook.createCellStyle().apply {
                    setFont(workbook.createFont().apply { bold = true })
                }
                val calls = workbook.createSheet("Calls")
                writeRow(calls, 0, columns.headers(), headerStyle)
                rows.forEachIndexed { index, row -> writeRow(calls, index + 1, columns.cells(row), null) }
                calls.createFreezePane(0, 1)
                for (i in columns.headers().indices) calls.setColumnWidth(i, 20 * 256)

                val totals = workbook.createSheet("Summary")
                var r = 0
                for ((label, value) in summary) writeRow(totals, r++, listOf(label, value), null)
                r++
                writeRow(totals, r++, listOf("Top numbers", "Calls", "Duration (s)"), headerStyle)
                for (top in topNumbers) writeRow(totals, r++, listOf(top.normalizedNumber, top.callCount, top.totalDuration), null)
                totals.setColumnWidth(0, 24 * 256)
                totals.setColumnWidth(1, 14 * 256)
                totals.setColumnWidth(2, 14 * 256)

                workbook.write(out)
            }
        }
    }

    private fun writeRow(sheet: Sheet, index: Int, values: List<Any?>, style: CellStyle?) {
        val row = sheet.createRow(index)
        values.forEachIndexed { column, value ->
            val cell = row.createCell(column)
            when (value) {
                null -> cell.setBlank()
                is Number -> cell.setCellValue(value.toDouble())
                else -> cell.setCellValue(value.toString())
            }
            if (style != null) cell.cellStyle = style
        }
    }
}
