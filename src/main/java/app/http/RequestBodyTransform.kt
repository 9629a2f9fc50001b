/*
 * Holds a body config, outgoing-content transformers and excluded classes; invoking it hands the
 * transformers, exclusions, builder and content to SetArchivedCallable.transform.
 */
package app.http

import kotlin.reflect.KClass

internal class RequestBodyTransform(
    val config: RequestBodyConfig,
    val transformers: ArrayList<suspend (OutgoingContent) -> OutgoingContent?>,
    val excluded: Set<KClass<*>>,
) {
    suspend operator fun invoke(
        requestBuilder: HttpRequestBuilder,
        content: Any,
    ): Any? {
        return SetArchivedCallable.transform(transformers, excluded, requestBuilder, content)
    }
}
