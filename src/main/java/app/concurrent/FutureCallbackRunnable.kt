/*
 * Forwards a Future's outcome to a cancellable coroutine continuation when run: a cancelled future
 * cancels the continuation, a value resumes it, and an ExecutionException resumes it with its
 * cause. The mode only picks how the value is read.
 */
package app.concurrent

import app.futures.FutureResults
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureCallbackRunnable<V>(
    private val future: Future<V>,
    private val callback: CancellableContinuation<V>,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> if (future.isCancelled) {
                callback.cancel()
            } else {
                try {
                    callback.resume(getFutureResult(future))
                } catch (e : ExecutionException) {
                    // A missing cause throws here, so the continuation is never resumed.
                    val cause = e.cause ?: throw KotlinNullPointerException()
                    callback.resumeWithException(cause)
                }
            }
            else -> if (future.isCancelled) {
                callback.cancel()
            } else {
                try {
                    // Any mode other than 0 reads the value through FutureResults.
                    callback.resume(FutureResults.getValue(future))
                } catch (e : ExecutionException) {
                    callback.resumeWithException(e.cause!!)
                }
            }
        }
    }
}
