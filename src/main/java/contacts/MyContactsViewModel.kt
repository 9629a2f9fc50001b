/*
 * Combines the search text with all contact rows from the repository and recomputes the visible
 * list whenever either of them emits.
 */
package contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.ContactMetaRepository as ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * My contacts: the numbers saved to the address book or by the app, filtered by the search query
 * (name or number), sorted by name.
 */
@HiltViewModel
class MyContactsViewModel @Inject constructor(
    contactRepository: ContactRepository,
) : ViewModel() {

    val queryState = MutableStateFlow("")

    /**
     * The shared state starts empty and keeps the upstream collected for 5 s after the last
     * subscriber leaves, so a quick configuration change does not restart the repository flow.
     */
    val uiState: StateFlow<MyContactsUiState> = combine(
        queryState,
        contactRepository.observeAll(),
    ) { query, contacts ->
        val q = query.trim()
        MyContactsUiState(
            contacts = contacts
                .filter { it.isInSystemContacts || it.isAutoSaved }
                .filter {
                    // The trimmed query (for example "  ab " becomes "ab") is matched
                    // case-insensitively against the name but literally against the number. A
                    // blank query keeps every saved row.
                    q.isEmpty() ||
                        it.displayName?.contains(q, ignoreCase = true) == true ||
                        it.normalizedNumber.contains(q)
                }
                .sortedBy { (it.displayName ?: it.normalizedNumber).lowercase() },
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MyContactsUiState())

    fun setQuery(query: String) {
        queryState.value = query
    }
}
