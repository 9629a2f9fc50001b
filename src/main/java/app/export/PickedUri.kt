/*
 * An ExportTarget variant that carries one Uri as the export destination.
 */
package app.export

import android.net.Uri

data class PickedUri(
    val uri: Uri
) : ExportTarget()
