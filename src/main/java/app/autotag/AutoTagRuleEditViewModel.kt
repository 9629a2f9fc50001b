/*
 * Loads one auto-tag rule into an editable draft, keeps a preview of up to 25 matching calls in
 * step with each edit, and saves the draft through the rule repository. The rule id comes from
 * saved state, and init launches loadRule. loadRule fills the draft and then calls reload. Each
 * edit goes through updateState, which writes the new draft and then starts a fresh preview
 * through reload. save writes the draft with a trimmed name and raises saved on success, or puts
 * the failure message into the state's error.
 */
package app.autotag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.tags.AutoTagRuleRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import app.call.score.ApplyRuleUseCase
import app.calllog.AutoTagRule
import app.calllog.Tag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLog as ErrorReporterHolder

@HiltViewModel
class AutoTagRuleEditViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val repository: AutoTagRuleRepository,
    private val applyUseCase: ApplyRuleUseCase,
    tagRepository: TagRepository,
) : ViewModel() {

    /**
     * A missing key gives -1, which loadRule treats as a new, blank rule.
     */
    private val ruleId = savedState.get<Long>("ruleId") ?: -1L

    private val _uiState = MutableStateFlow(RuleEditUiState())
    val uiState: StateFlow<RuleEditUiState> = _uiState.asStateFlow()

    /**
     * Shared while the screen subscribes and kept for 5 seconds after the last subscriber leaves;
     * it holds an empty list until the repository first emits.
     */
    val availableTags: StateFlow<List<Tag>> = tagRepository.observeTags()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        viewModelScope.launch { loadRule() }
    }

    private suspend fun loadRule() {
        // Any id of zero or below starts a blank draft without reading the repository.
        if (ruleId <= 0L) {
            _uiState.value = RuleEditUiState(draft = RuleDraft(), loading = false)
            reload()
            return
        }
        runCatching {
            // Takes one snapshot of all rules instead of staying subscribed, so later repository
            // changes do not overwrite the user's edits.
            val rule = repository.observeAllRules().first().find { it.id == ruleId }
            rule?.let {
                _uiState.value = RuleEditUiState(
                    draft = RuleDraft(
                        ruleId = it.id,
                        name = it.name,
                        isActive = it.isActive,
                        sortOrder = it.sortOrder,
                        conditions = it.conditions,
                        actions = it.actions,
                        createdAt = it.createdAt,
                    ),
                    loading = false,
                )
            } ?: run {
                // An id with no stored rule keeps that id in an otherwise blank draft.
                _uiState.value = RuleEditUiState(draft = RuleDraft(ruleId = ruleId), loading = false)
            }
            reload()
        }.onFailure {
            // On failure the loading flag is cleared, the draft is left as it was, and no preview
            // is started.
            ErrorReporterHolder.get().logDebug()
            _uiState.value = _uiState.value.copy(loading = false)
        }
    }

    private var reloadJob: Job? = null

    fun reload() {
        // Cancelling the previous job means a preview still running for an older draft is
        // abandoned rather than landing after a newer one.
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(loading = true, error = null)
            val draft = _uiState.value.draft
            val rule = AutoTagRule(
                id = draft.ruleId,
                name = draft.name,
                isActive = draft.isActive,
                sortOrder = draft.sortOrder,
                conditions = draft.conditions,
                actions = draft.actions,
                createdAt = draft.createdAt,
            )
            val matches = runCatching { applyUseCase.findPreviewMatches(rule, limit = 25) }
                .getOrElse {
                    // Rethrowing cancellation lets a superseded job end without writing an empty
                    // preview over the newer result.
                    if (it is CancellationException) throw it
                    ErrorReporterHolder.get().logDebug()
                    emptyList()
                }
            // A failed lookup shows an empty preview and leaves error null.
            _uiState.value = _uiState.value.copy(loading = false, previewMatches = matches)
        }
    }

    /**
     * The draft is written before reload runs, because reload reads the draft from the state. For
     * example, setName("Work") copies the draft with that name, stores it, and then previews
     * against it.
     */
    fun updateState(block: (RuleDraft) -> RuleDraft) {
        val current = _uiState.value
        _uiState.value = current.copy(draft = block(current.draft))
        reload()
    }

    /** The rule editor's name field. */
    fun setName(name: String) = updateState { it.copy(name = name) }

    /** The rule editor's "Active" switch. */
    fun setActive(active: Boolean) = updateState { it.copy(isActive = active) }

    /** True once [save] has stored the draft; the screen then leaves the editor. */
    val saved = MutableStateFlow(false)

    /**
     * Stores the draft as a rule (id 0 inserts a new one, any other id replaces that rule); a
     * failure shows its message as the state's error.
     */
    fun save() {
        viewModelScope.launch {
            val draft = _uiState.value.draft
            // The name is trimmed only here; the preview in reload uses the name exactly as typed.
            val rule = AutoTagRule(
                id = draft.ruleId,
                name = draft.name.trim(),
                isActive = draft.isActive,
                sortOrder = draft.sortOrder,
                conditions = draft.conditions,
                actions = draft.actions,
                createdAt = draft.createdAt,
            )
            // saved flips only on success. A failure without a message falls back to the
            // exception's toString.
            runCatching { repository.insertRule(rule) }
                .onSuccess { saved.value = true }
                .onFailure { e -> _uiState.value = _uiState.value.copy(error = e.message ?: e.toString()) }
        }
    }
}
