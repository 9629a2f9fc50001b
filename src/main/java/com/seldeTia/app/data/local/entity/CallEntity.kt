/*
 * Maps one call log entry to the calls table, together with the app's own state for it: bookmark,
 * follow-up, lead score, archive, and soft delete through deletedAt. The indices serve lookups by
 * number, date, type, bookmark and follow-up date.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of the device call log, keyed by the call log's own id (no autoincrement).
 */
@Entity(
    tableName = "calls",
    indices = [
        Index(value = ["normalizedNumber"]),
        Index(value = ["date"]),
        Index(value = ["type"]),
        Index(value = ["isBookmarked"]),
        Index(value = ["followUpDate"]),
    ],
)
/**
 * createdAt and updatedAt default to the moment the object is built. copy keeps the old values
 * unless new ones are passed. systemId is never generated, so every row needs the call log's id.
 */
data class CallEntity(
    @PrimaryKey val systemId: Long,
    val rawNumber: String,
    val normalizedNumber: String,
    val date: Long,
    val duration: Int,
    val type: Int,
    val cachedName: String? = null,
    val phoneAccountId: String? = null,
    val simSlot: Int? = null,
    val carrierName: String? = null,
    val geocodedLocation: String? = null,
    val countryIso: String? = null,
    val isNew: Boolean = false,
    val isBookmarked: Boolean = false,
    val bookmarkReason: String? = null,
    val followUpDate: Long? = null,
    val followUpTime: Int? = null,
    val followUpNote: String? = null,
    val followUpDoneAt: Long? = null,
    val leadScore: Int = 0,
    val leadScoreManualOverride: Int? = null,
    val isArchived: Boolean = false,
    val deletedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
