/*
 * Runs a suspending one-argument block on a stored receiver as a two-step state machine and
 * returns the block's result as its own. Each resume rethrows a failed result first, and resuming
 * after the second step throws.
 */
package app.coroutine

import app.continuation.ContinuationChild
import app.result.Results
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ChildContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: suspend (Any?) -> Any?,
    val receiver: Any?
) : ContinuationChild(context, completion) {
    var label = 0

    // Label 0 starts the block with the receiver, label 1 hands back its result.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // The label advances before the call, so a resume after the block suspends reaches
                // step 1 instead of restarting it.
                label = 1
                Results.throwOnFailure(result)
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                Results.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
