package app.http

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

// A ContentMatcher that matches JSON contents
internal object JsonContentMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        // A wildcard type matches without any further checks.
        if (contentType.match(ContentType.Any)) return true
        // Parameters are dropped first, so "application/vnd.api+json; charset=utf-8" still
        // matches.
        val text = if (contentType.parameters.isNotEmpty()) {
            ContentType(contentType.contentType, contentType.contentSubtype)
        } else {
            contentType
        }
        // Both checks ignore case.
        return text.toString().startsWith("application/", true) &&
            text.toString().endsWith("+json", true)
    }
}
