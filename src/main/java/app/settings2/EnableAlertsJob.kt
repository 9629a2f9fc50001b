/*
 * Persists the sync-alerts flag, and only after that write calls the controller's reschedule.
 */
package app.settings2

import settings.AppSettings

internal suspend fun enableAlertsJob(viewModel: SyncSettingsViewModel, it: Boolean) {
    viewModel.settings.set(AppSettings.ACTIVE_SYNC_ALERTS_ENABLED, value = it)
    viewModel.controller.reschedule()
}
