/*
 * Remembers app versions the user chose to skip. isSkipped asks whether a version code has a row.
 * Inserting a version already present replaces its row, so only its skippedAt changes.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SkippedUpdateDao {
    @Query("SELECT * FROM skipped_updates ORDER BY skippedAt DESC")
    fun observeAll(): Flow<List<SkippedUpdateEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM skipped_updates WHERE versionCode = ?)")
    suspend fun isSkipped(versionCode: Int): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SkippedUpdateEntity)

    @Query("DELETE FROM skipped_updates")
    suspend fun deleteAll()
}
