/*
 * Pairs a name with a count, the entry type of WeeklyDigest.topTags.
 */
package app.calllog

data class TagCount(
    val name: String,
    val count: Int,
)
