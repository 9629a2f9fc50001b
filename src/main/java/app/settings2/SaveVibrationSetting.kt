/*
 * Persists the vibration flag given at construction under its settings key.
 */
package app.settings2

import app.settings2.SettingsViewModel as SecondarySettingsHolder
import settings.AppSettings
import kotlinx.coroutines.CoroutineScope

class SaveVibrationSetting(private val database: SecondarySettingsHolder, private val enabled: Boolean) {
    /**
     * Member extension, so call it with both receivers, e.g. with(save) { scope.invoke() }.
     */
    suspend fun CoroutineScope.invoke() {
        try {
            database.settings.set(AppSettings.KEY_VIBRATION_ENABLED, enabled)
        } catch (ex: Throwable) {
            Result.failure<Unit>(ex)
        }
    }
}
