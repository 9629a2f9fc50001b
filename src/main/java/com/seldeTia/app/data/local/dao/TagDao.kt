/*
 * Manages tags and their links to calls. Tags are listed by sortOrder, then name. Links are
 * applied, removed and merged through call_tag_cross_ref, and a number's tags are found by joining
 * its calls to those links. The Flow queries emit again whenever a table they read changes.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.calls2.TagCount
import app.calls2.TagUsageCount
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao {
    @Query("SELECT * FROM tags ORDER BY sortOrder ASC, name ASC")
    fun observeAll(): Flow<List<TagEntity>>

    @Query("SELECT * FROM tags WHERE id = ?")
    suspend fun getById(id: Long): TagEntity?

    @Query("SELECT * FROM tags WHERE name = ? LIMIT 1")
    suspend fun getByName(name: String): TagEntity?

    @Insert
    suspend fun insert(tag: TagEntity): Long

    @Update
    suspend fun update(tag: TagEntity)

    /**
     * Deleting a tag also drops its links to calls through the cross-ref's cascading foreign key.
     */
    @Delete
    suspend fun delete(tag: TagEntity)

    @Query("DELETE FROM tags WHERE id = ?")
    suspend fun deleteById(id: Long)

    @Query("SELECT tagId FROM call_tag_cross_ref WHERE callSystemId = ?")
    suspend fun tagIdsForCall(callSystemId: Long): List<Long>

    @Query("SELECT t.* FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id WHERE r.callSystemId = ? ORDER BY t.sortOrder ASC, t.name ASC")
    fun observeTagsForCall(callSystemId: Long): Flow<List<TagEntity>>

    /**
     * DISTINCT keeps one id per tag even when several calls of the number carry it.
     */
    @Query("SELECT DISTINCT r.tagId FROM call_tag_cross_ref r INNER JOIN calls c ON c.systemId = r.callSystemId WHERE c.normalizedNumber = ?")
    fun observeTagIdsForNumber(normalizedNumber: String): Flow<List<Long>>

    @Query("SELECT DISTINCT t.* FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id INNER JOIN calls c ON c.systemId = r.callSystemId WHERE c.normalizedNumber = ? ORDER BY t.sortOrder ASC, t.name ASC")
    fun observeTagsForNumber(normalizedNumber: String): Flow<List<TagEntity>>

    @Query("SELECT * FROM call_tag_cross_ref")
    fun observeCrossRefs(): Flow<List<CallTagCrossRef>>

    /**
     * Only tags with at least one link appear, since the inner join drops unused tags. count is
     * the number of linked calls per tag, highest first.
     */
    @Query("SELECT t.name AS name, COUNT(r.callSystemId) AS count FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id GROUP BY t.id ORDER BY count DESC LIMIT ?")
    suspend fun topTagNames(limit: Int): List<TagCount>

    @Query("SELECT tagId, COUNT(*) AS count FROM call_tag_cross_ref GROUP BY tagId")
    fun observeUsageCounts(): Flow<List<TagUsageCount>>

    @Query("SELECT COUNT(*) FROM tags")
    suspend fun count(): Int

    /**
     * Applying a tag that a call already has replaces that row, so appliedAt and appliedBy take
     * the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun applyTag(crossRef: CallTagCrossRef)

    @Query("DELETE FROM call_tag_cross_ref WHERE callSystemId = ? AND tagId = ?")
    suspend fun removeTag(callSystemId: Long, tagId: Long)

    /**
     * Matches appliedBy exactly, so rule:5 removes only that rule's links and leaves user-applied
     * ones in place.
     */
    @Query("DELETE FROM call_tag_cross_ref WHERE appliedBy = ?")
    suspend fun removeAllAppliedBy(appliedBy: String)

    /** Moves every cross-ref of [sourceTagId] to [targetTagId]; the statement binds the target first. */
    @Query("UPDATE OR REPLACE call_tag_cross_ref SET tagId = :targetTagId WHERE tagId = :sourceTagId")
    suspend fun mergeCrossRefs(sourceTagId: Long, targetTagId: Long)
}
