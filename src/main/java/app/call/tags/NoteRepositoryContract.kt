/*
 * Declares note access: observe one number's notes, save a note and get a Long back, and delete
 * all of a number's notes.
 */
package app.call.tags

import app.calllog.Note
import kotlinx.coroutines.flow.Flow

/** Notes of a number; implemented by [NoteRepository]. */
interface NoteRepositoryContract {
    fun observeForNumber(normalizedNumber: String): Flow<List<Note>>

    suspend fun saveNote(note: Note): Long

    suspend fun deleteForNumber(normalizedNumber: String)
}
