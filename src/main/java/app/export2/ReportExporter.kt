package app.export2

import app.export.ExportFormat

/** vCard exporter: one card (vCard 3.0) per number called in the window, with its tags and notes. */
class ReportExporter(private val callStatsRepository: CallStatsRepository) {

    suspend fun export(timeout: ExportTimeout, destination: ExportDestination): ExportResult {
        val byNumber = callStatsRepository.collectCalls(timeout).groupBy { it.call.normalizedNumber }
        val text = buildString {
            for ((_, rows) in byNumber) {
                val latest = rows.first()
                val name = rows.firstNotNullOfOrNull { it.contactName } ?: latest.call.rawNumber
                val tags = rows.flatMap { it.tags }.map { it.name }.distinct()
                val notes = rows.flatMap { it.notes }.map { it.content }.distinct()
                append("BEGIN:VCARD\r\n")
                append("VERSION:3.0\r\n")
                append("FN:").append(escape(name)).append("\r\n")
                append("N:").append(escape(name)).append(";;;;\r\n")
                append("TEL;TYPE=CELL:").append(escape(latest.call.rawNumber)).append("\r\n")
                if (tags.isNotEmpty()) append("CATEGORIES:").append(tags.joinToString(",") { escape(it) }).append("\r\n")
                if (notes.isNotEmpty()) append("NOTE:").append(escape(notes.joinToString("\n"))).append("\r\n")
                append("END:VCARD\r\n")
            }
        }
        return callStatsRepository.writeToDestination(destination, ExportFormat.Vcard.mimeType) { out ->
            out.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    /** vCard text escaping: backslash, comma, semicolon and line breaks. */
    private fun escape(value: String): String = value
        .replace("\\", "\\\\")
        .replace(",", "\\,")
        .replace(";", "\\;")
        .replace("\r\n", "\\n")
        .replace("\n", "\\n")
}
