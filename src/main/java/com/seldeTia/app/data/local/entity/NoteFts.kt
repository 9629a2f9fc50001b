package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4

/**
 * External-content FTS4 index over notes.content.
 */
@Fts4(contentEntity = NoteEntity::class)
@Entity(tableName = "note_fts")
data class NoteFts(
    val content: String,
)
