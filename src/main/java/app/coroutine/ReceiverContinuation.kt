/*
 * Invokes a suspending block with the stored receiver and itself as continuation, then on the next
 * resume returns the result it is given; failed results are rethrown at both steps, and any third
 * resume throws IllegalStateException.
 */
package app.coroutine

import app.continuation.ContinuationImpl
import app.result.Results
import kotlin.coroutines.Continuation

class ReceiverContinuation(
    completion: Continuation<Any?>?,
    val receiver: Any?,
    val block: suspend (Any?) -> Any?
) : ContinuationImpl(completion) {
    var label = 0

    // Label 0 starts the block with the receiver, label 1 hands back its result.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                Results.throwOnFailure(result)
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                // Label 2 marks completion; only the else branch can follow.
                label = 2
                Results.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
