/*
 * Finished-export state with the written file's uri, name and byte size.
 */
package app.export

import android.net.Uri

internal data class ExportSuccess(
    val uri: Uri,
    val fileName: String,
    val sizeBytes: Long,
) : ExportResult {
    override fun toString(): String = "Success(uri=$uri, fileName=$fileName, sizeBytes=$sizeBytes)"
}
