/*
 * Suspension frame for ScrollFlow.emit that stores its resume result and label between
 * suspensions.
 */
package platform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public ScrollFlow flow;
    public int label;
    public final ScrollFlow owner;
    public Object result;

    public EmitContinuation(ScrollFlow scrollFlow, ContinuationImpl continuation) {
        super(continuation);
        this.owner = scrollFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks the frame as resumed before emit is entered again with it;
        // 0.0f is passed in place of the original argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(0.0f, this);
    }
}
