/*
 * Stores the score deltas that rules gave calls and sums them per call or per number. Each call
 * and rule pair holds one row, so upsert replaces an earlier delta rather than adding to it: +5
 * and then +3 from one rule on one call totals 3.
 */
package com.seldeTia.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity

@Dao
interface RuleScoreBoostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: RuleScoreBoostEntity)

    @Query("DELETE FROM rule_score_boosts WHERE ruleId = ?")
    suspend fun deleteForRule(id: Long)

    @Query("DELETE FROM rule_score_boosts WHERE callSystemId = ?")
    suspend fun deleteForCall(id: Long)

    /**
     * IFNULL turns the NULL sum of no rows into 0. totalForNumber below also skips calls that have
     * deletedAt set.
     */
    @Query("SELECT IFNULL(SUM(delta), 0) FROM rule_score_boosts WHERE callSystemId = ?")
    suspend fun totalForCall(id: Long): Int

    @Query("SELECT IFNULL(SUM(b.delta), 0) FROM rule_score_boosts b JOIN calls c ON c.systemId = b.callSystemId WHERE c.normalizedNumber = ? AND c.deletedAt IS NULL")
    suspend fun totalForNumber(normalizedNumber: String): Int
}
