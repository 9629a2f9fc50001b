/*
 * Pairs a content converter with the content type it sends and a matcher for accepted types.
 */
package app.http

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.ContentConverter

internal class ContentEncoderConfig(
    val converter: ContentConverter,
    contentTypeToSend: ContentType,
    val contentMatcher: ContentTypeMatcher
) {
    val contentType: ContentType = contentTypeToSend
}
