/*
 * One import run's events: Reset first, then Progress updates, ending in Finished or Failure.
 */
package app.call.score

/**
 * Progress event of a call-log import, published on [SyncProgressBus].
 */
sealed interface CallLogEvent {
    /** An import started; counts start from zero. */
    data object Reset : CallLogEvent

    /**
     * Rows handled so far, out of total.
     */
    data class Progress(val progress: Int, val total: Int) : CallLogEvent

    data class Finished(val progress: Int, val total: Int) : CallLogEvent

    data class Failure(val message: String) : CallLogEvent
}
