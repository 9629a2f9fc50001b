/*
 * Suspend function object that deletes every search entry through the holder's search store.
 */
package app.settings2

import app.settings2.SettingsViewModel as SecondarySettingsHolder
import kotlinx.coroutines.CoroutineScope

class ClearSearchHistory(private val database: SecondarySettingsHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Any Throwable from the delete is caught and not rethrown, so the caller gets a
            // normal return.
            database.search.deleteAll()
        } catch (ex: Throwable) {
            Result.failure<Unit>(ex)
        }
    }
}
