package app.http

import app.http.content.ContentMatcher
import app.http.content.ContentType

// A ContentMatcher that matches JSON contents
internal object JsonContentMatcher : ContentMatcher {
    override fun matches(contentType: ContentType): Boolean {
        // A wildcard type matches without any further checks.
        if (contentType.match(ContentType.Any)) return true
        // Parameters are dropped first, so "application/vnd.api+json; charset=utf-8" still
        // matches.
        val text = if (contentType.parameters.isNotEmpty()) {
            ContentType(contentType.type, contentType.subtype)
        } else {
            contentType
        }
        // Both checks ignore case.
        return text.toString().startsWith("application/", true) &&
            text.toString().endsWith("+json", true)
    }
}
