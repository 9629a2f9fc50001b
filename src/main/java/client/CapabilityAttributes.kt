package client

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.util.AttributeKey

/** Attribute key for engine capabilities and the default capability set. */
object CapabilityAttributes {
    val engineCapabilitiesKey = AttributeKey<Map<HttpClientEngineCapability<*>, Any>>("EngineCapabilities")
    /**
     * The default capability set contains only HttpTimeoutCapability.
     */
    val supportedKeys = setOf(HttpTimeoutCapability)
}
