/*
 * Keeps Repository.load's state across suspensions: resume value, step label and saved locals.
 * Resuming re-enters load.
 */
package app.io;

import Y8.z_2;

// Suspend state for Repository.load.
public final class LoadContinuation extends D6.c_2 {

    public Object result;

    public int label;

    public Object savedSecond;
    public final Repository repository;

    public Repository savedRepository;

    public Object savedFirst;

    public z_2 savedState;

    public LoadContinuation(Repository repository, D6.c_2 continuationChild) {
        super(continuationChild);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then calls load again with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
