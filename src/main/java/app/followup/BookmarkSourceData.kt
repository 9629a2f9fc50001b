package app.followup

/** Which follow-up range the list is showing; it starts on [TODAY]. */
enum class BookmarkSourceData {
    TODAY,
}
