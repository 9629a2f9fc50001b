/*
 * Configures one HttpRequestBuilder in a fixed order: a bearer Authorization header built from the
 * token in first, then the start callback taken from second, then the optional configurator of the
 * ApiClientConfig in third. It always returns Unit.
 */
package app.call.tags

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

// Library internals moved out of ActionLambda.kt: kind 12 configures a Ktor request of a client
// library (bearer token, its own start callback, an ApiClientConfig.requestConfigurator that
// matches no library type). It does not compile and stays out of the build.

@Suppress("UNCHECKED_CAST")
internal fun actionLambdaKind12(first: Any?, second: Any?, third: Any?, arg: Any?): Any? = when (12) {
        12 -> Unit.also {
            // The casts throw ClassCastException if the arguments arrive in any other order or
            // with other types.
            val tok = first as String
            val res = arg as HttpRequestBuilder
            // The bearer header is set first, so both callbacks below see it and may replace it.
            res.header("Authorization", "Bearer $tok")

            val onStart = second as Function1<Any?, Any?>
            onStart.invoke(res)

            val onFinish = (third as ApiClientConfig).requestConfigurator
            // The configurator is optional; when it is null only the header and onStart apply.
            onFinish?.invoke(res)
        }
    else -> Unit
}
