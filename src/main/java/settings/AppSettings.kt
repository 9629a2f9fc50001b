package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** One DataStore file per process; the delegate keeps the instance single. */
private val Context.appSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "seldeTia_settings")

/**
 * The app's settings, kept in Jetpack DataStore Preferences. Every setting is read as a [Flow]
 * (with its default when nothing is stored) and written with [set] and a key from the companion.
 * Where the code writes a value under one name and reads it under another, both names are the
 * same key (see the companion).
 */
class AppSettings(context: Context) {

    private val store: DataStore<Preferences> = context.applicationContext.appSettingsStore

    private val data: Flow<Preferences> = store.data.catch { error ->
        if (error is IOException) emit(emptyPreferences()) else throw error
    }

    private fun <T> read(key: Preferences.Key<T>, default: T): Flow<T> = data.map { it[key] ?: default }

    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    suspend fun setBoolean(key: Preferences.Key<Boolean>, value: Boolean) = set(key, value)

    suspend fun setFlag(key: Preferences.Key<Boolean>, value: Boolean) = set(key, value)

    suspend fun <T> put(key: Preferences.Key<T>, value: T) = set(key, value)

    suspend fun <T> save(key: Preferences.Key<T>, value: T) = set(key, value)

    /** Every stored setting, re-emitted on each change (collected at app start). */
    val settingsFlow: Flow<Preferences> = data

    // The first screen: the onboarding flag, and whether this device has signed in before
    val onboardingComplete: Flow<Boolean> = read(ONBOARDING_COMPLETE, false)
    val hasSignedIn: Flow<Boolean> = read(HAS_SIGNED_IN, false)

    // Start-up
    val demoMode: Flow<Boolean> = read(DEMO_MODE, false)
    val dailySummaryEnabled: Flow<Boolean> = read(KEY_DAILY_SUMMARY_ENABLED, false)
    val staleLeadNudgeEnabled: Flow<Boolean> = read(STALE_LEAD_NUDGE_ENABLED, true)
    val weeklyDigestEnabled: Flow<Boolean> = read(weeklyDigestKey, true)

    // Sync and boot
    val autoSyncEnabled: Flow<Boolean> = read(AUTO_SYNC_ENABLED, true)
    val syncIntervalMinutes: Flow<Int> = read(SYNC_INTERVAL_MINUTES, 15)
    val wifiOnly: Flow<Boolean> = read(WIFI_ONLY, false)
    val chargingOnly: Flow<Boolean> = read(CHARGING_ONLY, false)
    val dailySyncEnabled: Flow<Boolean> = read(SYNC_ON_REBOOT, true)
    val realTimeEnabled: Flow<Boolean> = read(REAL_TIME_ENABLED, true)

    // Real-time service
    val recordingEnabled: Flow<Boolean> = read(BUBBLE_ENABLED, true)
    val autoPopupEnabled: Flow<Boolean> = read(POPUP_ENABLED, true)
    val popupOnUnknownOnly: Flow<Boolean> = read(POPUP_ON_UNKNOWN_ONLY, false)
    val popupTimeoutSeconds: Flow<Int> = read(POPUP_TIMEOUT_SECONDS, 10)

    // Backup
    val autoBackupEnabled: Flow<Boolean> = read(Companion.autoBackupEnabled, true)
    val autoBackupFlow: Flow<Boolean> = autoBackupEnabled
    val retentionCount: Flow<Int> = read(Companion.retentionCount, 7)
    val retentionDaysFlow: Flow<Int> = retentionCount
    val lastBackupFlow: Flow<Long> = read(LAST_BACKUP_AT, 0L)
    val flow: Flow<Boolean> = read(syncAfterSignIn, false)

    // Stats
    val presetFlow: Flow<Int> = read(PRESET_KEY, 2)
    val startFlow: Flow<Long> = read(START_KEY, 0L)
    val endFlow: Flow<Long> = read(END_KEY, 0L)

    // Auto-save contacts
    val recordCalls: Flow<Boolean> = read(recordCallsKey, true)
    val companyName: Flow<String> = read(companyNameKey, "seldeTia")
    val showBanner: Flow<Boolean> = read(showBannerKey, true)
    val searchText: Flow<String> = read(searchTextKey, "")
    val inquiryTopic: Flow<String> = read(inquiryTopicKey, "seldeTia Inquiries")
    val channel: Flow<String> = read(channelKey, "Mobile")
    val extraNote: Flow<String> = read(extraNoteKey, "")
    val countryCode: Flow<String> = read(countryCodeKey, "IN")
    val groupId: Flow<Long> = read(groupIdKey, -1L)

    // Lead score
    val leadScoreEnabled: Flow<Boolean> = read(LEAD_SCORE_ENABLED, true)
    val leadScoreKeepHistory: Flow<Boolean> = read(LEAD_SCORE_KEEP_HISTORY, true)
    val weightsJson: Flow<String> = read(LEAD_SCORE_WEIGHTS, "")

