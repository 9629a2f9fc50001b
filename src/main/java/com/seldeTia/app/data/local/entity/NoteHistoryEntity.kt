/*
 * Stores the content a note had before an edit, tied to the note by noteId.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "note_history")
data class NoteHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val noteId: Long,
    val previousContent: String,
    val savedAt: Long = System.currentTimeMillis(),
)
