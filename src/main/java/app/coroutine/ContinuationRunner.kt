/*
 * Drives a suspending no-argument block as a two-step state machine, passing itself as the block's
 * continuation. A failed result is rethrown before starting and before returning.
 */
package app.coroutine

import app.continuation.ContinuationImpl
import app.result.Results
import io.ktor.utils.io.w_2
import kotlin.coroutines.Continuation

class ContinuationRunner(
    val block: suspend () -> Any?
) : ContinuationImpl(w_2.a) {
    var label = 0

    // Label 0 starts the block, label 1 hands back its result; any later resume is an error.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // Advancing first means a later resume with the block's result lands in step 1
                // rather than restarting the block.
                label = 1
                Results.throwOnFailure(result)
                (block as (Continuation<Any?>) -> Any?).invoke(this)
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
