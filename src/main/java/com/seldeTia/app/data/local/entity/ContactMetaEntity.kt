package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-number aggregates and contact state, one row per normalized number.
 */
@Entity(tableName = "contact_meta")
data class ContactMetaEntity(
    @PrimaryKey val normalizedNumber: String,
    val displayName: String? = null,
    val isInSystemContacts: Boolean = false,
    val systemContactId: Long? = null,
    val systemRawContactId: Long? = null,
    val isAutoSaved: Boolean = false,
    val autoSavedAt: Long? = null,
    val autoSavedFormat: String? = null,
    val firstCallDate: Long,
    val lastCallDate: Long,
    val totalCalls: Int = 0,
    val totalDuration: Int = 0,
    val incomingCount: Int = 0,
    val outgoingCount: Int = 0,
    val missedCount: Int = 0,
    val computedLeadScore: Int = 0,
    val source: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
)
