package app.actions

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.LeadScoreCalculator as ComputeLeadScoreUseCase
import app.call.score.ScoreCalculator as ScheduleFollowUpUseCase
import app.call.tags.CallRepository
import app.call.tags.ContactMetaRepository as ContactRepository
import app.call.tags.NoteRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import app.calllog.Call as CallHistory
import app.calllog.CallFilterType
import app.calllog.ContactMeta as ContactFtsMetadata
import app.calllog.LeadScore
import app.calllog.Note as NoteEntity
import app.calllog.Tag as TagEntity
import app.ai.AiResult
import app.settings.ApiKeyStore
import com.seldeTia.app.data.ai.AiModelLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlin.coroutines.Continuation

@HiltViewModel
class CallDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    internal val callRepo: CallRepository,
    contactRepo: ContactRepository,
    private val noteRepo: NoteRepository,
    private val tagRepo: TagRepository,
    private val scheduleFollowUp: ScheduleFollowUpUseCase,
    private val computeLeadScore: ComputeLeadScoreUseCase,
    private val ai: AiModelLoader,
    private val apiKeys: ApiKeyStore,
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
        val tags = values[3] as List<TagEntity>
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

    /** True when the number has a flagged (bookmarked) call, so attaching notes asks first ([ConfirmCheckLambda]). */
    suspend fun shouldConfirm(): Boolean = !hasNoFlaggedCalls()

    /**
     * Links this number's notes that have no call yet to its newest call (NoteDao.attachOrphans);
     * returns how many notes were attached, 0 when the number has no call.
     */
    suspend fun attachOrphans(): Int {
        val newest = callRepo.observeForNumber(number).first().firstOrNull() ?: return 0
        return noteRepo.dao.attachOrphans(newest.systemId, number, 0L, System.currentTimeMillis())
    }

    // Names the action bodies in this package (SnoozeFollowUp, SaveTag, ...) read.
    internal val normalizedNumber: String get() = number
    internal val callRepository: CallRepository get() = callRepo
    internal val noteRepository: NoteRepository get() = noteRepo
    internal val tagRepository: TagRepository get() = tagRepo
    internal val scoreCalculator: ScheduleFollowUpUseCase get() = scheduleFollowUp
    internal val leadScoreCalculator: ComputeLeadScoreUseCase get() = computeLeadScore
    internal val errors: MutableStateFlow<String?> get() = errorState

    /** Lead score breakdown of the contact, set by [LoadSummary]. */
    internal val summaryState = MutableStateFlow<LeadScore?>(null)

    private val contactFlow = contactRepo.observeByNumber(number)
    private val summaryFlow = MutableStateFlow<String?>(null)

    /** The AI summary of the number's calls, notes and tags that the summary sheet shows; null until written. */
    val summary: StateFlow<String?> = summaryFlow

    /**
     * Asks the AI for a summary of [number]'s history with the user's API key. Without a key
     * nothing is asked (the sheet stays empty); a failure's message goes to the error snackbar.
     */
    suspend fun refreshSummary(number: String) {
        val key = apiKeys.getApiKey()
        if (key.isBlank()) return
        val name = contactFlow.first()?.displayName
        val result = ai.summarize(
            name ?: number,
            callRepo.observeForNumber(number).first(),
            noteRepo.observeForNumber(number).first(),
            tagRepo.observeTagsForNumber(number).first(),
            key,
        )
        when (result) {
            is AiResult.Success -> summaryFlow.value = result.narrative
            is AiResult.Failure -> errorState.value = result.message
        }
    }

    private fun buildState(
        contact: ContactFtsMetadata?,
        calls: List<CallHistory>,
        notes: List<NoteEntity>,
        tags: List<TagEntity>,
        allTags: List<TagEntity>,
        error: String?,
    ): CallDetailUiState {
        val totalDuration = calls.sumOf { it.durationSec }
        val missed = calls.count { it.type == CallFilterType.MISSED }
        val stats = DetailStats(
            totalCalls = calls.size,
            totalDurationSec = totalDuration,
            firstDate = calls.minOfOrNull { it.date },
            lastDate = calls.maxOfOrNull { it.date },
            avgDurationSec = if (calls.isEmpty()) 0 else totalDuration / calls.size,
            missedRatio = if (calls.isEmpty()) 0f else missed.toFloat() / calls.size,
        )
        // The pending follow-up is the one the follow-up card shows and the actions clear or snooze.
        val pending = calls.firstOrNull { it.followUpAt != null && it.followUpDoneAt == null }
        return CallDetailUiState(
            normalizedNumber = number,
            contact = contact,
            history = calls,
            stats = stats,
            tags = tags,
            allTags = allTags,
            notes = notes,
            followUpAt = pending?.followUpAt,
            summary = null,
            errorMessage = error,
        )
    }

    /** Saves [text] as a new note of this number. */
    fun addNote(text: String) {
        viewModelScope.launch { saveNote(text) }
    }

    suspend fun saveNote(text: String) = runBody(SaveNoteContinuation(this, text, null))

    suspend fun updateNote(note: NoteEntity, text: String) = UpdateNote(this, note, text)()

    suspend fun deleteNote(note: NoteEntity) = DeleteNote(this, note)()

    /** Creates [tag] and gives the number [currentTagIds] plus the new tag. */
    suspend fun saveTag(tag: TagEntity, currentTagIds: Set<Long>) = SaveTag(this, tag, currentTagIds)()

    /** Replaces the number's user tags with [tagIds]. */
    suspend fun updateTags(tagIds: Set<Long>) = runBody(UpdateTagsContinuation(this, tagIds, null))

    fun clearFollowUp() {
        viewModelScope.launch { ClearFollowUp(this@CallDetailViewModel)() }
    }

    /** Schedules the follow-up reminder at [date] [time] in the device's time zone. */
    suspend fun scheduleReminder(date: LocalDate, time: LocalTime) =
        ScheduleReminder(this, LocalDateTime(date, time), TimeZone.currentSystemDefault())()

    // The members la/StringResources.kt's call-detail body calls (its dialogs' callbacks).
    /** Creates a user tag named [name] (the tag picker's "New tag"). */
    fun createTag(name: String) {
        if (name.isBlank()) return
        viewModelScope.launch {
            tagRepo.save(com.seldeTia.app.data.local.entity.TagEntity(name = name.trim(), colorHex = "#607D8B"))
        }
    }

    /** Puts [tag] on this detail's number ([number], the screen's) or takes it off, through [updateTags]. */
    fun toggleTag(number: String, tag: TagEntity) {
        val current = uiState.value.tags.map { it.id }.toSet()
        val next = if (tag.id in current) current - tag.id else current + tag.id
        viewModelScope.launch { updateTags(next) }
    }

    /** The note editor's save: a new note when [note] is null, else [note]'s text replaced. */
    fun saveNote(note: NoteEntity?, text: String) {
        viewModelScope.launch { if (note == null) saveNote(text) else updateNote(note, text) }
    }

    fun setFollowUp(date: LocalDate, time: LocalTime) {
        viewModelScope.launch { scheduleReminder(date, time) }
    }

    /** Moves the pending follow-up [minutes] from now ([SnoozeFollowUp]). */
    fun snoozeFollowUp(minutes: Int) {
        viewModelScope.launch { SnoozeFollowUp(this@CallDetailViewModel, minutes * 60_000L)() }
    }

    /** The manage section's confirmed "clear all": the number's calls, notes and user tags go ([ClearNumberData]). */
    fun deleteCall() {
        viewModelScope.launch { ClearNumberData(this@CallDetailViewModel)() }
    }

    /** Asks the AI summary again for this number. */
    suspend fun refresh() = refreshSummary(number)

    /** Runs a decompiled coroutine body ([SaveNoteContinuation], ...) in the caller's coroutine. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runBody(body: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
        coroutineScope { (body as suspend CoroutineScope.() -> Unit).invoke(this) }
    }
}
