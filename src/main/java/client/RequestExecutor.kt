package client

import io.ktor.client.engine.ClientEngineClosedException as EngineClosedException
import io.ktor.client.engine.HttpClientEngine as RequestEngine
import io.ktor.client.request.HttpRequestData as RequestData
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.Job

/** Executes [request] on this engine; throws if the engine's job is no longer active. */
@OptIn(InternalAPI::class)
suspend fun RequestEngine.executeRequest(request: RequestData): Any {
    val callContext = this.coroutineContext[Job]
    // A context with no Job counts as closed, so execute runs only under an active job.
    if (callContext?.isActive != true) {
        throw EngineClosedException()
    }
    return execute(request)
}
