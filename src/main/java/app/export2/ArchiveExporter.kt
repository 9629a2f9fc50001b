/*
 * Exports calls to a PDF. export gathers rows from CallStatsRepository and three totals from the
 * call DAO for the same window. It then has writePdf write into the output that writeToDestination
 * opens for the PDF mime type. writePdf lays text out from the top with a running y, and starts a
 * new A4 page with a repeated header when a row passes the bottom margin. Each cell goes through
 * encodable and then fit, so characters the Helvetica fonts can't write become '?' and long text
 * is clipped to its column.
 */
package app.export2

import app.call.score.InsightsRepository
import app.export.ExportFormat
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.font.encoding.GlyphList
import org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding

/**
 * PDF exporter, written with PDFBox (Apache licence): a title with the window's totals, then one
 * line per call (date, contact, type, duration, tags) over as many A4 pages as needed.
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
        // use closes the document after save, even when writing throws.
        return callStatsRepository.writeToDestination(destination, ExportFormat.Pdf.mimeType) { out ->
            PDDocument().use { document ->
                writePdf(document, rows, summary)
                document.save(out)
            }
        }
    }

    private fun writePdf(document: PDDocument, rows: List<CallExportRow>, summary: List<String>) {
        val text = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        val bold = PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD)
        // page and stream are vars because the nested draw and header functions read them at call
        // time. Reassigning them at a page break sends later text to the new page.
        var page = PDPage(PDRectangle.A4).also(document::addPage)
        var stream = PDPageContentStream(document, page)
        // PDF coordinates start at the bottom left; y is kept as the distance from the top.
        var y = MARGIN + 16f
        fun draw(value: String, x: Float, font: PDFont, size: Float) {
            stream.beginText()
            stream.setFont(font, size)
            // Turns y, the distance from the top, into PDF's bottom-up coordinate: on A4 (about
            // 842 pt tall), a y of 52 puts the baseline near 790.
            stream.newLineAtOffset(x, page.mediaBox.height - y)
            stream.showText(value)
            stream.endText()
        }
        draw("Call log export", MARGIN, bold, 16f)
        y += 20f
        for (line in summary) {
            draw(line, MARGIN, text, SIZE)
            y += LINE
        }
        y += LINE
        fun header() {
            COLUMNS.forEachIndexed { i, label -> draw(label, COLUMN_X[i], bold, SIZE) }
            y += LINE
        }
        header()
        for (row in rows) {
            // A new page starts once y passes about 806 pt on A4. The title, summary and header
            // bring y to 142, so 48 rows fit on the first page. Later pages restart at 46, the
            // header moves rows to 60, and 54 rows fit.
            if (y > page.mediaBox.height - MARGIN) {
                // Each page's content stream is closed before the next is opened and before
                // saving, which is also why the last one is closed after the loop.
                stream.close()
                page = PDPage(PDRectangle.A4).also(document::addPage)
                stream = PDPageContentStream(document, page)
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
                val width = (if (i + 1 < COLUMN_X.size) COLUMN_X[i + 1] else page.mediaBox.width - MARGIN) - COLUMN_X[i] - 6f
                draw(fit(encodable(value), width, text), COLUMN_X[i], text, SIZE)
            }
            y += LINE
        }
        stream.close()
    }

    /** [value] with the characters the standard fonts can't write (outside WinAnsi) as '?'. */
    private fun encodable(value: String): String = value.map { c ->
        if (WinAnsiEncoding.INSTANCE.contains(GlyphList.getAdobeGlyphList().codePointToName(c.code))) c else '?'
    }.joinToString("")

    /** [value] cut to [width] points, with an ellipsis when shortened. */
    private fun fit(value: String, width: Float, font: PDFont): String {
        // getStringWidth works in thousandths of an em, so dividing by 1000 and multiplying by the
        // 9 pt size gives points.
        fun widthOf(s: String) = font.getStringWidth(s) / 1000f * SIZE
        if (widthOf(value) <= width) return value
        var end = value.length
        // Drops one character at a time until the text plus the ellipsis fits. If nothing fits,
        // end reaches 0 and only the ellipsis remains.
        while (end > 0 && widthOf(value.substring(0, end) + "…") > width) end--
        return value.substring(0, end) + "…"
    }

    private companion object {
        const val MARGIN = 36f
        const val LINE = 14f
        const val SIZE = 9f
        val COLUMNS = listOf("Date", "Contact", "Type", "Duration", "Tags")
        val COLUMN_X = floatArrayOf(MARGIN, 130f, 290f, 350f, 410f)
    }
}
