/*
 * Stores one helpful or not-helpful vote for a help article, with its submission time.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "doc_feedback")
data class DocFeedbackEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val articleId: String,
    val isHelpful: Boolean,
    val submittedAt: Long = System.currentTimeMillis(),
)
