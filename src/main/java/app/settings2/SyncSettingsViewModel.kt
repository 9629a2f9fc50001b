package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContactImporter as ActiveNumberActions
import settings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View-model backing the "Sync" section of the Settings screen.
 *
 * Writes go straight to [AppSettings]; the enable and alert toggles also
 * notify [ActiveNumberActions] afterwards.
 */
@HiltViewModel
class SyncSettingsViewModel @Inject constructor(
    val settings: AppSettings,
    val controller: ActiveNumberActions,
) : ViewModel() {

    /** Captures the current sync-settings snapshot. Eagerly subscribed. */
    val settingsFlow: StateFlow<SyncSettingsUiState> =
        combine(
            settings.activeSyncMaxNumbers,
            settings.activeSyncEnabled,
            settings.activeSyncAlertsEnabled,
            settings.activeSyncOption,
            ::SyncSettingsUiState,
        ).stateIn(
            scope = viewModelScope,
            SharingStarted.Eagerly,
            SyncSettingsUiState(8, true, true, false),
        )

    // Debounce job for setMaxNumbers.
    private var saveJob: Job? = null

    /** Toggles the background sync master switch. */
    fun setEnabled(newValue: Boolean) {
        // Not debounced; every toggle writes and reschedules in call order of launch.
        viewModelScope.launch {
            enableSyncJob(this@SyncSettingsViewModel, newValue)
        }
    }

    /** Toggles sync notifications. */
    fun setAlertsEnabled(newValue: Boolean) {
        // Each toggle launches its own coroutine, so rapid taps may overlap.
        viewModelScope.launch {
            enableAlertsJob(this@SyncSettingsViewModel, newValue)
        }
    }

    /** Writes the remaining boolean sync option. */
    fun setBooleanSetting(newValue: Boolean) {
        // Does not notify the controller, unlike the enable and alert toggles.
        viewModelScope.launch {
            setBooleanSettingJob(this@SyncSettingsViewModel, newValue)
        }
    }

    /** Updates the per-run quota cap. Debounced via [saveJob]. */
    fun setMaxNumbers(newValue: Int) {
        // Cancelling the previous job drops its pending value; only the latest survives 400 ms of
        // quiet.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delayedIntSettingJob(this@SyncSettingsViewModel, newValue)
        }
    }

    internal companion object {
        /**
         * Shared with delayedIntSettingJob, hence internal rather than private.
         */
        const val DEBOUNCE_MS: Long = 400L
    }
}
