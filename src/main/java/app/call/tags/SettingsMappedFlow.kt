/*
 * Reads the pinned-numbers preference from each settings snapshot and emits it decoded as a list
 * of strings, once per upstream emission.
 */
package app.call.tags

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One value read from the combined settings [upstream]; mode 0 is the pinned numbers, in the order
 * they were pinned (stored as a JSON array of strings; missing or unreadable gives an empty list).
 */
class SettingsMappedFlow(
    private val upstream: Flow<Preferences>,
    mode: Int,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Every snapshot produces an emission, even when pinned_numbers itself did not change, so
        // collectors may see equal lists in a row.
        upstream.collect { prefs ->
            val raw = prefs[PINNED_NUMBERS]
            // A stored value that is not a JSON array of strings, such as a bare string or an
            // object, fails to decode and is emitted as an empty list rather than as an error.
            collector.emit(
                if (raw == null) emptyList()
                else runCatching { RawListCodec.json.decodeFromString(ListSerializer(String.serializer()), raw) }
                    .getOrDefault(emptyList()),
            )
        }
    }

    private companion object {
        val PINNED_NUMBERS = stringPreferencesKey("pinned_numbers")
    }
}
