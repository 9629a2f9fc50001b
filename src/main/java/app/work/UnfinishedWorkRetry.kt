package app.work

import androidx.work.Logger
import kotlinx.coroutines.delay

// Retry step for the unfinished-work check: logs the failure, backs off, then asks for a retry.
class UnfinishedWorkRetry(
    private val cause: Throwable,
    private val retryCount: Long,
) {
    suspend operator fun invoke(): Boolean {
        Logger.get().error(
            UnfinishedWorkListener.tag,
            "Cannot check for unfinished work",
            cause,
        )
        // back off: min(retryCount * 30s, 1h)
        val delayMs = minOf(
            retryCount * 30_000L,
            UnfinishedWorkListener.maxDelayMillis,
        )
        // With retryCount 3 this waits 90 s; from 120 onward the wait stays at the one-hour cap.
        delay(delayMs)
        // Always true: the caller retries after the wait.
        return true
    }
}
