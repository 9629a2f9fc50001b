/*
 * Updates calls in a time range through the owner's shared flags statement. It binds enabled as 1
 * or 0, then name, which may be null, then startTime and endTime. It executes the statement in a
 * transaction and releases it to the SharedSQLiteStatement in the outer finally.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallFlagsUpdateTask implements Callable {
    public final CallNoteDaoImpl owner;
    public final boolean enabled;
    public final String name;
    public final long startTime;
    public final long endTime;
public CallFlagsUpdateTask(CallNoteDaoImpl owner, boolean enabled, String name, long startTime, long endTime) {
        this.owner = owner;
        this.enabled = enabled;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    
}public final Object call() {
        CallNoteDaoImpl callDaoHolder = owner;
        SharedSQLiteStatement acquire = (ClearStatement) callDaoHolder.flagsStatement;
        RoomDatabase roomDatabase = callDaoHolder.database;
        SupportSQLiteStatement statement = acquire.acquire();
         int enabledValue = enabled ? 1 : 0;
         statement.bindLong(1, (long) enabledValue);
        String name = this.name;
        // A null name is bound as SQL NULL through bindNull rather than passed to bindString,
        // which takes only a non-null string.
        if (name == null) statement.bindNull(2);
         else statement.bindString(2, name);
         // startTime and endTime fill placeholders 3 and 4, after the flag and the name.
         statement.bindLong(3, startTime);
         statement.bindLong(4, endTime);
        try {
             roomDatabase.beginTransaction();
            try {
                 statement.executeUpdateDelete();
                 roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                 // The transaction ends before the outer finally releases the statement.
                 roomDatabase.endTransaction();
            }
        } finally {
             acquire.release(statement);
        }
    
}
}
