/*
 * Keeps Processor.run's state across suspensions (resume value, step label, saved state and
 * processor) and re-enters run on resume.
 */
package app.io;

import Y8.B_2;

// Suspend state for Processor.run.
public final class ProcessContinuation extends D6.c_2 {

    public Object result;

    public int label;

    public B_2 savedState;

    public Processor savedProcessor;
    public final Processor processor;

    public ProcessContinuation(Processor processor, D6.c_2 continuationChild) {
        super(continuationChild);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // run is static, so the target processor is passed alongside this continuation.
        return Processor.run(this.processor, this);
    }
}
