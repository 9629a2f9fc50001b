/*
 * Deletes call data for a time range through one of two shared statements on the owner. Kind 0
 * runs rangeDeleteStatement with startTime and endTime. Any other kind runs pruneStatement, which
 * takes startTime twice and then endTime. Each branch executes in a transaction and releases its
 * statement in the outer finally.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallRangeDeleteTask implements Callable {
    // Selects which statement this task runs.
    public final int kind;
    public final CallNoteDaoImpl owner;
    public final long startTime;
    public final long endTime;
public CallRangeDeleteTask(CallNoteDaoImpl owner, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    
}public final Object call() {
        switch (this.kind) {
            // Each case either returns or throws from inside its try blocks, so control never
            // falls through into the next case.
            case 0:
                CallNoteDaoImpl callDaoHolder = owner;
                SharedSQLiteStatement acquire = (ClearStatement) callDaoHolder.rangeDeleteStatement;
                RoomDatabase roomDatabase = callDaoHolder.database;
                SupportSQLiteStatement statement = acquire.acquire();
                 statement.bindLong(1, startTime);
                 statement.bindLong(2, endTime);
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
            // The default covers kind 1 and every other value.
            default:
                CallNoteDaoImpl callDaoHolder2 = owner;
                SharedSQLiteStatement acquire2 = (ClearStatement) callDaoHolder2.pruneStatement;
                RoomDatabase roomDatabase2 = callDaoHolder2.database;
                SupportSQLiteStatement statement2 = acquire2.acquire();
                 // startTime fills both the first and second placeholders, so the prune SQL must
                 // have three placeholders. For startTime 100 and endTime 200, the values bound
                 // are 100, 100 and 200.
                 statement2.bindLong(1, startTime);
                 statement2.bindLong(2, startTime);
                 statement2.bindLong(3, endTime);
                try {
                     roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                         roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                         roomDatabase2.endTransaction();
                    }
                } finally {
                     // This releases the prune statement taken from acquire2, not the range
                     // statement of case 0.
                     acquire2.release(statement2);
                }
        }
    
}
}
