package app.csvimport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the CSV contact import state and writes the parsed rows in the background.
 */
@HiltViewModel
class CsvImportViewModel @Inject constructor(
    application: Application,
) : AndroidViewModel(application) {

    // Written by ImportResultLoader when the import finishes.
    val _uiState = MutableStateFlow(CsvImportUiState())
    /**
     * Read-only view for the UI; all writes go through _uiState.
     */
    val uiState: StateFlow<CsvImportUiState> = _uiState.asStateFlow()

    /** Imports the parsed rows; does nothing when there are none. */
    fun importCsv(onDoneFmt: String, onFailFmt: String) {
        // The import works on this snapshot of rows even if the state changes while it runs.
        val rows = _uiState.value.rows
        if (rows.isEmpty()) return
        // Busy is set and the old message cleared before launch, so the UI shows the running
        // import at once.
        _uiState.value = _uiState.value.copy(busy = true, resultMessage = null)
        // Tied to viewModelScope, so the import is cancelled when the view model is cleared.
        viewModelScope.launch {
            ImportResultLoader(
                viewModel = this@CsvImportViewModel,
                onDoneFmt = onDoneFmt,
                onFailFmt = onFailFmt,
                rows = rows,
            ).load()
        }
    }

    /** [importCsv] under the name the import button's task (`ContactsActionTask` kind 2) calls. */
    fun addContact(onDoneFmt: String, onFailFmt: String) = importCsv(onDoneFmt, onFailFmt)

}
