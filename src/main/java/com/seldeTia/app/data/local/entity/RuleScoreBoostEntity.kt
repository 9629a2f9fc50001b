/*
 * Stores the score delta each rule added to a call.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Score delta a rule gave a call; cascades with the call, not with the rule.
 */
@Entity(
    tableName = "rule_score_boosts",
    primaryKeys = ["callSystemId", "ruleId"],
    foreignKeys = [
        ForeignKey(
            entity = CallEntity::class,
            parentColumns = ["systemId"],
            childColumns = ["callSystemId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["ruleId"])],
)
/**
 * ruleId has no foreign key, so removing a rule's boosts takes RuleScoreBoostDao.deleteForRule.
 * The key pair allows one row per call and rule.
 */
data class RuleScoreBoostEntity(
    val callSystemId: Long,
    val ruleId: Long,
    val delta: Int,
    val appliedAt: Long = System.currentTimeMillis(),
)
