/*
 * Room access to contact_meta, which holds one row per normalized number with per-number totals, a
 * lead score, and system-contact and auto-save state. Reads are one-shot lookups or Flows mostly
 * ordered by latest call. Writes either replace whole rows or set only the auto-save columns.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.calls2.LeadScoreRow
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactMetaDao {
    @Query("SELECT * FROM contact_meta WHERE normalizedNumber = ?")
    suspend fun getByNumber(normalizedNumber: String): ContactMetaEntity?

    @Query("SELECT * FROM contact_meta WHERE normalizedNumber = ?")
    fun observeByNumber(normalizedNumber: String): Flow<ContactMetaEntity?>

    /**
     * Most recent last call first; ExportSession reads the first emission of this Flow for
     * exports.
     */
    @Query("SELECT * FROM contact_meta ORDER BY lastCallDate DESC")
    fun observeAll(): Flow<List<ContactMetaEntity>>

    @Query("SELECT * FROM contact_meta WHERE isInSystemContacts = 0 ORDER BY lastCallDate DESC")
    fun observeUnsaved(): Flow<List<ContactMetaEntity>>

    @Query("SELECT * FROM contact_meta ORDER BY computedLeadScore DESC, lastCallDate DESC LIMIT ?")
    fun observeTopLeads(limit: Int): Flow<List<ContactMetaEntity>>

    @Query("SELECT * FROM contact_meta WHERE isAutoSaved = 1 ORDER BY autoSavedAt DESC")
    fun observeAutoSaved(): Flow<List<ContactMetaEntity>>

    /**
     * Only the score column is selected and mapped onto LeadScoreRow; the inclusive range applies
     * to lastCallDate.
     */
    @Query("SELECT computedLeadScore FROM contact_meta WHERE lastCallDate BETWEEN ? AND ?")
    suspend fun scoresInRange(start: Long, end: Long): List<LeadScoreRow>

    @Query("SELECT COUNT(*) FROM contact_meta WHERE isInSystemContacts = 0 AND lastCallDate BETWEEN ? AND ?")
    suspend fun unsavedCountInRange(start: Long, end: Long): Int

    /**
     * REPLACE overwrites every column of an existing row with the same normalized number.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(meta: ContactMetaEntity)

    @Update
    suspend fun update(meta: ContactMetaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(metas: List<ContactMetaEntity>)

    @Query("DELETE FROM contact_meta WHERE normalizedNumber = ?")
    suspend fun deleteByNumber(normalizedNumber: String)

    /**
     * Parameters are bound by name, so their order in the signature doesn't have to match the SQL.
     */
    @Query("UPDATE contact_meta SET isAutoSaved = :isAutoSaved, autoSavedAt = :autoSavedAt, autoSavedFormat = :format WHERE normalizedNumber = :normalizedNumber")
    suspend fun markAutoSaved(isAutoSaved: Boolean, autoSavedAt: Long?, format: String?, normalizedNumber: String)
}
