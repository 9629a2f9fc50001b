/*
 * Pairs a tag with an integer usage count, as one row.
 */
package app.tags

import app.calllog.Tag

data class TagRow(
    val tag: Tag,
    val usageCount: Int
)
