/*
 * A failed ApiResult that carries a reason string and no success value.
 */
package app.calllog

data class Failure(
    val reason: String,
) : ApiResult<Nothing>
