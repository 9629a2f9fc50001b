package app.export2

import android.net.Uri

/** Where an exporter writes its file. */
sealed class ExportDestination

/** A new file named [fileName] in the Downloads folder. */
data class NestDestination(val fileName: String) : ExportDestination()

/** A document the user picked through the system picker; it is overwritten. */
data class UriDestination(val uri: Uri) : ExportDestination()
