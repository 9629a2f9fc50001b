/*
 * Builds the search screen's state as one StateFlow from the raw query, debounced search results,
 * contact data and the ten most recent history rows. Each write to queryFlow updates the shown
 * query at once and, after 300 ms without change, starts a new search that replaces the previous
 * one.
 */
package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.call.tags.CallRepository
import app.call.tags.searchCallsAndNotes
import app.call.tags.ContactMetaRepository as ContactRepository

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val callRepo: CallRepository,
    contactRepo: ContactRepository,
    val historyDao: SearchHistoryDao
) : ViewModel() {

    val queryFlow = MutableStateFlow("")

    /**
     * The contact value is dropped, but combine waits for its first emission and re-emits on each
     * change; stateIn keeps upstream alive 5 s after the last collector leaves.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<SearchUiState> = combine(
        queryFlow,
        queryFlow.debounce(300).flatMapLatest { query -> callRepo.searchCallsAndNotes(query) },
        contactRepo.observeAll(),
        historyDao.observeRecent(10)
    ) { query, results, _, recent ->
        SearchUiState(query = query, results = results, recent = recent)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SearchUiState(results = emptyList(), query = "", recent = emptyList()))
}
