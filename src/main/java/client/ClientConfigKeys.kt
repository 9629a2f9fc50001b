package client

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey
import kotlinx.coroutines.CoroutineName

/** Keys for config and call context. */
object ClientConfigKeys {
    /**
     * Unlike the other key, this is a CoroutineName element, not an AttributeKey.
     */
    val callContextKey = CoroutineName("call-context")
    val clientConfigKey = AttributeKey<HttpClientConfig<*>>("client-config")
}
