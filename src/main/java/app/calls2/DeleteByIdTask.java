/*
 * Deletes or updates a single row by id through one of four shared statements, with kind choosing
 * both the statement and the owner's type. Kinds 0, 1 and the default cast owner to
 * CallNoteDaoImpl, and kind 2 casts it to RoomDaoImpl. Every branch binds id at placeholder 1,
 * executes the statement in a transaction, and releases it in the outer finally.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask implements Callable {
    // Selects the statement to run; the owner's type depends on it.
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a CallNoteDaoImpl passed with kind 2, or
     * a RoomDaoImpl passed with any other kind, throws ClassCastException before any statement is
     * acquired.
     */
    public final Object owner;
    public final long id;
public DeleteByIdTask(Object owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    
}public final Object call() {
        switch (this.kind) {
            // Kind 0 uses the owner's deleteStatement.
            case 0:
                CallNoteDaoImpl callDaoHolder = (CallNoteDaoImpl) owner;
                SharedSQLiteStatement acquire = (ClearStatement) callDaoHolder.deleteStatement;
                RoomDatabase roomDatabase = callDaoHolder.database;
                SupportSQLiteStatement statement = acquire.acquire();
                 statement.bindLong(1, id);
                try {
                     roomDatabase.beginTransaction();
                    try {
                        // The changed-row count is discarded, so an id with no matching row still
                        // commits and returns Unit.INSTANCE.
                        statement.executeUpdateDelete();
                         roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                         roomDatabase.endTransaction();
                    }
                } finally {
                     acquire.release(statement);
                }
            // Kind 1 runs the owner's callFlagStatement, cast to CallFlagStatement.
            case 1:
                CallNoteDaoImpl callDaoHolder2 = (CallNoteDaoImpl) owner;
                SharedSQLiteStatement acquire2 = (CallFlagStatement) callDaoHolder2.callFlagStatement;
                RoomDatabase roomDatabase2 = callDaoHolder2.database;
                SupportSQLiteStatement statement2 = acquire2.acquire();
                 statement2.bindLong(1, id);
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
                     acquire2.release(statement2);
                }
            // Kind 2 is the only branch whose owner is a RoomDaoImpl; it runs that DAO's
            // velocityVector statement.
            case 2:
                RoomDaoImpl roomDaoImpl = (RoomDaoImpl) owner;
                SharedSQLiteStatement acquire3 = (SqlStatements) roomDaoImpl.velocityVector;
                // The database is cast to SeldeTiaDatabase_Impl here, while the CallNoteDaoImpl
                // branches use their database field directly.
                RoomDatabase roomDatabase3 = (SeldeTiaDatabase_Impl) roomDaoImpl.database;
                SupportSQLiteStatement statement3 = acquire3.acquire();
                 statement3.bindLong(1, id);
                try {
                     roomDatabase3.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                         roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                         roomDatabase3.endTransaction();
                    }
                } finally {
                     acquire3.release(statement3);
                }
            // The default covers kind 3 and every other value, and uses the owner's statement
            // field as it is, with no cast.
            default:
                CallNoteDaoImpl statsDaoHolder = (CallNoteDaoImpl) owner;
                SharedSQLiteStatement sharedSQLiteStatement = statsDaoHolder.statement;
                RoomDatabase roomDatabase4 = statsDaoHolder.database;
                SupportSQLiteStatement statement4 = sharedSQLiteStatement.acquire();
                 statement4.bindLong(1, id);
                try {
                     roomDatabase4.beginTransaction();
                    try {
                        statement4.executeUpdateDelete();
                         roomDatabase4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                         roomDatabase4.endTransaction();
                    }
                } finally {
                     // Each branch releases the same statement object it acquired, even when the
                     // update throws.
                     sharedSQLiteStatement.release(statement4);
                }
        }
    
}
}
