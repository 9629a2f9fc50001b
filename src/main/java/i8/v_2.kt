package i8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * Wraps upstream so the block runs on completion; collecting it collects upstream again each time.
 */
class v_2(
    val upstream: Flow<Any?>,
    val catchBlock: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Runs the block once upstream ends: with the failure (which is rethrown) or with null.
        upstream.onCompletion(catchBlock).collect(collector)
    }
}
