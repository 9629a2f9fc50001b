/*
 * Publishes ChangeEvent values into one shared flow that collectors read from. emitEvent suspends
 * until the flow accepts the event, while tryEmitEvent offers it without suspending.
 */
package interaction;

import i8.e0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InteractionEventSource {
    public final MutableSharedFlow events = e0_2.b(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object emitEvent(ChangeEvent changeEvent, ContinuationImpl continuation) {
        Object emit = this.events.emit(changeEvent, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too; Unit is
        // returned once emit has finished.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmitEvent(ChangeEvent changeEvent) {
        // The boolean from tryEmit is dropped, so a refused event is not reported.
        this.events.tryEmit(changeEvent);
    }
}
