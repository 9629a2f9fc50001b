/*
 * Runs the DAO's shared bookmarkStatement with a note id and an integer status inside one
 * transaction, and returns Unit after it commits.
 */
package app.calls2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateNoteStatusTask implements Callable {
  public final long noteId;

  public final int status;

  public final CallNoteDaoImpl dao;

  public UpdateNoteStatusTask(CallNoteDaoImpl dao, long noteId, int status) {
    this.dao = dao;
    this.noteId = noteId;
    this.status = status;
  }

  public final Object call() {
    SharedSQLiteStatement sharedSQLiteStatement = (SqlStatements) this.dao.bookmarkStatement;
    RoomDatabase roomDatabase = this.dao.database;
    SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
    // The note id fills both of the first two parameters.
    acquire.bindLong(1, this.noteId);
    acquire.bindLong(2, this.noteId);
    // Parameter 3 is the status, widened from int to long because bindLong takes a long.
    acquire.bindLong(3, (long) this.status);
    try {
      roomDatabase.beginTransaction();
      try {
        // The affected-row count is dropped, so a note id that matches nothing completes without
        // any signal.
        acquire.executeUpdateDelete();
        roomDatabase.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        roomDatabase.endTransaction();
      }
    } finally {
      // Once execution has been attempted, the release always runs, so a failed update does not
      // keep hold of the shared statement.
      sharedSQLiteStatement.release(acquire);
    }
  }
}
