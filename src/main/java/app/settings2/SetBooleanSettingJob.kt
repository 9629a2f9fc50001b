/*
 * Persists the given flag as the active-sync option, with no debounce or reschedule.
 */
package app.settings2

import settings.AppSettings

internal suspend fun setBooleanSettingJob(viewModel: SyncSettingsViewModel, it: Boolean) {
    viewModel.settings.set(AppSettings.ACTIVE_SYNC_OPTION, it)
}
