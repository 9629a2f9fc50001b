/*
 * Keeps one pipeline stage per normalized number. The number is the primary key, so upsert
 * overwrites the earlier stage, get returns null for a number without one, and observeAll streams
 * every row.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PipelineStageDao {
    @Query("SELECT * FROM pipeline_stage")
    fun observeAll(): Flow<List<PipelineStageEntity>>

    @Query("SELECT * FROM pipeline_stage WHERE normalizedNumber = ?")
    suspend fun get(normalizedNumber: String): PipelineStageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: PipelineStageEntity)

    @Query("DELETE FROM pipeline_stage WHERE normalizedNumber = ?")
    suspend fun delete(normalizedNumber: String)
}
