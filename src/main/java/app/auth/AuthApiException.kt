package app.auth

import app.errors.AuthErrorCode
import app.http.response.HttpResponseBase
import app.http.HttpResponses

/**
 * The public code is the HTTP status for the response-based constructor; the error string only
 * feeds the message, it is not stored.
 */
class AuthApiException(error: String, val code: Int, message: String) : Exception(message) {

    constructor(errorCode: String, message: String, code: Int) : this(errorCode, code, message) {
        AuthErrorCode.entries
            .firstOrNull { it.value == errorCode }
    }

    /**
     * The message appends the description in parentheses when present, then the request URL,
     * headers and method taken from the response.
     */
    constructor(
        error: String,
        response: HttpResponseBase,
        errorDescription: String?
    ) : this(
        error, response.status.code, """
        $error${errorDescription?.let { " ($it)" } ?: ""}
        URL: ${HttpResponses.request(response).url}
        Headers: ${HttpResponses.request(response).headers.entries()}
        Http Method: ${HttpResponses.request(response).method.value}
    """.trimIndent()
    )
}
