/*
 * Keeps the state of a suspended EntityMappingCollector.emit call. result holds the value the call
 * resumes with, and label holds the step it has reached. invokeSuspend stores the value, sets the
 * sign bit of label and calls emit again with this object.
 */
package app.navigation;

import app.call.tags.EntityMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntityMappingCollector collector;

    public EmitContinuation(EntityMappingCollector entityMappingCollector2, Continuation continuation) {
        super(continuation);
        this.collector = entityMappingCollector2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is added; the lower bits of label keep the step already reached.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
