package app.actions

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.repo.CallRepository
import app.call.repo.ContactRepository
import app.call.repo.NoteRepository
import app.call.repo.TagRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CallDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    internal val callRepo: CallRepository,
    contactRepo: ContactRepository,
    private val noteRepo: NoteRepository,
    private val tagRepo: TagRepository,
    private val scheduleFollowUp: ScheduleFollowUpUseCase,
    private val computeLeadScore: ComputeLeadScoreUseCase,
) : ViewModel() {

    private val mutableMessage = MutableStateFlow<String?>(null)
    val message: MutableStateFlow<String?> = mutableMessage

    /**
     * Decoded once here, so every repository query below uses the same number.
     */
    private val number: String = Uri.decode(savedState.get<String>("normalizedNumber").orEmpty())
    internal val errorState = MutableStateFlow<String?>(null)

    /**
     * The values array follows the order of the flows listed here. Reordering them breaks the
     * casts below.
     */
    val uiState: StateFlow<CallDetailUiState> = combine(
        contactRepo.observeByNumber(number),
        callRepo.observeForNumber(number),
        noteRepo.observeForNumber(number),
        tagRepo.observeTagsForNumber(number),
        tagRepo.observeTags(),
        errorState,
    ) { values: Array<Any?> ->
        val contact = values[0] as ContactFtsMetadata?
        val calls = values[1] as List<CallHistory>
        val notes = values[2] as List<NoteEntity>
        val tags = values[3] as List<String>
        val allTags = values[4] as List<TagEntity>
        // A safe cast, so a null error gives null here rather than throwing.
        val error = values[5] as? String
        buildState(contact, calls, notes, tags, allTags, error)
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), CallDetailUiState(normalizedNumber = number))

    /**
     * Reads one snapshot straight from the repository, so it does not depend on uiState having
     * subscribers.
     */
    suspend fun hasNoFlaggedCalls(): Boolean = callRepo.observeForNumber(number).first().none { it.isBookmarked }
}
