package app.backup2;

/**
 * Continuation state for DriveRepository.fetchFiles across suspensions.
 */
public final class SyncStepAContinuation extends D6.c_2 {
    public Object result;
    public int label;
    public final DriveRepository repository;

    public SyncStepAContinuation(DriveRepository driveRepository, D6.c_2 completion) {
        super(completion);
        this.repository = driveRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption so fetchFiles reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFiles(this);
    }
}
