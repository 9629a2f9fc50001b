/*
 * Backs the update settings screen. Three stored settings are held as eagerly started state flows
 * and joined with two in-memory values, a running-check flag and the last error, into one UI
 * state. The two setters write their preference keys in coroutines launched in the view model
 * scope. checkNow runs the repository's update check and records the check time only when the
 * check succeeds.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.InquiryRepository as SettingsRepository
import settings.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

@HiltViewModel
public class SettingsFlowViewModel @Inject constructor(private val settings: AppSettings, public val repo: SettingsRepository) : ViewModel() {
  /**
   * Starts eagerly, so the stored channel is read as soon as the view model exists; "stable" shows
   * until then.
   */
  public val countState: StateFlow<String> = settings.updateChannel.stateIn(viewModelScope,
      SharingStarted.Eagerly, "stable")

  public val isSelected: StateFlow<Boolean> = settings.autoCheckUpdates.stateIn(viewModelScope,
      SharingStarted.Eagerly, true)

  public val someNumber: StateFlow<Long> = settings.lastUpdateCheck.stateIn(viewModelScope,
      SharingStarted.Eagerly, 0L)

  /**
   * True while checkNow's coroutine runs; checkNow returns early while it is set, so a second
   * check does not start.
   */
  private val checking = MutableStateFlow(false)

  private val checkError = MutableStateFlow<String?>(null)

  /** Everything the update settings screen shows. */
  public val uiState: StateFlow<UpdateSettingsUiState> =
      combine(countState, isSelected, someNumber, checking, checkError) { channel, autoCheck, lastCheck, busy, error ->
          UpdateSettingsUiState(channel, autoCheck, lastCheck, busy, error)
      }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UpdateSettingsUiState("stable", true, 0L, false, null))

  public fun setChannel(channel: String) {
      viewModelScope.launch { runCatching { settings.set(UPDATE_CHANNEL, channel) } }
  }

  public fun setAutoCheck(enabled: Boolean) {
      viewModelScope.launch { runCatching { settings.set(AUTO_CHECK_UPDATES, enabled) } }
  }

  /** Asks the update server now (the repository notifies when a newer version is out). */
  public fun checkNow() {
      if (checking.value) return
      viewModelScope.launch {
          // Set inside the coroutine, and the error is cleared, so the screen shows a busy state
          // with no stale message.
          checking.value = true
          checkError.value = null
          try {
              repo.checkForUpdates()
              // Only reached when the check returned without throwing, so a failed check leaves
              // the last check time as it was.
              settings.set(LAST_UPDATE_CHECK, System.currentTimeMillis())
          } catch (e: Exception) {
              // The shown text is the exception message, or its toString when the message is null.
              checkError.value = e.message ?: e.toString()
          } finally {
              // Cleared in finally, so a failed check also ends the busy state and allows another
              // try.
              checking.value = false
          }
      }
  }

  private companion object {
      // Same names as AppSettings' own (private) keys behind updateChannel, autoCheckUpdates and
      // lastUpdateCheck.
      val UPDATE_CHANNEL = stringPreferencesKey("update_channel")
      val AUTO_CHECK_UPDATES = booleanPreferencesKey("auto_check_updates")
      val LAST_UPDATE_CHECK = longPreferencesKey("last_update_check")
  }
}
