/*
 * Suspension frame for ScrollCaptureController.capture; the I$ and L$ fields hold its int and
 * object locals across a suspension.
 */
package platform;

import geometry.Bounds;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollCaptureContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public ScrollCaptureController L$0;
    public Object L$1;
    public Bounds L$2;
    public int label;
    public final ScrollCaptureController owner;
    public Object result;

    public ScrollCaptureContinuation(ScrollCaptureController scrollCaptureController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = scrollCaptureController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the label's high bit to mark a resume, then enters capture again with null for its
        // other two arguments.
        return ScrollCaptureController.capture(this.owner, null, null, this);
    }
}
