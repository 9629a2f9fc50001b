/*
 * Waits the debounce interval, then stores the active-sync maximum; cancelling during the wait
 * skips the write.
 */
package app.settings2

import settings.AppSettings
import kotlinx.coroutines.delay

internal suspend fun delayedIntSettingJob(viewModel: SyncSettingsViewModel, it: Int) {
    delay(SyncSettingsViewModel.DEBOUNCE_MS)
    viewModel.settings.set(AppSettings.ACTIVE_SYNC_MAX_NUMBERS, value = it)
}
