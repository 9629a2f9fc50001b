package app.snackbar;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBus {

    /**
     * No replay and an extra buffer of 16 events; a full buffer suspends the sender (the default
     * overflow of MutableSharedFlow).
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
}
