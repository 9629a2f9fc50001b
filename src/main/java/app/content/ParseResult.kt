package app.content

/** Contacts read from a CSV file, with the number of rows skipped for a missing or invalid phone. */
data class ParseResult(
    @JvmField val contacts: List<ContactRow>,
    @JvmField val errorCount: Int,
)
