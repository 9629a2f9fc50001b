package app.calllog

/**
 * Partial success — some rows accepted, some rejected.
 *
 * `firstErrorMessage` is the message of the first failure, if any.
 */
data class PartialSuccess<T>(
    val insertedCount: Int,
    val skippedCount: Int,
    val totalCount: Int,
    val firstErrorMessage: String?,
) : ApiResult<T>
