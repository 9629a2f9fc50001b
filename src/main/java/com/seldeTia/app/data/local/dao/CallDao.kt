/*
 * Room queries over the calls table. Most of them exclude rows whose deletedAt is set, so
 * soft-deleted calls stay stored but drop out of lists, searches and statistics. Observing methods
 * return Flows that re-run when their tables change, while suspend methods do one-shot reads and
 * targeted updates keyed by systemId or normalizedNumber. The statistics queries take a start and
 * end in epoch milliseconds and use BETWEEN, which includes both bounds.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import app.calls2.CallAggregates
import app.calls2.DailyCountRow
import app.calls2.TopNumberRow
import app.calls2.TypeCountRow
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CallDao {
    /**
     * REPLACE deletes any existing row with the same systemId and inserts the new one, so every
     * column, bookmarks and follow-ups included, takes the passed entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(call: CallEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(calls: List<CallEntity>)

    @Update
    suspend fun update(call: CallEntity)

    @Query("SELECT * FROM calls WHERE systemId = ?")
    suspend fun getById(systemId: Long): CallEntity?

    @Query("SELECT * FROM calls WHERE systemId = ?")
    fun observeById(systemId: Long): Flow<CallEntity?>

    /**
     * The open follow-up with the earliest date for the number: set, not done and not deleted;
     * null when there is none.
     */
    @Query("SELECT * FROM calls WHERE normalizedNumber = ? AND followUpDate IS NOT NULL AND followUpDoneAt IS NULL AND deletedAt IS NULL ORDER BY followUpDate ASC LIMIT 1")
    suspend fun activeFollowUpForNumber(normalizedNumber: String): CallEntity?

    @Query("SELECT * FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL ORDER BY date DESC LIMIT 1")
    suspend fun latestForNumber(normalizedNumber: String): CallEntity?

    @Query("SELECT * FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL ORDER BY date DESC")
    fun observeForNumber(normalizedNumber: String): Flow<List<CallEntity>>

    /**
     * The Flow re-runs when calls, contact_meta or call-tag links change, so the query may join
     * those tables; it must select full calls rows to map onto CallEntity.
     */
    @RawQuery(observedEntities = [CallEntity::class, ContactMetaEntity::class, CallTagCrossRef::class])
    fun observeRaw(query: SupportSQLiteQuery): Flow<List<CallEntity>>

    /**
     * The left join counts a number as unsaved both when it has no contact_meta row and when its
     * row says it is not in system contacts.
     */
    @Query("SELECT c.* FROM calls c LEFT JOIN contact_meta m ON m.normalizedNumber = c.normalizedNumber WHERE c.date >= ? AND c.deletedAt IS NULL AND (m.normalizedNumber IS NULL OR m.isInSystemContacts = 0) ORDER BY c.date DESC")
    fun observeUnsavedSince(sinceMillis: Long): Flow<List<CallEntity>>

    @Query("SELECT * FROM calls WHERE followUpDate IS NOT NULL AND followUpDoneAt IS NULL AND deletedAt IS NULL ORDER BY followUpDate ASC")
    fun observePendingFollowUps(): Flow<List<CallEntity>>

    @Query("SELECT * FROM calls WHERE isBookmarked = 1 AND deletedAt IS NULL ORDER BY date DESC")
    fun observeBookmarked(): Flow<List<CallEntity>>

    @Query("SELECT * FROM calls WHERE deletedAt IS NULL ORDER BY date DESC LIMIT ?")
    fun observeRecent(limit: Int): Flow<List<CallEntity>>

    @Query("SELECT * FROM calls WHERE leadScore >= ? AND deletedAt IS NULL ORDER BY leadScore DESC, date DESC")
    fun observeHotLeads(minScore: Int): Flow<List<CallEntity>>

    /**
     * Each calls row is paired with its call_fts row by rowid; the argument uses FTS MATCH syntax,
     * not LIKE patterns.
     */
    @Query("SELECT calls.* FROM calls JOIN call_fts ON calls.rowid = call_fts.rowid WHERE call_fts MATCH ? AND calls.deletedAt IS NULL ORDER BY calls.date DESC")
    fun search(match: String): Flow<List<CallEntity>>

    /**
     * No deletedAt filter here: soft-deleted calls are included.
     */
    @Query("SELECT * FROM calls ORDER BY date DESC")
    suspend fun getAll(): List<CallEntity>

    /**
     * Also includes soft-deleted calls for the number.
     */
    @Query("SELECT * FROM calls WHERE normalizedNumber = ? ORDER BY date DESC")
    suspend fun getForNumber(normalizedNumber: String): List<CallEntity>

    @Query("SELECT * FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL ORDER BY date DESC")
    suspend fun getInRange(start: Long, end: Long): List<CallEntity>

    /**
     * Setting a follow-up clears followUpDoneAt, so a follow-up that was marked done becomes
     * pending again.
     */
    @Query("UPDATE calls SET followUpDate = :followUpAt, followUpTime = :minuteOfDay, followUpNote = :note, followUpDoneAt = NULL, updatedAt = :now WHERE systemId = :systemId")
    suspend fun setFollowUp(systemId: Long, followUpAt: Long?, minuteOfDay: Int?, note: String?, now: Long)

    @Query("UPDATE calls SET isBookmarked = :isBookmarked, bookmarkReason = :bookmarkReason, updatedAt = :now WHERE systemId = :systemId")
    suspend fun setBookmarked(systemId: Long, isBookmarked: Boolean, bookmarkReason: String?, now: Long)

    @Query("UPDATE calls SET isArchived = :isArchived, updatedAt = :now WHERE systemId = :systemId")
    suspend fun setArchived(systemId: Long, isArchived: Boolean, now: Long)

    /**
     * Leaves followUpDoneAt and updatedAt as they are.
     */
    @Query("UPDATE calls SET followUpDate = NULL, followUpTime = NULL, followUpNote = NULL WHERE systemId = ?")
    suspend fun clearFollowUp(systemId: Long)

    @Query("UPDATE calls SET followUpDoneAt = :doneAt WHERE systemId = :systemId")
    suspend fun markFollowUpDone(systemId: Long, doneAt: Long)

    /**
     * Removes the row outright, unlike the deletedAt marking that the other queries filter on.
     */
    @Query("DELETE FROM calls WHERE systemId = ?")
    suspend fun deleteById(systemId: Long)

    @Query("DELETE FROM calls WHERE normalizedNumber = ?")
    suspend fun deleteForNumber(normalizedNumber: String)

    @Query("SELECT COUNT(*) FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL")
    suspend fun totalCount(start: Long, end: Long): Int

    /**
     * IFNULL turns the NULL sum of an empty range into 0.
     */
    @Query("SELECT IFNULL(SUM(duration), 0) FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL")
    suspend fun totalDuration(start: Long, end: Long): Long

    /**
     * Type 3 is the value that aggregatesForNumber counts as missed.
     */
    @Query("SELECT COUNT(*) FROM calls WHERE type = 3 AND date BETWEEN ? AND ? AND deletedAt IS NULL")
    suspend fun missedCount(start: Long, end: Long): Int

    /**
     * Integer division floors each date to a multiple of 86,400,000 ms, which is midnight UTC: a
     * call at 90,000,000 falls in day 86,400,000. Days with no calls are absent from the result,
     * not zero.
     */
    @Query("SELECT (date / 86400000) * 86400000 AS day, COUNT(*) AS count FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY day ORDER BY day ASC")
    suspend fun dailyCounts(start: Long, end: Long): List<DailyCountRow>

    @Query("SELECT type, COUNT(*) AS count FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY type")
    suspend fun typeCounts(start: Long, end: Long): List<TypeCountRow>

    @Query("SELECT date FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL ORDER BY date ASC")
    suspend fun rawDates(start: Long, end: Long): List<Long>

    /**
     * Numbers with the same callCount come back in no guaranteed order, so which of them fit under
     * the limit may vary.
     */
    @Query("SELECT normalizedNumber, COUNT(*) AS callCount, IFNULL(SUM(duration), 0) AS totalDuration FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY normalizedNumber ORDER BY callCount DESC LIMIT ?")
    suspend fun topByCount(start: Long, end: Long, limit: Int): List<TopNumberRow>

    /**
     * An aggregate over no matching rows still returns one row, with totalCalls 0, the counts 0
     * through IFNULL, and null first and last dates.
     */
    @Query("SELECT MIN(date) AS firstCallDate, MAX(date) AS lastCallDate, COUNT(*) AS totalCalls, IFNULL(SUM(duration), 0) AS totalDuration, IFNULL(SUM(CASE WHEN type = 1 THEN 1 ELSE 0 END), 0) AS incomingCount, IFNULL(SUM(CASE WHEN type = 2 THEN 1 ELSE 0 END), 0) AS outgoingCount, IFNULL(SUM(CASE WHEN type = 3 THEN 1 ELSE 0 END), 0) AS missedCount FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL")
    suspend fun aggregatesForNumber(normalizedNumber: String): CallAggregates?

    @Query("SELECT DISTINCT normalizedNumber FROM calls WHERE deletedAt IS NULL")
    suspend fun distinctNumbers(): List<String>

    /**
     * Soft-deleted calls are left out even when they are bookmarked.
     */
    @Query("SELECT systemId FROM calls WHERE isBookmarked = 1 AND deletedAt IS NULL")
    suspend fun bookmarkedIds(): List<Long>

    @Query("SELECT MAX(systemId) FROM calls")
    suspend fun maxSystemId(): Long

    @Query("SELECT COUNT(*) FROM calls")
    suspend fun count(): Int
}
