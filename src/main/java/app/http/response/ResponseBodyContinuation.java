/*
 * Suspension frame for SetArchivedCallable.processBody. It keeps the resumed result, the state
 * label, and a value and a call that are held across suspension.
 */
package app.http.response;

import app.continuations.ContinuationChild;

import app.dao.FilterPresetDao2;

public final class ResponseBodyContinuation extends ContinuationChild {
    public Object result;
    public int label;
    public final SetArchivedCallable owner;
    public Object value;
    public FilterPresetDao2 call;

    public ResponseBodyContinuation(SetArchivedCallable owner, ContinuationChild completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws Throwable {
        this.result = result;
        // The sign bit tells processBody that it is resuming this frame, so processBody continues
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processBody(this);
    }
}
