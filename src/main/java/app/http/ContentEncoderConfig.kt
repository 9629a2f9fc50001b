package app.http

import app.http.content.ContentConverter
import app.http.content.ContentMatcher
import app.http.content.ContentType

internal class ContentEncoderConfig(
    val converter: ContentConverter,
    contentTypeToSend: ContentType,
    val contentMatcher: ContentMatcher
) {
    /**
     * This exposes the constructor argument unchanged under the name contentType.
     */
    val contentType: ContentType = contentTypeToSend
}
