/*
 * Immutable pair of a tag name and an integer count, compared by value.
 */
package app.calls2

data class TagCount(val name: String, val count: Int)
