/*
 * Stores which tags are on which calls, with when and by whom each one was applied.
 */
package com.seldeTia.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Links a call to a tag. Both foreign keys cascade, so deleting the call or the tag removes the
 * link. appliedBy records who applied it ("user", "rule:<id>", ...).
 */
@Entity(
    tableName = "call_tag_cross_ref",
    primaryKeys = ["callSystemId", "tagId"],
    foreignKeys = [
        ForeignKey(
            entity = CallEntity::class,
            parentColumns = ["systemId"],
            childColumns = ["callSystemId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = TagEntity::class,
            parentColumns = ["id"],
            childColumns = ["tagId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["tagId"])],
)
/**
 * The call and tag ids form the primary key, so a tag sits at most once on a call. The separate
 * index on tagId serves lookups by tag, which the key's leading callSystemId column does not.
 */
data class CallTagCrossRef(
    val callSystemId: Long,
    val tagId: Long,
    val appliedAt: Long = System.currentTimeMillis(),
    val appliedBy: String,
)
