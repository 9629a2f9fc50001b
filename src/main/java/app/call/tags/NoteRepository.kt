/*
 * Stores notes per number and keeps a short history of each note's previous content. saveNote
 * records history before writing the note itself.
 */
package app.call.tags

import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.entity.NoteHistoryEntity
import app.calllog.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class NoteRepository(val dao: NoteDao) : NoteRepositoryContract {
    override fun observeForNumber(normalizedNumber: String): Flow<List<Note>> =
        CollectorWrapperT(dao.observeForNumber(normalizedNumber), 11)

    override suspend fun deleteForNumber(normalizedNumber: String) {
        // Takes a single snapshot with first() and deletes its rows one at a time, so notes added
        // after the snapshot remain.
        dao.observeForNumber(normalizedNumber).first().forEach { dao.delete(it) }
    }

    override suspend fun saveNote(note: Note): Long {
        // An id of 0 marks a new note, so no lookup is made and no history is written.
        val existing = if (note.id != 0L) dao.getById(note.id) else null

        // Keep the previous content as history only when it actually changed.
        if (existing != null && existing.content != note.content) {
            dao.insertHistory(
                NoteHistoryEntity(
                    noteId = existing.id,
                    previousContent = existing.content,
                ),
            )
            // History for this note is pruned to the 5 entries the DAO keeps.
            dao.pruneHistory(noteId = existing.id, keep = 5)
        }

        // Returns the DAO's insert result for the note entity.
        return dao.insert(note.toEntity())
    }
}
