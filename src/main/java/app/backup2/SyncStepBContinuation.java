/*
 * Holds the paused state of DriveRepository.uploadFile; invokeSuspend records the result, sets the
 * top bit of label and re-enters uploadFile with a null argument and this object.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DriveRepository repository;

    public SyncStepBContinuation(DriveRepository driveRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = driveRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadFile(null, this);
    }
}
