/*
 * Keeps CallDetailViewModel.load's state across suspensions (resume value and step label) and
 * re-enters load on resume.
 */
package app.sync;

// Suspend state for CallDetailViewModel.load.
public final class SyncContinuation extends D6.c_2 {

    public int label;

    public Object result;

    public final CallDetailViewModel stateHolder;

    public SyncContinuation(CallDetailViewModel stateHolder, D6.a_2 continuation) {
        super(continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls load again with 0L, null and this continuation.
        return this.stateHolder.load(0L, null, this);
    }
}
