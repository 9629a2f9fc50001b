/*
 * One bookmark list entry: the call, its resolved name, which may be null, and whether it is
 * pinned.
 */
package app.bookmarks

import app.calllog.Call

data class BookmarkRow(
    val call: Call,
    val displayName: String?,
    val pinned: Boolean,
)
