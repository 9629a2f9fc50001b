package decoding

import app.auth.StatusException

/**
 * Thrown when decoding content fails.
 *
 * @param message describes the failure.
 * @param cause is the exception that caused this failure.
 */
class DecodingException(
    message: String,
    cause: Throwable?
): StatusException(
    message = message,
    cause = cause)
