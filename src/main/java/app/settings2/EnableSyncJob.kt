/*
 * Persists the active-sync enabled flag, then calls the controller's reschedule after the write.
 */
package app.settings2

import settings.AppSettings

internal suspend fun enableSyncJob(viewModel: SyncSettingsViewModel, newValue: Boolean) {
    viewModel.settings.set(AppSettings.ACTIVE_SYNC_ENABLED, newValue)
    viewModel.controller.reschedule()
}
