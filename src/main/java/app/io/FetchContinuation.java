/*
 * Keeps Repository.fetch's state across suspensions: the resume value, a step label and saved
 * locals. Resuming re-enters fetch.
 */
package app.io;

// Suspend state for Repository.fetch.
public final class FetchContinuation extends D6.c_2 {

    public Object result;

    public int label;

    public boolean savedFlag;
    public final Repository repository;

    public Repository savedRepository;

    public Processor savedProcessor;

    public FetchContinuation(Repository repository, D6.c_2 continuationChild) {
        super(continuationChild);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
