/*
 * Suspension frame for the suspending ComposeHelpers.readBodyText call. It keeps the resumed
 * result, a state label and a CharsetDecoder across suspension.
 */
package app.http.response;

import app.coroutines.Continuation;

import app.continuations.ContinuationChild;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends ContinuationChild {
    public Object result;
    public int label;
    public CharsetDecoder decoder;

    public DecodeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resuming, so readBodyText reuses this frame and
        // its saved fields instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return ComposeHelpers.readBodyText(null, null, (Continuation)this);
    }
}
