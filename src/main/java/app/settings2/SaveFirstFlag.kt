/*
 * Stores the block-hidden switch under firstFlagKey; runCatching catches any failed write, and the
 * failure is dropped.
 */
package app.settings2

import settings.AppSettings
import kotlinx.coroutines.CoroutineScope

object SaveFirstFlag {
    suspend fun invoke(scope: CoroutineScope, viewModel: SettingsViewModel, enabled: Boolean) {
        runCatching {
            viewModel.settings.set(AppSettings.firstFlagKey, enabled)
        }
    }
}
