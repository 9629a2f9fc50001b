/*
 * Holds the paused state of DriveRepository.fetchFiles; invokeSuspend records the result, sets the
 * top bit of label and calls fetchFiles again with this object so it carries on.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DriveRepository repository;

    public SyncStepAContinuation(DriveRepository driveRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = driveRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFiles(this);
    }
}
