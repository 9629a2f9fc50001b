/*
 * Turns stored contact metadata and per-number stages into a board of leads grouped by stage, and
 * writes stage changes back through the stage repository. uiState recombines whenever the contact
 * list or the stage map emits, so writes from moveToStage or moveOverdueToLost reach the board
 * through the repository's stages flow, not by editing state here. The selection lives only in
 * memory and is separate from the stored stages.
 */
package app.ui.pipeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.PipelineStageRepository
import app.calllog.MessageTemplate
import app.calllog.PipelineStage
import com.seldeTia.app.domain.repository.MessageTemplateRepository
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pipeline.PipelineManager
import settings.AppSettings

/**
 * Pipeline screen: every known number as a lead in its stage column (a number with no stored
 * stage is [PipelineStage.New]), moving a lead to another stage, and the templates of the bulk send.
 */
@HiltViewModel
class TagDeleteAction @Inject constructor(
    contactMetaDao: ContactMetaDao,
    val callDao: CallDao,
    private val stageRepository: PipelineStageRepository,
    val settings: AppSettings,
    val pipelineManager: PipelineManager,
    templateRepository: MessageTemplateRepository,
) : ViewModel() {

    /** The message templates the bulk WhatsApp send picks from. */
    val templates: StateFlow<List<MessageTemplate>> =
        templateRepository.observeTemplates().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Each contact becomes one LeadInfo, so every contact lands in exactly one column.
     */
    val uiState: StateFlow<PipelineUiState> = combine(
        contactMetaDao.observeAll(),
        stageRepository.stages,
    ) { contacts, stages ->
        val leads = contacts.map { meta ->
            LeadInfo(
                number = meta.normalizedNumber,
                displayName = meta.displayName,
                score = meta.computedLeadScore,
                calls = meta.totalCalls,
                lastCallDate = meta.lastCallDate,
                stage = stages[meta.normalizedNumber] ?: PipelineStage.New,
            )
        }
        // The keys come from PipelineStage.entries, so a stage with no leads still gets an empty
        // list. For example, three contacts with no stored stage put three leads under New and an
        // empty list under every other stage.
        PipelineUiState(PipelineStage.entries.associateWith { stage -> leads.filter { it.stage == stage } })
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        PipelineUiState(PipelineStage.entries.associateWith { emptyList() }),
    )

    /** Puts the lead [number] in [stage]. */
    fun moveToStage(number: String, stage: PipelineStage) {
        // The write runs in viewModelScope and returns at once. The board changes only when the
        // repository's stages flow emits the new value.
        viewModelScope.launch { stageRepository.updateStage(number, stage) }
    }

    /** [moveToStage] under the name the stage picker calls. */
    fun assign(number: String, stage: PipelineStage) = moveToStage(number, stage)

    /** Numbers picked on the board (long press); empty when nothing is selected. */
    val selection = MutableStateFlow<Set<String>>(emptySet())

    /** Adds [number] to the selection, or removes it when already selected. */
    fun toggleSelection(number: String) {
        val current = selection.value
        // A new set is built instead of changing the old one, so the StateFlow sees a different
        // value and emits. Toggling the same number twice restores the original set.
        selection.value = if (number in current) current - number else current + number
    }

    /** Clears the selection. */
    fun clearSelection() {
        selection.value = emptySet()
    }

    /**
     * Moves every lead whose follow-up is overdue (a pending follow-up dated before now) to
     * [PipelineStage.Lost].
     */
    fun moveOverdueToLost() {
        viewModelScope.launch {
            // Now is read once, so every call is judged against the same instant. A call with no
            // followUpDate counts as Long.MAX_VALUE and is never overdue.
            val now = System.currentTimeMillis()
            // first() takes a single snapshot of the pending follow-ups instead of following the
            // flow. distinct limits a number with several overdue calls to one update.
            callDao.observePendingFollowUps().first()
                .filter { call -> (call.followUpDate ?: Long.MAX_VALUE) < now }
                .map { call -> call.normalizedNumber }
                .distinct()
                .forEach { number -> stageRepository.updateStage(number, PipelineStage.Lost) }
        }
    }
}
