package app.csvimport

import android.net.Uri
import app.content.ContactRow

/** UI state of the CSV contact import screen. */
data class CsvImportUiState(
    val sourceUri: Uri? = null,
    val rows: List<ContactRow> = emptyList(),
    val skipped: Int = 0,
    val busy: Boolean = false,
    val resultMessage: String? = null,
)
