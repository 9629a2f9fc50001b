/*
 * Sets a flag on calls in a time range by running the owner's shared flag statement. It acquires
 * the statement, binds flag, startTime and endTime, executes it inside a transaction and then
 * hands the statement back. The nested finally blocks end the transaction before the statement is
 * released.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallFlagUpdateTask implements Callable {
    public final CallNoteDaoImpl owner;
    public final boolean flag;
    public final long startTime;
    public final long endTime;
public CallFlagUpdateTask(CallNoteDaoImpl owner, boolean flag, long startTime, long endTime) {
        this.owner = owner;
        this.flag = flag;
        this.startTime = startTime;
        this.endTime = endTime;
    
}public final Object call() {
        CallNoteDaoImpl callDaoHolder = owner;
        SharedSQLiteStatement acquire = (ClearStatement) callDaoHolder.flagStatement;
        RoomDatabase roomDatabase = callDaoHolder.database;
        SupportSQLiteStatement statement = acquire.acquire();
         // SQLite has no boolean type, so true is bound as 1 and false as 0.
         int flagValue = flag ? 1 : 0;
         // Parameter indices are 1-based and must follow the order of the placeholders in the
         // statement's SQL.
         statement.bindLong(1, (long) flagValue);
         statement.bindLong(2, startTime);
         statement.bindLong(3, endTime);
        try {
             roomDatabase.beginTransaction();
            try {
                 statement.executeUpdateDelete();
                 roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                 roomDatabase.endTransaction();
            }
        } finally {
             // The statement goes back to the SharedSQLiteStatement even if the update or the
             // transaction throws.
             acquire.release(statement);
        }
    
}
}
