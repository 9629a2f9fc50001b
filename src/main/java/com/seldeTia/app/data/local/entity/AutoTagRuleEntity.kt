/*
 * Stores an auto-tag rule with its conditions and actions kept as JSON text. An id of 0 lets Room
 * generate one on insert.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auto_tag_rules")
data class AutoTagRuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val isActive: Boolean = true,
    val sortOrder: Int = 0,
    val conditionsJson: String,
    val actionsJson: String,
    val createdAt: Long = System.currentTimeMillis(),
)
