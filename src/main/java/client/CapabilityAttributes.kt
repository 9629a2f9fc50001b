package client

import client.features.IteratorSource
import client.util.AttributeKey

/** Attribute key for engine capabilities and the default capability set. */
object CapabilityAttributes {
    val engineCapabilitiesKey = AttributeKey<Map<EngineCapability<*>, Any>>("EngineCapabilities")
    /**
     * The default capability set contains only IteratorSource.
     */
    val supportedKeys = setOf(IteratorSource)
}
