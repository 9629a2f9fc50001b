package app.inquiries

/** A titled group of the inquiries list (its items are passed beside it); only the title is drawn. */
data class InquirySection(val title: String)
