package app.ui.inquiries

import app.calllog.ContactMeta

fun FilterInquiries(
    inquiries: List<ContactMeta>,
    query: String,
    selected: Set<String>,
    bulkMode: Boolean
): InquiriesUiState {
    // A blank query keeps every inquiry, including those without a display name.
    val filtered = inquiries.filter {
        query.isBlank() ||
                it.displayName?.lowercase()?.contains(query.trim().lowercase()) == true ||
                it.normalizedNumber.contains(query.trim().lowercase())
    }
    return InquiriesUiState(filtered, selected, bulkMode)
}
