/*
 * Holds the shared Json instance and list serializer used to decode stored JSON arrays.
 */
package app.call.tags

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** JSON codec for stored raw lists (mapping mode 13): a JSON array of any elements. */
object RawListCodec {
    /**
     * ignoreUnknownKeys lets decoded objects carry fields that no serializer declares without
     * failing.
     */
    val json: Json = Json { ignoreUnknownKeys = true }

    val serializer: KSerializer<List<JsonElement>> = ListSerializer(JsonElement.serializer())
}
