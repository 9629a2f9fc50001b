/*
 * Holds the digest screen's state as flows: the digest, a loading flag and an error message.
 * Creation starts two unordered coroutines. One moves a stored key into secrets. The other
 * computes the digest and, when auto-refresh is on, requests a narrative, which regenerate also
 * does on demand.
 */
package digest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.AiResult
import app.call.score.Delayer
import app.calllog.WeeklyDigest
import app.settings.ApiKeyStore
import settings.AppSettings
import com.seldeTia.app.data.ai.AiModelLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLog as ErrorReporterHolder

/**
 * Drives the weekly digest screen. Pulls from [Delayer] on init; if the user has an API key
 * and "auto-generate" toggled, calls Anthropic to enrich with a narrative.
 *
 * Errors are surfaced via [errorState]; the digest itself always renders.
 */
@HiltViewModel
class DigestViewModel @Inject constructor(
    private val computeDigest: Delayer,
    private val settings: AppSettings,
    private val anthropic: AiModelLoader,
    private val secrets: ApiKeyStore,
) : ViewModel() {

    /**
     * Stays null until compute succeeds. A narrative is merged into whatever digest is held at
     * that moment.
     */
    private val digestState = MutableStateFlow<WeeklyDigest?>(null)
    val digestFlow: StateFlow<WeeklyDigest?> = digestState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Mutable from outside, unlike the other two flows. generateDigest clears it before each
     * request.
     */
    val errorState = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch { ensureApiKey() }
        viewModelScope.launch {
            // On failure digestFlow stays null, no narrative is requested, and nothing reaches
            // errorState.
            runCatching { computeDigest.compute(now = System.currentTimeMillis()) }
                .onSuccess { digest ->
                    digestState.value = digest
                    // Only the current setting value is read, so a later toggle does not generate
                    // for this digest.
                    val autoRefresh = settings.autoRefreshFlow.first()
                    if (autoRefresh) generateDigest(digest)
                }
                .onFailure { ErrorReporterHolder.reporter.logDebug() }
        }
    }

    /** Moves an API key still kept in the plain settings into [secrets] and clears the old entry. */
    private suspend fun ensureApiKey() {
        val legacy = settings.apiKeyFlow.first()
        if (legacy.isBlank()) return
        // A key already in secrets is kept, and the legacy value is dropped rather than
        // overwriting it.
        if (secrets.getApiKey().isBlank()) {
            secrets.setApiKey(legacy)
            ErrorReporterHolder.reporter.logError()
        }
        // Runs whether or not the key was copied, so any non-blank legacy entry is emptied.
        settings.put(AppSettings.KEY_API_KEY, "")
    }

    fun regenerate(digest: WeeklyDigest) {
        // Each call launches its own coroutine, so repeated calls can run requests concurrently.
        viewModelScope.launch { generateDigest(digest) }
    }

    private suspend fun generateDigest(digest: WeeklyDigest) {
        val key = secrets.getApiKey()
        // With no key the call does nothing, and loading and errorState are left as they were.
        if (key.isBlank()) return
        loading.value = true
        errorState.value = null
        try {
            // Success attaches the narrative to the held digest, not to the argument. Failure only
            // sets the message.
            when (val result = anthropic.generate(digest, key)) {
                is AiResult.Success ->
                    digestState.value = digestState.value?.withNarrative(result.narrative)
                is AiResult.Failure ->
                    errorState.value = result.message
            }
        } finally {
            // Cleared even when generate throws or the coroutine is cancelled.
            loading.value = false
        }
    }
}
