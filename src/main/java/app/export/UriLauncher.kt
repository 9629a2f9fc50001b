/*
 * Hands an exported file's uri to other apps through a system chooser, either to view it or to
 * send it. Both intents grant read permission so the chosen app can open the uri.
 */
package app.export

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class UriLauncher(
    private val context: Context,
    private val mode: Int,
) : (Uri) -> Unit {
    // Mode 0 opens the file in a viewer; any other mode shares it.
    override fun invoke(uri: Uri) {
        val intent = when (mode) {
            0 -> Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, context.contentResolver.getType(uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            else -> Intent(Intent.ACTION_SEND).apply {
                type = context.contentResolver.getType(uri) ?: "*/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        // runCatching swallows a failure to start the chooser, for example when no app matches, so
        // the caller gets no signal.
        runCatching { context.startActivity(Intent.createChooser(intent, null)) }
    }
}
