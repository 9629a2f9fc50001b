package app.content

/** One contact parsed from an imported CSV file: optional name, the phone as written, its E.164 form. */
data class ContactRow(
    @JvmField val name: String?,
    @JvmField val phone: String,
    @JvmField val normalized: String,
)
