package app.http

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

// A ContentMatcher that matches JSON contents
internal object JsonContentMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        // Plain application/json matches without any further checks.
        if (contentType.match(ContentType.Application.Json)) return true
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
