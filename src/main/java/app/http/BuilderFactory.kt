package app.http

public object BuilderFactory {
    /**
     * A constructor reference, so each call returns a new RequestBodyBuilder.
     */
    public val factory: () -> RequestBodyBuilder = ::RequestBodyBuilder
}
