/*
 * Reads and writes notes and their edit history in Room. Notes are looked up by id, by normalized
 * number or by call. The observe queries return Flows that emit again whenever the queried table
 * changes. History rows are added one per edit and trimmed per note with pruneHistory.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.NoteHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {
    /** REPLACE: edits of an existing note go through here too. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(note: NoteEntity): Long

    @Update
    suspend fun update(note: NoteEntity)

    @Delete
    suspend fun delete(note: NoteEntity)

    /**
     * Returns null when no note has this id.
     */
    @Query("SELECT * FROM notes WHERE id = ?")
    suspend fun getById(id: Long): NoteEntity?

    @Query("SELECT * FROM notes WHERE normalizedNumber = ? ORDER BY createdAt DESC")
    fun observeForNumber(normalizedNumber: String): Flow<List<NoteEntity>>

    @Query("SELECT * FROM notes WHERE callSystemId = ? ORDER BY createdAt DESC")
    fun observeForCall(callSystemId: Long): Flow<List<NoteEntity>>

    @Query("SELECT * FROM note_history WHERE noteId = ? ORDER BY savedAt DESC")
    fun observeHistory(noteId: Long): Flow<List<NoteHistoryEntity>>

    @Query("SELECT * FROM notes ORDER BY createdAt DESC")
    suspend fun getAll(): List<NoteEntity>

    @Query("SELECT COUNT(*) FROM notes")
    suspend fun count(): Int

    @Insert
    suspend fun insertHistory(entry: NoteHistoryEntity)

    /**
     * Keeps the newest keep entries of one note by savedAt and deletes the rest. With keep = 3 and
     * five entries, the two oldest go. keep = 0 empties the note's history, because the inner
     * LIMIT then selects nothing.
     */
    @Query("DELETE FROM note_history WHERE noteId = :noteId AND id NOT IN (SELECT id FROM note_history WHERE noteId = :noteId ORDER BY savedAt DESC LIMIT :keep)")
    suspend fun pruneHistory(noteId: Long, keep: Int)

    @Query("DELETE FROM note_history")
    suspend fun deleteAllHistory()

    @Query("DELETE FROM notes")
    suspend fun deleteAll()

    @Query("DELETE FROM notes WHERE callSystemId = ?")
    suspend fun deleteForCall(callSystemId: Long)

    /**
     * Links notes that have no call yet to callSystemId when their number matches and createdAt
     * lies in from..to, both ends inclusive. Returns how many notes changed, 0 when none matched.
     */
    @Query("UPDATE notes SET callSystemId = ? WHERE callSystemId IS NULL AND normalizedNumber = ? AND createdAt BETWEEN ? AND ?")
    suspend fun attachOrphans(callSystemId: Long, normalizedNumber: String, from: Long, to: Long): Int
}
