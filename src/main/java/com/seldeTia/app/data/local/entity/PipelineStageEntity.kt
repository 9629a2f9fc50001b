/*
 * Stores the current pipeline stage key for one normalized number, with its update time.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pipeline_stage")
data class PipelineStageEntity(
    @PrimaryKey val normalizedNumber: String,
    val stageKey: String,
    val updatedAt: Long = System.currentTimeMillis(),
)
