/*
 * Suspend function object that clears all notes, then all note history, through the holder's notes
 * store.
 */
package app.settings2

import app.settings2.SettingsViewModel as SecondarySettingsHolder
import kotlinx.coroutines.CoroutineScope

class ClearNotesAndHistory(private val database: SecondarySettingsHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If this delete throws, the history delete is skipped and note history stays as it
            // was.
            database.notes.deleteAll()
            database.notes.deleteAllHistory()
        } catch (ex: Throwable) {
            Result.failure<Unit>(ex)
        }
    }
}
