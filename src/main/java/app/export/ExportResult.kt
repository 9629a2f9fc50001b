package app.export

/** State of a quick export: [Idle], [ExportRunning], [ExportSuccess] or [ExportError]. */
sealed interface ExportResult

/** Nothing exported yet (or the last result was dismissed). */
data object Idle : ExportResult

/** An export is being written. */
data object ExportRunning : ExportResult
