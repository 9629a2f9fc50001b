/*
 * Stores a Boolean fixed at construction under SECONDARY_FLAG_E in the holder's settings.
 */
package app.settings2

import app.settings2.SettingsViewModel as SecondarySettingsHolder
import kotlinx.coroutines.CoroutineScope
import settings.AppSettings

public class SecondaryFlagSetterE(
    private val holder: SecondarySettingsHolder,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed write is ignored.
        runCatching {
            holder.settings.set(AppSettings.SECONDARY_FLAG_E, enabled)
        }
    }
}
