/*
 * Suspension frame for SetArchivedCallable.process. It keeps the resumed result and the state
 * label between suspensions.
 */
package app.http.response;

import app.continuations.ContinuationChild;

import app.coroutines.Continuation;

public final class ResponseContinuation extends ContinuationChild {
    public Object result;
    public int label;
    public final SetArchivedCallable owner;

    public ResponseContinuation(SetArchivedCallable owner, ContinuationChild completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with a null first argument and this frame. The label's sign bit marks
        // the call as a resumption.
        return this.owner.process((Object)null, (Continuation)this);
    }
}
