/*
 * Stores a skipped version code, at most once, with when it was skipped.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "skipped_updates")
data class SkippedUpdateEntity(
    @PrimaryKey val versionCode: Int,
    val skippedAt: Long = System.currentTimeMillis(),
)
