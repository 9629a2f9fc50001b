/*
 * Wraps another Flow: collect passes the caller's collector to the delegate inside a
 * FilterPresetDao2, while getData is passed straight through.
 */
package app.flow;

import app.coroutine.Continuation;
import app.flow.core.Flow;
import app.flow.data.FlowData;
import app.func.Function2;

public final class WrappingFlow implements Flow {
    public final Flow delegate;

    public WrappingFlow(Flow delegate) {
        this.delegate = delegate;
    }

    @Override // app.flow.core.Flow
    public final Object collect(Function2 function2, Continuation continuation) {
        // A new wrapper is made on each collect call, so separate collections never share one.
        FilterPresetDao2 filterPresetDao2 = new FilterPresetDao2(function2, null);
        return this.delegate.collect(filterPresetDao2, continuation);
    }

    @Override // app.flow.core.Flow
    public final FlowData getData() {
        return this.delegate.getData();
    }
}
