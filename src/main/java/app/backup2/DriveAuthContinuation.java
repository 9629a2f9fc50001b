/*
 * Holds the paused state of BackupRestorer.restore, keeping a restorer and an ExportDestination
 * alongside the resumed result and the label.
 */
package app.backup2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.export2.ExportDestination;

public final class DriveAuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BackupRestorer savedRestorer;
    public ExportDestination caller;
    public Object result;
    public int label;
    public final BackupRestorer restorer;

    public DriveAuthContinuation(BackupRestorer backupRestorer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.restorer = backupRestorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resumed while leaving the lower 31 bits of
        // label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null; only this object, carrying the result and the flagged
        // label, is handed back to restore.
        return this.restorer.restore(null, null, this);
    }
}
