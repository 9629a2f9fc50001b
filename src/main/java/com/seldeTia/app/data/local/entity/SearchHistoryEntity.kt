/*
 * Stores one executed search query with the time it ran. Ids are generated on insert.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val executedAt: Long = System.currentTimeMillis(),
)
