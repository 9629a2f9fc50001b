/*
 * Stores the hide-blocked switch under secondFlagKey; runCatching catches any failed write, and
 * the failure is dropped.
 */
package app.settings2

import settings.AppSettings
import kotlinx.coroutines.CoroutineScope

object SaveSecondFlag {
    suspend fun invoke(scope: CoroutineScope, viewModel: SettingsViewModel, enabled: Boolean) {
        runCatching {
            viewModel.settings.set(AppSettings.secondFlagKey, enabled)
        }
    }
}
