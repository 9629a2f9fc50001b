/*
 * Bookmarks screen state: pinned rows, other rows and an optional error message.
 */
package app.bookmarks

data class BookmarksUiState(
    val pinned: List<BookmarkRow>,
    val others: List<BookmarkRow>,
    val errorMessage: String?,
)
