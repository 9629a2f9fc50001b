package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4

/**
 * External-content FTS4 index over calls (number, cached name, location); kept in sync by Room's
 * triggers.
 */
@Fts4(contentEntity = CallEntity::class)
@Entity(tableName = "call_fts")
data class CallFts(
    val rawNumber: String,
    val cachedName: String?,
    val geocodedLocation: String?,
)
