package client

import client.errors.EngineClosedException
import client.request.RequestData
import kotlinx.coroutines.Job

/** Executes [request] on this engine; throws if the engine's job is no longer active. */
suspend fun RequestEngine.executeRequest(request: RequestData): Any {
    val callContext = this.coroutineContext[Job]
    // A context with no Job counts as closed, so execute runs only under an active job.
    if (callContext?.isActive != true) {
        throw EngineClosedException()
    }
    return execute(request)
}
