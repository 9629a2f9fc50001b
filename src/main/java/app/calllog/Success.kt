package app.calllog

/**
 * Full success, carrying the result value.
 */
data class Success<T>(
    val data: T,
) : ApiResult<T>
