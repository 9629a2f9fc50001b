/*
 * Stores a named, ordered filter preset whose filter is kept as JSON text in filterJson.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filter_presets")
data class FilterPresetEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val filterJson: String,
    val sortOrder: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
)
