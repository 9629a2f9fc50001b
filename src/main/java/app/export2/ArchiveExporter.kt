package app.export2

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import app.call.score.InsightsRepository
import app.export.ExportFormat

/**
 * PDF exporter, drawn with Android's [PdfDocument]: a title with the window's totals, then one line
 * per call (date, contact, type, duration, tags) over as many A4 pages as needed.
 */
class ArchiveExporter(
    private val callStatsRepository: CallStatsRepository,
    private val insightsRepository: InsightsRepository,
) {

    suspend fun export(timeout: ExportTimeout, destination: ExportDestination): ExportResult {
        val rows = callStatsRepository.collectCalls(timeout)
        val window = timeout.window
        val callDao = insightsRepository.callDao
        val summary = listOf(
            "Calls: ${callDao.totalCount(window.start, window.end)}",
            "Total duration: ${callDao.totalDuration(window.start, window.end)} s",
            "Missed calls: ${callDao.missedCount(window.start, window.end)}",
        )
        return callStatsRepository.writeToDestination(destination, ExportFormat.Pdf.mimeType) { out ->
            val document = PdfDocument()
            try {
                writePdf(document, rows, summary)
                document.writeTo(out)
            } finally {
                document.close()
            }
        }
    }

    private fun writePdf(document: PdfDocument, rows: List<CallExportRow>, summary: List<String>) {
        val text = Paint().apply { textSize = 9f; isAntiAlias = true }
        val bold = Paint(text).apply { typeface = Typeface.DEFAULT_BOLD }
        val title = Paint(bold).apply { textSize = 16f }
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        var y = MARGIN + 16f
        page.canvas.drawText("Call log export", MARGIN, y, title)
        y += 20f
        for (line in summary) {
            page.canvas.drawText(line, MARGIN, y, text)
            y += LINE
        }
        y += LINE
        fun header() {
            COLUMNS.forEachIndexed { i, label -> page.canvas.drawText(label, COLUMN_X[i], y, bold) }
            y += LINE
        }
        header()
        for (row in rows) {
            if (y > PAGE_HEIGHT - MARGIN) {
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                y = MARGIN + 10f
                header()
            }
            val call = row.call
            val values = listOf(
                formatExportDate(call.date.toEpochMilliseconds()),
                row.contactName ?: call.rawNumber,
                call.typeLabel(),
                "${call.durationSec} s",
                row.tags.joinToString(", ") { it.name },
            )
            values.forEachIndexed { i, value ->
                val width = (if (i + 1 < COLUMN_X.size) COLUMN_X[i + 1] else PAGE_WIDTH - MARGIN) - COLUMN_X[i] - 6f
                page.canvas.drawText(fit(value, width, text), COLUMN_X[i], y, text)
            }
            y += LINE
        }
        document.finishPage(page)
    }

    /** [value] cut to [width] points, with an ellipsis when shortened. */
    private fun fit(value: String, width: Float, paint: Paint): String {
        if (paint.measureText(value) <= width) return value
        var end = value.length
        while (end > 0 && paint.measureText(value, 0, end) + paint.measureText("…") > width) end--
        return value.substring(0, end) + "…"
    }

    private companion object {
        const val PAGE_WIDTH = 595
        const val PAGE_HEIGHT = 842
        const val MARGIN = 36f
        const val LINE = 14f
        val COLUMNS = listOf("Date", "Contact", "Type", "Duration", "Tags")
        val COLUMN_X = floatArrayOf(MARGIN, 130f, 290f, 350f, 410f)
    }
}
