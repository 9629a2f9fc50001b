package app.csvimport

import app.content.ContactRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the row insert on the IO dispatcher, then clears the busy flag and stores the result message.
class ImportResultLoader(
    private val viewModel: CsvImportViewModel,
    private val onDoneFmt: String,
    private val onFailFmt: String,
    private val rows: List<ContactRow>,
) {
    suspend fun load() {
        val message = withContext(
            Dispatchers.IO,
            ContactBatchInsertCoroutine(
                null,
                viewModel,
                onDoneFmt,
                onFailFmt,
                rows,
            ) as suspend CoroutineScope.() -> String,
        )
        // Set only after the IO block returns, so busy stays true for the whole insert.
        viewModel._uiState.value = viewModel._uiState.value.copy(busy = false, resultMessage = message)
    }
}
