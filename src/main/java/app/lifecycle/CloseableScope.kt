package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that is also an [AutoCloseable]: closing it cancels its context.
 *
 * @property coroutineContext The [CoroutineContext] of the scope.
 */
class CloseableScope(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

    /**
     * Cancels the context's Job, so every coroutine launched in this scope is cancelled; a context
     * without a Job throws here.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