    // Updates
    val updateChannel: Flow<String> = read(UPDATE_CHANNEL, "stable")
    val autoCheckUpdates: Flow<Boolean> = read(AUTO_CHECK_UPDATES, true)
    val lastUpdateCheck: Flow<Long> = read(LAST_UPDATE_CHECK, 0L)

    // Active sync
    val activeSyncMaxNumbers: Flow<Int> = read(ACTIVE_SYNC_MAX_NUMBERS, 8)
    val activeSyncEnabled: Flow<Boolean> = read(ACTIVE_SYNC_ENABLED, true)
    val activeSyncAlertsEnabled: Flow<Boolean> = read(ACTIVE_SYNC_ALERTS_ENABLED, true)
    val activeSyncOption: Flow<Boolean> = read(ACTIVE_SYNC_OPTION, false)

    // Digest / AI
    val autoRefreshFlow: Flow<Boolean> = read(AI_DIGEST, false)
    val apiKeyFlow: Flow<String> = read(KEY_API_KEY, "")

    // Main settings screen, in the order of the SettingsUiState fields 1-24
    val preference01: Flow<Boolean> = autoSyncEnabled
    val preference02: Flow<Int> = syncIntervalMinutes
    val preference03: Flow<Boolean> = wifiOnly
    val preference04: Flow<Boolean> = chargingOnly
    val preference05: Flow<Boolean> = read(SYNC_ON_APP_OPEN, true)
    val preference06: Flow<Boolean> = dailySyncEnabled
    val preference07: Flow<Boolean> = recordCalls
    val preference08: Flow<Boolean> = recordingEnabled
    val preference09: Flow<Boolean> = autoPopupEnabled
    val preference10: Flow<Boolean> = read(KEY_REMINDERS_ENABLED, true)
    val preference11: Flow<Boolean> = dailySummaryEnabled
    val preference12: Flow<Boolean> = read(UPDATE_ALERTS, true)
    val preference13: Flow<Boolean> = leadScoreEnabled
    val preference14: Flow<Boolean> = autoBackupEnabled
    val preference15: Flow<Int> = retentionCount
    val preference16: Flow<Boolean> = read(PINNED_AT_TOP, true)
    val preference17: Flow<Boolean> = read(GROUPED_BY_NUMBER, false)
    val preference18: Flow<Boolean> = read(BLOCK_HIDDEN, false)
    val preference19: Flow<Boolean> = read(HIDE_BLOCKED, false)
    val preference20: Flow<Boolean> = read(BIOMETRIC_LOCK, false)
    val preference21: Flow<Boolean> = read(ANALYTICS_CONSENT, false)
    val preference22: Flow<Boolean> = read(HOT_LEAD_ALERTS, true)
    val preference23: Flow<Boolean> = weeklyDigestEnabled
    val preference24: Flow<Boolean> = autoRefreshFlow

