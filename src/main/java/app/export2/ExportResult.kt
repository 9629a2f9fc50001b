package app.export2

import android.net.Uri

/** A written export file: its content [uri], display [name], size and MIME type. */
data class ExportResult(
    val uri: Uri,
    val name: String,
    val sizeBytes: Long,
    val mime: String,
)
