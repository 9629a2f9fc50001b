/*
 * Stores note text per number, with creation and update times.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A note on a number, optionally attached to one call (no foreign key, so it outlives the call).
 */
@Entity(
    tableName = "notes",
    indices = [Index(value = ["callSystemId"]), Index(value = ["normalizedNumber"])],
)
/**
 * callSystemId stays null until the note is tied to a call, which is the case
 * NoteDao.attachOrphans looks for.
 */
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val callSystemId: Long? = null,
    val normalizedNumber: String,
    val content: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
