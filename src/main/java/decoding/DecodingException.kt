package decoding

import io.ktor.serialization.ContentConvertException

/**
 * Thrown when decoding content fails.
 *
 * @param message describes the failure.
 * @param cause is the exception that caused this failure.
 */
class DecodingException(
    message: String,
    cause: Throwable?
): ContentConvertException(
    message = message,
    cause = cause)
