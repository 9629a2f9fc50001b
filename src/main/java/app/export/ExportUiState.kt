/*
 * Holds an immutable snapshot of the export settings and status. The snackbar effects show error
 * and result, then copy each back to null.
 */
package app.export

import app.export2.ExportColumns
import app.export2.ExportResult

data class ExportUiState(
    val step: Int,
    val format: ExportFormat,
    val dateRange: DateRangeType,
    val scope: ExportScope,
    val columns: ExportColumns,
    val destination: ExportTarget,
    val isGenerating: Boolean,
    val error: String?,
    val result: ExportResult?
)
