/*
 * Lets the resolver look up one number's metadata, with null when there is none.
 */
package domain

import app.calllog.ContactMeta

/** Stored contact metadata of one number, as CallContextResolver reads it. */
interface ContactSource {
    suspend fun findByNumber(number: String): ContactMeta?
}
