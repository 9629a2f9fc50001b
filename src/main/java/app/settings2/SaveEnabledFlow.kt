/*
 * Writes the auto-save enabled flag to the holder's settings store; any exception from set()
 * reaches the caller.
 */
package app.settings2

import app.settings2.FormStateViewModel as SettingsHolder
import settings.AppSettings

class SaveEnabledFlow(private val viewModel: SettingsHolder) {
    suspend fun invoke(enabled: Boolean) {
        viewModel.settings.set(AppSettings.KEY_AUTO_SAVE_ENABLED, enabled)
    }
}
