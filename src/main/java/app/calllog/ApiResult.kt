package app.calllog

/**
 * Outcome of an import: [Success], [PartialSuccess] or [Failure] (top-level classes of this
 * package).
 */
sealed interface ApiResult<out T>
