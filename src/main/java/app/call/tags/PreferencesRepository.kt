/*
 * Holds the app settings store and shares one lenient JSON codec and one string-list serializer.
 */
package app.call.tags

import app.data.PreferencesSource
import settings.AppSettings
import settings.ConfigStore
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class PreferencesRepository(
    val store: AppSettings,
    secure: ConfigStore
) : PreferencesSource {

    private companion object {
        /**
         * Keys in the input that no class declares are skipped rather than rejected.
         */
        val json = Json { ignoreUnknownKeys = true }
        val stringListSerializer = ListSerializer(String.serializer())
    }
}
