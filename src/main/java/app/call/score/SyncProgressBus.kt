/*
 * Broadcasts import events without suspending the emitter. Up to 64 events are buffered for slow
 * collectors, with the oldest dropped first, and none are replayed to late subscribers.
 */
package app.call.score

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide bus of call-log import progress: [ImportCallLogUseCase] emits, the onboarding and
 * calls screens collect [flow].
 */
class SyncProgressBus {
    private val events = MutableSharedFlow<CallLogEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val flow: SharedFlow<CallLogEvent> = events.asSharedFlow()

    fun emit(event: CallLogEvent) {
        events.tryEmit(event)
    }
}
