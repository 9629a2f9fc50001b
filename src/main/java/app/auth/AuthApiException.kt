/*
 * Exception for authentication failures that keeps the HTTP status in code; the constructor taking
 * a response builds its message from the error, the description in parentheses when non-null, and
 * the request's URL, headers and method.
 */
package app.auth

import io.github.jan.supabase.auth.exception.AuthErrorCode
import io.ktor.client.statement.HttpResponse as HttpResponseBase
import io.ktor.client.statement.request

class AuthApiException(error: String, val code: Int, message: String) : Exception(message) {

    constructor(errorCode: String, message: String, code: Int) : this(errorCode, code, message) {
        AuthErrorCode.entries
            .firstOrNull { it.value == errorCode }
    }

    constructor(
        error: String,
        response: HttpResponseBase,
        errorDescription: String?
    ) : this(
        error, response.status.value, """
        $error${errorDescription?.let { " ($it)" } ?: ""}
        URL: ${response.request.url}
        Headers: ${response.request.headers.entries().filterNot { it.key.equals("Authorization", ignoreCase = true) || it.key.equals("apikey", ignoreCase = true) }}
        Http Method: ${response.request.method.value}
    """.trimIndent()
    )
}
