/*
 * Records executed searches and streams the newest limit of them by executedAt. clear and
 * deleteAll run the same statement and empty the table.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.seldeTia.app.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM search_history ORDER BY executedAt DESC LIMIT ?")
    fun observeRecent(limit: Int): Flow<List<SearchHistoryEntity>>

    /**
     * Returns the generated row id.
     */
    @Insert
    suspend fun insert(entity: SearchHistoryEntity): Long

    @Query("DELETE FROM search_history WHERE id = ?")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM search_history")
    suspend fun clear()

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()
}
