/*
 * Failed-export state carrying the message the UI shows.
 */
package app.export

internal data class ExportError(val reason: String) : ExportResult {
    override fun toString(): String = "Error(reason=$reason)"
}
