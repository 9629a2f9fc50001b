package app.http

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

public object BuilderFactory {
    /**
     * A constructor reference, so each call returns a new ContentNegotiationConfig.
     */
    public val factory: () -> ContentNegotiationConfig = ::ContentNegotiationConfig
}
