/*
 * Executes one of two shared statements held by the call-note DAO, each inside its own
 * transaction, with no values bound. Kind 0 uses the DAO's clearStatement and any other kind uses
 * its archiveStatement; both return Unit after the change commits. The statement is acquired
 * before the transaction opens and handed back in the outer finally, so it returns to the DAO even
 * if executing throws.
 */
package app.calls2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ClearStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteStatementTask implements Callable {
  // Selects which statement this task executes.
  public final int kind;

  public final CallNoteDaoImpl dao;

  public ExecuteStatementTask(CallNoteDaoImpl dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        SharedSQLiteStatement sharedSQLiteStatement = (ClearStatement) this.dao.clearStatement;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
          roomDatabase.beginTransaction();
          try {
            // The count of affected rows is discarded; callers only learn that the call finished.
            acquire.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if executeUpdateDelete
            // throws, this line is skipped and the transaction rolls back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            roomDatabase.endTransaction();
          }
        } finally {
          sharedSQLiteStatement.release(acquire);
        }
      }
      default: {
        SharedSQLiteStatement sharedSQLiteStatement = (SqlStatements) this.dao.archiveStatement;
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
          roomDatabase.beginTransaction();
          try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            roomDatabase.endTransaction();
          }
        } finally {
          sharedSQLiteStatement.release(acquire);
        }
      }
    }
  }
}
