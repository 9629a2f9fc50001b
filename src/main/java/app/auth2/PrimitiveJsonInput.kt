/*
 * Decodes a single JSON primitive as if it were a one-element structure. The constructor pushes
 * the lone "primitive" tag, and every tagged or current-element read returns the wrapped value.
 */
package app.auth2

import app.json.ExportWorkerFactory
import app.json.JsonValue
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveJsonInput(
    json: ExportWorkerFactory,
    private val value: JsonValue,
    discriminator: String?,
) : JsonTreeDecoderBase(json, discriminator) {
    init {
        tags.add("primitive")
    }

    override fun decodeTaggedValue(tag: String): JsonValue {
        // Compared by reference, so only the literal tag pushed in init passes.
        require(tag === "primitive") {
            "This input can only handle primitives with 'primitive' tag"
        }
        return value
    }

    override fun currentElement(): JsonValue = value

    // A primitive always reports its single element at index 0.
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0
}
