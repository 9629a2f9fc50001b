/*
 * Stores feedback entries carrying an isHelpful flag and reads them back either newest first or as
 * helpful and not-helpful totals.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.calls2.DocFeedbackSummary
import com.seldeTia.app.data.local.entity.DocFeedbackEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DocFeedbackDao {
    @Insert
    suspend fun insert(entity: DocFeedbackEntity): Long

    @Query("SELECT * FROM doc_feedback ORDER BY submittedAt DESC")
    fun observeAll(): Flow<List<DocFeedbackEntity>>

    /**
     * Each SUM counts rows with isHelpful 1 or 0; IFNULL makes an empty table give 0 and 0.
     */
    @Query("SELECT IFNULL(SUM(CASE WHEN isHelpful = 1 THEN 1 ELSE 0 END), 0) AS helpful, IFNULL(SUM(CASE WHEN isHelpful = 0 THEN 1 ELSE 0 END), 0) AS notHelpful FROM doc_feedback")
    suspend fun summary(): DocFeedbackSummary?
}
