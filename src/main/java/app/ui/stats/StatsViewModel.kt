/*
 * Holds the statistics screen's state in one state flow: the chosen range preset and its date
 * range, the computed snapshot, loading and error flags, sort choice and a pending toast. On
 * creation it reads the saved preset and custom bounds, turns them into a range through
 * computeRange, and then loads the snapshot. setPeriod and saveRange change the range, save the
 * choice and reload. refresh reloads the current range.
 */
package app.ui.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.InsightsRepository
import app.calllog.DateRange
import app.calllog.StatsSnapshot
import settings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@HiltViewModel
class StatsViewModel @Inject constructor(
    private val computeStats: InsightsRepository,
    private val settings: AppSettings,
) : ViewModel() {

    /**
     * The state starts as loading with preset 2 and no snapshot, so the screen shows progress
     * until the first load in init finishes.
     */
    private val _uiState = MutableStateFlow(
        StatsUiState(range = DateRange.empty(), presetIndex = 2, snapshot = null, loading = true, error = null, sortByDuration = false, exportToast = null)
    )
    val uiState: StateFlow<StatsUiState> = _uiState.asStateFlow()

    /** The mutable state itself, for the screen's toast and sort callbacks. */
    val stateFlow: MutableStateFlow<StatsUiState> get() = _uiState

    init {
        viewModelScope.launch {
            // Each setting falls back on its own if reading it fails: the preset to 2 and the
            // custom bounds to 0.
            val preset = runCatching { settings.presetFlow.first() }.getOrDefault(2)
            val startMs = runCatching { settings.startFlow.first() }.getOrDefault(0L)
            val endMs = runCatching { settings.endFlow.first() }.getOrDefault(0L)
            val range = computeRange(preset, startMs, endMs)
            _uiState.value = _uiState.value.copy(range = range, presetIndex = preset)
            loadStats()
        }
    }

    /**
     * Each loadStats run takes a new number, and only the run whose number is still current may
     * write a snapshot or error, so a slower, older run cannot overwrite the result for a newer
     * range.
     */
    private var loadGeneration = 0

    private suspend fun loadStats() {
        val generation = ++loadGeneration
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        try {
            val allRange = _uiState.value.range
            val snapshot: StatsSnapshot = computeStats(allRange)
            if (generation == loadGeneration) _uiState.value = _uiState.value.copy(snapshot = snapshot, loading = false)
        } catch (t: Throwable) {
            // A failed run keeps the previous snapshot and shows the throwable's message, or a
            // fixed text when that message is null.
            if (generation == loadGeneration) _uiState.value = _uiState.value.copy(loading = false, error = t.message ?: "Failed to compute stats.")
        }
    }

    // Preset codes: 0 today, 1 last 7 days, 2 all, 3 this month, 4 last month, 5 last 90 days, 6 custom.
    private fun computeRange(preset: Int, startMs: Long, endMs: Long): DateRange {
        return when (preset) {
            0 -> {
                val today = Calendar.getInstance()
                val todayStart = DateRange.startOfDay(today)
                // The end is 86,399,999 ms (24*60*60*1000 − 1) after the start, so it falls one
                // millisecond before the next day's start value.
                DateRange(todayStart, todayStart + 24L * 60 * 60 * 1000 - 1)
            }
            1 -> {
                val now = System.currentTimeMillis()
                val sevenDaysAgo = Calendar.getInstance().apply {
                    // Going back 6 days and counting today gives 7 calendar days.
                    add(Calendar.DAY_OF_YEAR, -6)
                }
                DateRange(DateRange.startOfDay(sevenDaysAgo), now)
            }
            2 -> DateRange.empty()
            3 -> {
                val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
                DateRange(DateRange.startOfDay(month), System.currentTimeMillis())
            }
            4 -> {
                val month = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -1)
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                val start = DateRange.startOfDay(month)
                // This moves to the first of the current month, so the end is 1 ms before that
                // day's start and covers last month's final day.
                month.add(Calendar.MONTH, 1)
                val end = DateRange.startOfDay(month) - 1L
                DateRange(start, end)
            }
            5 -> {
                val now = System.currentTimeMillis()
                // Going back 89 days and counting today gives 90 calendar days.
                val ninety = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -89) }
                DateRange(DateRange.startOfDay(ninety), now)
            }
            // The custom bounds are used only when both are positive. Otherwise, as with unknown
            // codes, the range is DateRange.empty().
            6 -> if (startMs > 0 && endMs > 0) DateRange(startMs, endMs) else DateRange.empty()
            else -> DateRange.empty()
        }
    }

    fun setPeriod(preset: Int) {
        viewModelScope.launch {
            // Because both bounds are passed as 0, choosing preset 6 here gives DateRange.empty()
            // and not the saved custom bounds.
            val range = computeRange(preset, 0, 0)
            _uiState.value = _uiState.value.copy(range = range, presetIndex = preset)
            // Only the preset key is written, so any saved custom bounds stay as they were.
            settings.set(AppSettings.PRESET_KEY, preset); loadStats()
        }
    }

    fun saveRange(startMillis: Long, endMillis: Long) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                range = DateRange(startMillis, endMillis),
                presetIndex = 6,
            )
            // Preset 6 and both bounds are stored, so init rebuilds this same range the next time
            // the ViewModel is created.
            settings.set(AppSettings.PRESET_KEY, 6)
            settings.set(AppSettings.START_KEY, startMillis)
            settings.set(AppSettings.END_KEY, endMillis)
            loadStats()
        }
    }

    fun refresh() {
        viewModelScope.launch { loadStats() }
    }

    fun setSortByDuration(value: Boolean) {
        _uiState.value = _uiState.value.copy(sortByDuration = value)
    }

    /** The "Export PDF" button: as the given code has it, it only queues that toast (the export wizard writes PDFs). */
    fun exportPdf() {
        _uiState.value = _uiState.value.copy(exportToast = "Export available after Sprint 9.")
    }

    /**
     * startCoroutineUninterceptedOrReturn runs loadStats with the given continuation. It returns
     * COROUTINE_SUSPENDED if the run suspends, or the result directly.
     */
    companion object {
        /** The static form ScreenContinuation (loadStats' suspend state) resumes it through. */
        @JvmStatic
        fun loadStats(viewModel: StatsViewModel, continuation: Continuation<Unit>): Any? =
            suspend { viewModel.loadStats() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
