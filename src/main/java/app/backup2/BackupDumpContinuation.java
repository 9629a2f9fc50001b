/*
 * Holds the paused state of BackupRestorer.applyDump: the dump, the resumed result and a label.
 * invokeSuspend stores the result, flags label and calls applyDump again with this object so it
 * continues.
 */
package app.backup2;

import com.seldeTia.app.data.export.BackupDump;

import java.io.IOException;

public final class BackupDumpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BackupDump backupDump;
    public final BackupRestorer owner;
    public Object result;
    public int label;

    public BackupDumpContinuation(BackupRestorer backupRestorer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = backupRestorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyDump(null, this);
    }
}