    companion object {
        // Keys read by flows only (nothing in the code writes them by name)
        val DEMO_MODE = booleanPreferencesKey("demo_mode")
        private val STALE_LEAD_NUDGE_ENABLED = booleanPreferencesKey("stale_lead_nudge_enabled")
        private val AUTO_SYNC_ENABLED = booleanPreferencesKey("auto_sync_enabled")
        private val SYNC_INTERVAL_MINUTES = intPreferencesKey("sync_interval_minutes")
        private val WIFI_ONLY = booleanPreferencesKey("wifi_only")
        private val CHARGING_ONLY = booleanPreferencesKey("charging_only")
        private val SYNC_ON_APP_OPEN = booleanPreferencesKey("sync_on_app_open")
        private val SYNC_ON_REBOOT = booleanPreferencesKey("sync_on_reboot")
        private val REAL_TIME_ENABLED = booleanPreferencesKey("real_time_enabled")
        private val BUBBLE_ENABLED = booleanPreferencesKey("bubble_enabled")
        private val POPUP_ENABLED = booleanPreferencesKey("popup_enabled")
        private val POPUP_ON_UNKNOWN_ONLY = booleanPreferencesKey("popup_on_unknown_only")
        private val POPUP_TIMEOUT_SECONDS = intPreferencesKey("popup_timeout_seconds")
        private val LAST_BACKUP_AT = longPreferencesKey("last_backup_at")
        private val LEAD_SCORE_KEEP_HISTORY = booleanPreferencesKey("lead_score_keep_history")
        private val UPDATE_CHANNEL = stringPreferencesKey("update_channel")
        private val AUTO_CHECK_UPDATES = booleanPreferencesKey("auto_check_updates")
        private val LAST_UPDATE_CHECK = longPreferencesKey("last_update_check")
        private val AI_DIGEST = booleanPreferencesKey("ai_digest")
        private val UPDATE_ALERTS = booleanPreferencesKey("update_alerts")
        private val PINNED_AT_TOP = booleanPreferencesKey("pinned_at_top")
        private val GROUPED_BY_NUMBER = booleanPreferencesKey("grouped_by_number")
        private val BLOCK_HIDDEN = booleanPreferencesKey("block_hidden")
        private val HIDE_BLOCKED = booleanPreferencesKey("hide_blocked")
        private val BIOMETRIC_LOCK = booleanPreferencesKey("biometric_lock")
        private val ANALYTICS_CONSENT = booleanPreferencesKey("analytics_consent")
        private val HOT_LEAD_ALERTS = booleanPreferencesKey("hot_lead_alerts")

        // Backup: the three "backup on" names are one key, and so are the two retention names
        val autoBackupEnabled = booleanPreferencesKey("auto_backup_enabled")
        val dailyBackupEnabled = autoBackupEnabled
        val KEY_AUTO_BACKUP_ENABLED = autoBackupEnabled
        val backupRetentionDays = intPreferencesKey("backup_retention_days")
        val retentionCount = backupRetentionDays
        val syncAfterSignIn = booleanPreferencesKey("sync_after_sign_in")

        // Stats period
        val PRESET_KEY = intPreferencesKey("stats_preset")
        val START_KEY = longPreferencesKey("stats_start")
        val END_KEY = longPreferencesKey("stats_end")

        // Auto-save contacts; its "enabled" switch is the settings screen's auto-save switch
        val KEY_AUTO_SAVE_ENABLED = booleanPreferencesKey("auto_save_enabled")
        val recordCallsKey = KEY_AUTO_SAVE_ENABLED
        val companyNameKey = stringPreferencesKey("auto_save_company_name")
        val showBannerKey = booleanPreferencesKey("auto_save_show_banner")
        val searchTextKey = stringPreferencesKey("auto_save_search_text")
        val inquiryTopicKey = stringPreferencesKey("auto_save_inquiry_topic")
        val channelKey = stringPreferencesKey("auto_save_channel")
        val extraNoteKey = stringPreferencesKey("auto_save_extra_note")
        val countryCodeKey = stringPreferencesKey("auto_save_country_code")
        val groupIdKey = longPreferencesKey("auto_save_group_id")

        // Lead score
        val LEAD_SCORE_ENABLED = booleanPreferencesKey("lead_score_enabled")
        val LEAD_SCORE_WEIGHTS = stringPreferencesKey("lead_score_weights")

        // Active sync
        val ACTIVE_SYNC_MAX_NUMBERS = intPreferencesKey("active_sync_max_numbers")
        val ACTIVE_SYNC_ENABLED = booleanPreferencesKey("active_sync_enabled")
        val ACTIVE_SYNC_ALERTS_ENABLED = booleanPreferencesKey("active_sync_alerts_enabled")
        val ACTIVE_SYNC_OPTION = booleanPreferencesKey("active_sync_option")

        // Main settings screen
        // SaveFirstFlag and SaveSecondFlag are the privacy body's first two switches.
        val firstFlagKey = BLOCK_HIDDEN
        val secondFlagKey = HIDE_BLOCKED
        val weeklyDigestKey = booleanPreferencesKey("weekly_digest_enabled")
        val KEY_DAILY_SUMMARY_ENABLED = booleanPreferencesKey("daily_summary_enabled")
        val KEY_NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        val KEY_REMINDERS_ENABLED = booleanPreferencesKey("reminders_enabled")
        val KEY_SOUND_ENABLED = booleanPreferencesKey("sound_enabled")
        val KEY_VIBRATION_ENABLED = booleanPreferencesKey("vibration_enabled")

        // Digest / AI: the old place of the API key (moved to ApiKeyStore on first use)
        val KEY_API_KEY = stringPreferencesKey("api_key")

        // Auth and onboarding
        val HAS_SIGNED_IN = booleanPreferencesKey("has_signed_in")
        val KEY_SIGN_UP_DONE = booleanPreferencesKey("sign_up_done")
        val ONBOARDING_COMPLETE = booleanPreferencesKey("onboarding_complete")
        val settingKey = booleanPreferencesKey("setting_key")

        // Written by setters nothing calls yet
        val PRIMARY_STRING_A = stringPreferencesKey("primary_string_a")
        val PRIMARY_STRING_B = stringPreferencesKey("primary_string_b")
        val PRIMARY_STRING_C = stringPreferencesKey("primary_string_c")
        val PRIMARY_STRING_D = stringPreferencesKey("primary_string_d")
        val PRIMARY_STRING_E = stringPreferencesKey("primary_string_e")
        val PRIMARY_STRING_F = stringPreferencesKey("primary_string_f")
        val PRIMARY_BOOLEAN = booleanPreferencesKey("primary_boolean")
        // The settings screen's plain switches, in the order of its rows: sync master, Wi-Fi only,
        // charging only, on open, on reboot, update alerts, pinned at top, grouped by number.
        val SECONDARY_FLAG_A = AUTO_SYNC_ENABLED
        val SECONDARY_FLAG_B = WIFI_ONLY
        val SECONDARY_FLAG_C = CHARGING_ONLY
        val SECONDARY_FLAG_D = SYNC_ON_APP_OPEN
        val SECONDARY_FLAG_E = SYNC_ON_REBOOT
        val SECONDARY_FLAG_F = UPDATE_ALERTS
        val SECONDARY_FLAG_G = PINNED_AT_TOP
        val SECONDARY_FLAG_H = GROUPED_BY_NUMBER
    }
}
