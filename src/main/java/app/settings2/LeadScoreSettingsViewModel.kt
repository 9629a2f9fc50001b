/*
 * Edits lead-score settings. UI changes go into a local override flow, which is combined with the
 * persisted enabled flag and the weights JSON. Each edit schedules a debounced save that writes
 * both settings and then enqueues one recompute job. The published state starts as enabled,
 * default weights and full transcript history.
 */
package app.settings2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import settings.AppSettings
import com.seldeTia.app.data.work.LeadScoreRecomputeWorker
import com.seldeTia.app.domain.model.LeadScoreWeights
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.AppLog as ErrorReporterHolder

/**
 * Holds lead-score settings with local weight edits layered over the persisted enabled flag and
 * weights.
 */
@HiltViewModel
class LeadScoreSettingsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val settings: AppSettings,
) : ViewModel() {

    /**
     * ignoreUnknownKeys only matters when decoding; here the instance encodes the weights written
     * by launchSave.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * The override is null until the first edit, after which updateWeights and setEnabled build on
     * it rather than on state.
     */
    private val weightsState = MutableStateFlow<LeadScoreSettingsUiState?>(null)

    /**
     * A resubscription within 5 000 ms of the last subscriber leaving reuses the running upstream.
     */
    val state: StateFlow<LeadScoreSettingsUiState> =
        combine(
            settings.leadScoreEnabled,
            settings.weightsJson,
            weightsState,
            // The stored weights (else the defaults) until the first edit.
            LeadScoreWeightsLoader(this, null) as suspend (Boolean, String, LeadScoreSettingsUiState?) -> LeadScoreSettingsUiState,
        ).stateIn(
            scope = viewModelScope,
            SharingStarted.WhileSubscribed(STATE_IF_SUBSCRIBED_MS),
            LeadScoreSettingsUiState(
                enabled = true,
                weights = LeadScoreWeights.DEFAULT,
                keepFullTranscriptHistory = true,
            ),
        )

    private var saveJob: Job? = null

    fun updateWeights(transform: (LeadScoreWeights) -> LeadScoreWeights) {
        // Before any edit this reads state, so the transform starts from what is shown; later
        // edits chain on the override.
        val current = weightsState.value ?: state.value
        val newState = current.copy(weights = transform(current.weights))
        weightsState.value = newState
        launchSave(newState)
    }

    /** Turns lead scoring on or off; saved (debounced) with the shown weights. */
    fun setEnabled(enabled: Boolean) {
        val newState = (weightsState.value ?: state.value).copy(enabled = enabled)
        weightsState.value = newState
        launchSave(newState)
    }

    /** Puts every weight and bonus back to [LeadScoreWeights.DEFAULT]. */
    fun resetDefaults() = updateWeights { LeadScoreWeights.DEFAULT }

    /** Debounces, persists [state] and queues a lead-score recompute. */
    fun launchSave(state: LeadScoreSettingsUiState) {
        // Cancelling drops the prior save if it is still in its delay, so edits at 0 and 300 ms
        // persist only the second one, at 700 ms.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(DEBOUNCE_MS)
            // A failure in either write or the enqueue is caught and reported; an enabled write
            // that already succeeded stays.
            runCatching {
                settings.set(AppSettings.LEAD_SCORE_ENABLED, state.enabled)
                val weightsJson = json.encodeToString(LeadScoreWeights.serializer(), state.weights)
                settings.set(AppSettings.LEAD_SCORE_WEIGHTS, weightsJson)
                // Queued only after both writes succeed.
                enqueueRecompute()
            }.onFailure { ErrorReporterHolder.get().logDebug() }
        }
    }

    private fun enqueueRecompute() {
        val request = OneTimeWorkRequestBuilder<LeadScoreRecomputeWorker>().build()
        // Under REPLACE, a newer request with this unique name replaces any pending or running
        // recompute.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "seldeTia.leadscore.recompute",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }

    private companion object {
        const val STATE_IF_SUBSCRIBED_MS: Long = 5_000L
        const val DEBOUNCE_MS: Long = 400L
    }
}
