/*
 * Room access to filter_presets: an ordered stream, single-row lookup, and insert, update and
 * delete of saved filters whose criteria are stored as a JSON string.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by the shared [app.calls2.RoomDaoImpl] (mode 1); getById/observeAll share their
 * signature with [AutoTagRuleDao] (FilterPresetEntity? / Flow of List<FilterPresetEntity> at run
 * time).
 */
@Dao
interface FilterPresetDao {
    /**
     * Same order as the auto-tag rules: sortOrder ascending, newest first among ties.
     */
    @Query("SELECT * FROM filter_presets ORDER BY sortOrder ASC, createdAt DESC")
    fun observeAll(): Flow<Any>

    /**
     * Typed Any?, so callers cast to FilterPresetEntity; null when no row has the id.
     */
    @Query("SELECT * FROM filter_presets WHERE id = ?")
    suspend fun getById(id: Long): Any?

    @Insert
    suspend fun insert(entity: FilterPresetEntity): Long

    /**
     * Matches on the primary key. The insert above has no REPLACE strategy, so inserting an entity
     * whose id already exists fails with a constraint error; existing presets go through update.
     */
    @Update
    suspend fun update(entity: FilterPresetEntity)

    @Delete
    suspend fun delete(entity: FilterPresetEntity)
}
