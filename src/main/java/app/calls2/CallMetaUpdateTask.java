/*
 * Updates call metadata for a time range through the owner's shared meta statement. Three optional
 * values, fromDate, type and name, fill placeholders 1 to 3, and the two bounds fill 4 and 5. Each
 * null value becomes SQL NULL. The update runs in a transaction and the statement is released in
 * the outer finally.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallMetaUpdateTask implements Callable {
    public final CallNoteDaoImpl owner;
    public final Long fromDate;
    public final Integer type;
    public final String name;
    public final long startTime;
    public final long endTime;
public CallMetaUpdateTask(CallNoteDaoImpl owner, Long fromDate, Integer type, String name, long startTime, long endTime) {
        this.owner = owner;
        this.fromDate = fromDate;
        this.type = type;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    
}public final Object call() {
        CallNoteDaoImpl owner = this.owner;
        SharedSQLiteStatement acquire = (ClearStatement) owner.metaStatement;
        RoomDatabase roomDatabase = owner.database;
        SupportSQLiteStatement statement = acquire.acquire();
        // Each nullable field is read into a local once, so the null check and the bind use the
        // same value.
        Long fromDate = this.fromDate;
        // A null fromDate binds NULL; a fromDate of 5 binds 5 at index 1.
        if (fromDate == null) statement.bindNull(1);
         else statement.bindLong(1, fromDate.longValue());
        Integer type = this.type;
        if (type == null) {
             statement.bindNull(2);
        } else {
             // The Integer is unboxed and widened to long, because SupportSQLiteStatement binds
             // only long values for integers.
             statement.bindLong(2, type.intValue());
        }
        String name = this.name;
        if (name == null) {
             statement.bindNull(3);
        } else {
             statement.bindString(3, name);
        }
         // The range bounds are always bound, since they are primitives and cannot be null.
         statement.bindLong(4, startTime);
         statement.bindLong(5, endTime);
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
             acquire.release(statement);
        }
    
}
}
