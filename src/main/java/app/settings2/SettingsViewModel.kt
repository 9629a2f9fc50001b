/*
 * Backs the main settings screen. Twenty-four stored settings plus a change counter are combined
 * into one SettingsUiState, and each switch has a setter that writes its preference in the view
 * model scope. Setters take three routes: set, which hands the launched coroutine's scope to a
 * per-switch helper; write, for the four keys declared in the companion; or launched helpers that
 * also schedule or cancel workers. The API key lives in a separate store, so its presence is read
 * inside the combine and refreshed by bumping the counter.
 */
package app.settings2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.call.score.ResetAllUseCase
import app.settings.ApiKeyStore
import app.settings2.SettingsUiState as UpdateSettings
import settings.AppSettings
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

@HiltViewModel
public class SettingsViewModel @Inject constructor(app: Application, public val settings: AppSettings, public val notes: NoteDao, public val search: SearchHistoryDao, public val resetAll: ResetAllUseCase, public val secrets: ApiKeyStore) : AndroidViewModel(app) {
  /**
   * Not stored anywhere. Its only job is to make the combine below emit again after replaceKey, so
   * hasApiKey is read afresh.
   */
  private val keyChanges = MutableStateFlow(0)
  /**
   * Index i of values is preference(i+1), cast to Boolean except indexes 1 and 14, which are Int.
   * Index 24 is keyChanges, whose value is ignored; the last constructor argument comes from
   * secrets instead. combine waits for a first value from every flow, so the 25-argument initial
   * value stays until all of them have emitted.
   */
  @Suppress("UNCHECKED_CAST")
  public val state: StateFlow<UpdateSettings> = combine(listOf(settings.preference01, settings.preference02, settings.preference03, settings.preference04, settings.preference05, settings.preference06, settings.preference07, settings.preference08, settings.preference09, settings.preference10, settings.preference11, settings.preference12, settings.preference13, settings.preference14, settings.preference15, settings.preference16, settings.preference17, settings.preference18, settings.preference19, settings.preference20, settings.preference21, settings.preference22, settings.preference23, settings.preference24, keyChanges).map { it as Flow<Any?> }) { values: Array<Any?> ->
      UpdateSettings(values[0] as Boolean, values[1] as Int, values[2] as Boolean, values[3] as Boolean, values[4] as Boolean, values[5] as Boolean, values[6] as Boolean, values[7] as Boolean, values[8] as Boolean,
          values[9] as Boolean, values[10] as Boolean, values[11] as Boolean, values[12] as Boolean, values[13] as Boolean, values[14] as Int, values[15] as Boolean, values[16] as Boolean, values[17] as Boolean, values[18] as Boolean,
          values[19] as Boolean,values[20] as Boolean,values[21] as Boolean,values[22] as Boolean,values[23] as Boolean,secrets.hasApiKey()
      )
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UpdateSettings(true, 15, false, false, true, true, true, true, true, true, false, true, true, true, 7, true,
      false, false, false, false, false, true, true, false, false))

  /** Stores [key] as the Anthropic API key (encrypted store), off the main thread. */
  public suspend fun replaceKey(key: String) {
      // The key is trimmed before storing, so "  abc " is stored as "abc"; the write runs on the
      // IO dispatcher.
      withContext(Dispatchers.IO) { secrets.setApiKey(key.trim()) }
      // Bumped only after the write returns, so the recomputed state sees the new key. A throwing
      // write skips this line and propagates to the caller.
      keyChanges.value++
  }

  /**
   * Each set-based setter builds a helper with this view model and the flag, then invokes it with
   * the launched coroutine's scope.
   */
  public fun setSyncEnabled(enabled: Boolean) = set { SecondaryFlagSetterA(this@SettingsViewModel, enabled).invoke(it) }

  public fun setSyncWifiOnly(enabled: Boolean) = set { SecondaryFlagSetterB(this@SettingsViewModel, enabled).invoke(it) }

  public fun setSyncChargingOnly(enabled: Boolean) = set { SecondaryFlagSetterC(this@SettingsViewModel, enabled).invoke(it) }

  public fun setSyncOnAppOpen(enabled: Boolean) = set { SecondaryFlagSetterD(this@SettingsViewModel, enabled).invoke(it) }

  public fun setSyncOnReboot(enabled: Boolean) = set { SecondaryFlagSetterE(this@SettingsViewModel, enabled).invoke(it) }

  /**
   * Launched directly; the helper is invoked with no scope argument.
   */
  public fun setFollowUpReminders(enabled: Boolean) {
      viewModelScope.launch { SaveReminderSetting(this@SettingsViewModel, enabled).run { invoke() } }
  }

  /** Stores the flag and schedules or cancels the daily summary worker. */
  public fun setDailySummary(enabled: Boolean) {
      viewModelScope.launch { ScheduleDailySummary(this@SettingsViewModel, enabled).run { invoke() } }
  }

  public fun setUpdateAlerts(enabled: Boolean) = set { SecondaryFlagSetterF(this@SettingsViewModel, enabled).invoke(it) }

  public fun setPinnedAtTop(enabled: Boolean) = set { SecondaryFlagSetterG(this@SettingsViewModel, enabled).invoke(it) }

  public fun setGroupedByNumber(enabled: Boolean) = set { SecondaryFlagSetterH(this@SettingsViewModel, enabled).invoke(it) }

  public fun setBlockHidden(enabled: Boolean) = set { SaveFirstFlag.invoke(it, this@SettingsViewModel, enabled) }

  public fun setHideBlocked(enabled: Boolean) = set { SaveSecondFlag.invoke(it, this@SettingsViewModel, enabled) }

  public fun setBiometricLock(enabled: Boolean) = write(BIOMETRIC_LOCK, enabled)

  public fun setAnalyticsConsent(enabled: Boolean) = write(ANALYTICS_CONSENT, enabled)

  public fun setHotLeadAlerts(enabled: Boolean) = write(HOT_LEAD_ALERTS, enabled)

  public fun setAiDigest(enabled: Boolean) = write(AI_DIGEST, enabled)

  /** Stores the flag and schedules or cancels the weekly digest worker. */
  public fun setWeeklyDigest(enabled: Boolean) {
      viewModelScope.launch { ToggleWeeklyDigest.invoke(this, this@SettingsViewModel, enabled) }
  }

  /** Wipes the app's data (calls, notes, tags, settings) through [ResetAllUseCase]. */
  public fun resetAllData() {
      // Any failure of the reset is caught and dropped, so the caller gets no signal either way.
      viewModelScope.launch { runCatching { resetAll.execute() } }
  }

  /**
   * Runs the setter in a new coroutine in viewModelScope, passing that coroutine as its scope. The
   * call returns before the write is done.
   */
  private fun set(setter: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) {
      viewModelScope.launch { setter(this) }
  }

  private fun write(key: Preferences.Key<Boolean>, value: Boolean) {
      // A failed write is dropped; the switch then keeps showing the stored value.
      viewModelScope.launch { runCatching { settings.set(key, value) } }
  }

  private companion object {
      // Same names as AppSettings' own (private) keys of the switches that have no setter file.
      val BIOMETRIC_LOCK = booleanPreferencesKey("biometric_lock")
      val ANALYTICS_CONSENT = booleanPreferencesKey("analytics_consent")
      val HOT_LEAD_ALERTS = booleanPreferencesKey("hot_lead_alerts")
      val AI_DIGEST = booleanPreferencesKey("ai_digest")
  }
}
