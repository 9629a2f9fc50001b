package app.ui.inquiries

import app.calllog.ContactMeta

/**
 * Filtered inquiry list plus the selected normalized numbers and whether bulk selection is on.
 */
data class InquiriesUiState(
    val inquiries: List<ContactMeta>,
    val selected: Set<String>,
    val bulkMode: Boolean
)
