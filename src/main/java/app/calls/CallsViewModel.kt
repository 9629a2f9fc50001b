/*
 * Builds the calls tab state from four local flows (filter, selection, chosen layout and refresh
 * flag) and the repository data. A new filter restarts the filtered-calls query. Its result is
 * joined with contact metadata, tags and call-tag links into rows. Those rows, their grouping and
 * the other flows are merged into one StateFlow. Pull-to-refresh sets the refresh flag and
 * schedules a sync, after which sync-bus events drive the flag, and filter presets are stored as
 * JSON rows.
 */
package app.calls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.CallLogEvent
import app.call.score.SyncProgressBus
import app.call.tags.CallRepository
import app.call.tags.ContactMetaRepository as ContactRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import app.calllog.Call
import app.calllog.ContactMeta
import app.calllog.Tag
import app.data.InquiryRepository
import app.schedule.SyncScheduler
import calls.CallsViewMode
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import com.seldeTia.app.domain.model.FilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import settings.AppSettings
import java.text.DateFormat
import java.util.Date

/**
 * Calls tab: the filtered call list (flat and grouped by number) with display names, unsaved flags
 * and tags, the selection for bulk actions, the layout toggle and pull-to-refresh sync.
 */
@HiltViewModel
class CallsViewModel @Inject constructor(
    private val callRepository: CallRepository,
    private val tagRepository: TagRepository,
    private val contactRepository: ContactRepository,
    private val settings: AppSettings,
    private val syncScheduler: SyncScheduler,
    private val syncProgressBus: SyncProgressBus,
    private val inquiryRepository: InquiryRepository,
    /** Saved filters ("Save preset"). */
    private val filterPresetDao: FilterPresetDao,
) : ViewModel() {

    /**
     * Each new value restarts the filtered query in rows; clearFilters puts the default back.
     */
    private val filter = MutableStateFlow(FilterState())
    /**
     * A set, so selecting id 5 twice still leaves {5}.
     */
    private val selectedIds = MutableStateFlow<Set<Long>>(emptySet())

    /** Layout chosen with [toggleViewMode]; null follows the "grouped by number" setting. */
    private val chosenViewMode = MutableStateFlow<CallsViewMode?>(null)
    /**
     * Set by refresh at once, then overwritten by every sync-bus event.
     */
    private val refreshing = MutableStateFlow(false)

    /**
     * chosenViewMode is only ever set to a non-null value, so after the first toggle later changes
     * of preference17 no longer move the layout; before that, a setting of true gives Grouped.
     */
    private val viewMode = combine(settings.preference17, chosenViewMode) { grouped, chosen ->
        chosen ?: if (grouped) CallsViewMode.Grouped else CallsViewMode.Flat
    }

    /**
     * flatMapLatest drops the previous filter's query when a new filter arrives. combine waits for
     * one value from each of the four sources, then re-maps every row whenever any of them
     * changes, for example when a new tag link is written.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val rows = combine(
        filter.flatMapLatest { callRepository.observeFiltered(it) },
        contactRepository.observeAll(),
        tagRepository.observeTags(),
        tagRepository.tagDao.observeCrossRefs(),
    ) { calls, contacts, tags, crossRefs -> toRows(calls, contacts, tags, crossRefs) }

    /**
     * The 5-second WhileSubscribed window keeps the sources running across a short gap with no
     * collector, and until the first combined value uiState holds the empty default. Grouping runs
     * on every emission from the same flat list, so both lists always agree.
     */
    val uiState: StateFlow<CallsUiState> = combine(
        rows,
        filter,
        selectedIds,
        viewMode,
        refreshing,
    ) { flat, currentFilter, selected, mode, isRefreshing ->
        CallsUiState(
            flatCalls = flat,
            groupedByNumber = group(flat),
            filter = currentFilter,
            selectedIds = selected,
            viewMode = mode,
            isRefreshing = isRefreshing,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CallsUiState())

    init {
        // The refresh indicator follows the import the one-shot sync runs.
        viewModelScope.launch {
            // Reset and Progress keep the indicator on; any other event turns it off, ending the
            // true that refresh set.
            syncProgressBus.flow.collect { event ->
                refreshing.value = event is CallLogEvent.Reset || event is CallLogEvent.Progress
            }
        }
    }

    /** All tags, for the filter sheet's "Tags include" chips. */
    val tags: StateFlow<List<Tag>> =
        tagRepository.observeTags().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** How many calls [draft] matches; the filter sheet shows it on its "Apply" button. */
    fun countMatching(draft: FilterState): Flow<Int> = callRepository.observeFiltered(draft).map { it.size }

    /** Adds the call [systemId] to the selection. */
    fun select(systemId: Long) {
        selectedIds.update { it + systemId }
    }

    /** Selects the call [systemId], or unselects it when it is selected. */
    fun toggleSelection(systemId: Long) {
        // update retries on contention, so two quick toggles both apply; {3} toggled on 3 gives
        // {}, which ends bulk mode.
        selectedIds.update { if (systemId in it) it - systemId else it + systemId }
    }

    fun clearSelection() {
        selectedIds.value = emptySet()
    }

    fun updateFilter(newFilter: FilterState) {
        // StateFlow drops a value equal to the current one, so reapplying the same filter starts
        // no new query.
        filter.value = newFilter
    }

    /** [updateFilter] under the name the filter bar binds. */
    fun setFilter(newFilter: FilterState) = updateFilter(newFilter)

    /** [updateFilter] under the name the filter sheet calls. */
    fun applyFilter(newFilter: FilterState) = updateFilter(newFilter)

    /**
     * The filter sheet's "Save preset": stores [preset] as a row of `filter_presets` (its fields as
     * JSON, named after the time it was saved).
     */
    fun savePreset(preset: FilterState) {
        val dao = filterPresetDao
        val now = System.currentTimeMillis()
        // Formatted before the launch in the device locale's short date and time, so the name
        // gives the moment of the tap.
        val name = "Preset " + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(now))
        viewModelScope.launch {
            // runCatching drops an insert failure without telling the user.
            runCatching { dao.insert(FilterPresetEntity(name = name, filterJson = toJson(preset), createdAt = now)) }
        }
    }

    /** Bookmarks [call], or removes its bookmark (the row's star). */
    fun toggleBookmark(call: Call) {
        viewModelScope.launch { callRepository.toggleBookmark(call.systemId, null) }
    }

    fun clearFilters() {
        // Resets every field, sort order included, to the FilterState defaults.
        filter.value = FilterState()
    }

    /** Switches between the flat and the grouped layout. */
    fun toggleViewMode() {
        // Reads the last combined state, which before any value arrives is the default Flat, so
        // the first toggle gives Grouped.
        chosenViewMode.value =
            if (uiState.value.viewMode == CallsViewMode.Grouped) CallsViewMode.Flat else CallsViewMode.Grouped
    }

    /** Pull-to-refresh: starts a one-shot call-log sync. */
    fun refresh() {
        // Set before the sync starts so the indicator shows at once; the bus events then take
        // over.
        refreshing.value = true
        viewModelScope.launch { syncScheduler.scheduleOneShotSync() }
    }

    private fun toRows(
        calls: List<Call>,
        contacts: List<ContactMeta>,
        tags: List<Tag>,
        crossRefs: List<CallTagCrossRef>,
    ): List<CallRow> {
        // If two contacts share a number, the later one in the list wins.
        val metaByNumber = contacts.associateBy { it.normalizedNumber }
        val tagsById = tags.associateBy { it.id }
        val tagsByCall = crossRefs.groupBy({ it.callSystemId }, { it.tagId })
        return calls.map { call ->
            val meta = metaByNumber[call.normalizedNumber]
            // Tag ids with no tag row are dropped, and the rest sort by sortOrder. With four tags
            // the row shows three and tagOverflowCount is 1; with two it shows both and the count
            // is 0.
            val callTags = tagsByCall[call.systemId].orEmpty().mapNotNull { tagsById[it] }.sortedBy { it.sortOrder }
            // The name falls back to the call log's cached name. A number counts as unsaved when
            // it has no meta row, or when it is neither in system contacts nor auto-saved.
            CallRow(
                call = call,
                displayName = meta?.displayName ?: call.cachedName,
                isUnsaved = meta == null || (!meta.isInSystemContacts && !meta.isAutoSaved),
                tags = callTags.take(MAX_ROW_TAGS),
                tagOverflowCount = (callTags.size - MAX_ROW_TAGS).coerceAtLeast(0),
            )
        }
    }

    /**
     * Null fields are written as JSONObject.NULL so every key is present, sets become arrays, and
     * the sort order is stored by enum name.
     */
    private fun toJson(filter: FilterState): String = JSONObject()
        .put("query", filter.query ?: JSONObject.NULL)
        .put("dateFrom", filter.dateFrom ?: JSONObject.NULL)
        .put("dateTo", filter.dateTo ?: JSONObject.NULL)
        .put("callTypes", JSONArray(filter.callTypes.toList()))
        .put("simSlots", JSONArray(filter.simSlots.toList()))
        .put("tagIds", JSONArray(filter.tagIds.toList()))
        .put("bookmarkedOnly", filter.bookmarkedOnly)
        .put("withFollowUp", filter.withFollowUp)
        .put("unsavedOnly", filter.unsavedOnly)
        .put("savedOnly", filter.savedOnly)
        .put("minDuration", filter.minDuration ?: JSONObject.NULL)
        .put("maxDuration", filter.maxDuration ?: JSONObject.NULL)
        .put("minLeadScore", filter.minLeadScore ?: JSONObject.NULL)
        .put("countries", JSONArray(filter.countries.toList()))
        .put("excludedTagIds", JSONArray(filter.excludedTagIds.toList()))
        .put("sortOrder", filter.sortOrder.name)
        .toString()

    /** One entry per number, in the order of each number's newest call (rows come newest first). */
    private fun group(rows: List<CallRow>): List<LoadContactsCoroutine> =
        rows.groupBy { it.call.normalizedNumber }.map { (number, numberRows) ->
            val newest = numberRows.maxBy { it.call.date }
            // Group order follows each number's first row, while the newest call comes from maxBy.
            // Under DateAsc, rows A at 1, B at 2 and A at 3 give A first, with call 3 and count 2,
            // then B.
            LoadContactsCoroutine(
                number = number,
                name = newest.displayName,
                call = newest.call,
                count = numberRows.size,
                isUnsaved = newest.isUnsaved,
            )
        }

    private companion object {
        /** Tags shown on a row; the rest are counted in [CallRow.tagOverflowCount]. */
        const val MAX_ROW_TAGS = 3
    }
}
