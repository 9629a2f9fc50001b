/*
 * Lets the resolver observe calls by number without depending on a concrete store.
 */
package domain

import app.calllog.Call
import kotlinx.coroutines.flow.Flow

/** Calls of one number, newest first, as CallContextResolver reads them. */
interface CallSource {
    fun observeForNumber(number: String): Flow<List<Call>>
}
