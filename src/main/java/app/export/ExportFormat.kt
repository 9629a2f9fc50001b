/*
 * Five export formats, each with the extension used in the suggested file name and the MIME type
 * used for the document picker and the open-with intent.
 */
package app.export

/** File format of a full export, with the file extension and MIME type it is written with. */
enum class ExportFormat(val extension: String, val mimeType: String) {
    Excel("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    Csv("csv", "text/csv"),
    Vcard("vcf", "text/x-vcard"),
    Json("json", "application/json"),
    Pdf("pdf", "application/pdf"),
}

/** MIME type a viewer is asked to open a file of [format] with. */
fun mimeTypeOf(format: ExportFormat): String = format.mimeType
