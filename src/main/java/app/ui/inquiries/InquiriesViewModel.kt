package app.ui.inquiries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.ContactMetaRepository as ContactRepository
import app.call.score.BulkSaveIdle
import app.call.score.CallSorter as TagFlowMapper
import app.call.tags.CollectorWrapperT
import app.calllog.ContactMeta
import com.seldeTia.app.data.local.dao.CallDao
import com.google.android.gms.internal.measurement.CallStateTracker
import com.google.firebase.messaging.ContactSyncer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class InquiriesViewModel @Inject constructor(
    contactRepository: ContactRepository,
    callDao: CallDao,
    messaging: ContactSyncer,
    analytics: CallStateTracker,
    bulkProgressBus: TagFlowMapper
) : ViewModel() {

    /**
     * The only writable source of the query; uiState refilters on each change.
     */
    val queryInput = MutableStateFlow("")
    val query: StateFlow<String> = queryInput
    /**
     * Holds the selected normalized numbers; setting it to empty clears the selection.
     */
    val refreshTrigger = MutableStateFlow<Set<String>>(emptySet())
    val messaging = messaging
    val analytics = analytics
    val bulkModeState = MutableStateFlow(false)
    val callDao = callDao
    /**
     * Emits BulkSaveIdle until the bus emits, and keeps sharing for 5 seconds after the last
     * subscriber leaves.
     */
    val bulkProgress = bulkProgressBus.flow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            BulkSaveIdle
        )

    /**
     * Any change to saved contacts, query, selection or bulk mode rebuilds the state through
     * FilterInquiries; before the first combination it holds an empty, non-bulk state.
     */
    val uiState: StateFlow<InquiriesUiState> = combine(
        CollectorWrapperT<List<ContactMeta>>(contactRepository.observeAutoSaved(), 8),
        query,
        refreshTrigger,
        bulkModeState
    ) { inquiries, query, selected, bulkMode ->
        FilterInquiries(inquiries, query, selected, bulkMode)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InquiriesUiState(emptyList(), emptySet(), false))

    /** Tap on a row while selecting: adds or removes it; an empty selection leaves bulk mode. */
    fun onRowClick(row: ContactMeta) {
        val current = refreshTrigger.value
        val next = if (row.normalizedNumber in current) current - row.normalizedNumber else current + row.normalizedNumber
        refreshTrigger.value = next
        bulkModeState.value = next.isNotEmpty()
    }

    /** Long press on a row: bulk (convert/save) mode with the row selected. */
    fun onConvert(row: ContactMeta) {
        refreshTrigger.value = refreshTrigger.value + row.normalizedNumber
        bulkModeState.value = true
    }

    /** Leaves bulk mode and clears the selection. */
    fun clearSelection() {
        refreshTrigger.value = emptySet()
        bulkModeState.value = false
    }
}
