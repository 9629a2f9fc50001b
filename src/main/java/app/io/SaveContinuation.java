/*
 * Keeps FileWriter.writeFile's state across suspensions: resume value, step label and saved
 * locals. Resuming re-enters writeFile on the writer.
 */
package app.io;

import Y8.A_2;
import Y8.u_2;

// Suspend state for FileWriter.writeFile.
public final class SaveContinuation extends D6.c_2 {

    public Object result;

    public int label;

    public u_2 savedSecond;
    public final FileWriter writer;

    public A_2 savedState;

    public u_2 savedFirst;

    public SaveContinuation(FileWriter repository, D6.c_2 continuationChild) {
        super(continuationChild);
        this.writer = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit before the call below so that call sees a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.writer.writeFile(null, this);
    }
}
