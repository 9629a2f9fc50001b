/*
 * Updates a note row through one shared statement from the call-note DAO, binding the note id, the
 * new content and two timestamps. It returns how many rows changed, as an Integer. The statement
 * is acquired and bound before the transaction opens and is handed back in the outer finally,
 * whether or not the update succeeds.
 */
package app.calls2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateNoteContentTask implements Callable {
  public final String content;

  public final long noteId;

  public final long syncedAt;

  public final long updatedAt;

  public final CallNoteDaoImpl dao;

  public UpdateNoteContentTask(CallNoteDaoImpl dao, long noteId, String content, long updatedAt,
      long syncedAt) {
    this.dao = dao;
    this.noteId = noteId;
    this.content = content;
    this.updatedAt = updatedAt;
    this.syncedAt = syncedAt;
  }

  public final Object call() {
    SharedSQLiteStatement sharedSQLiteStatement = (SqlStatements) this.dao.pruneStatement;
    RoomDatabase roomDatabase = this.dao.database;
    SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
    // Parameters bind by 1-based position, so the statement's placeholders 1 to 4 receive noteId,
    // content, updatedAt and syncedAt in that order.
    acquire.bindLong(1, this.noteId);
    acquire.bindString(2, this.content);
    acquire.bindLong(3, this.updatedAt);
    acquire.bindLong(4, this.syncedAt);
    try {
      roomDatabase.beginTransaction();
      try {
        // Returning the count lets callers tell a match from a miss: 1 means one row changed, and
        // 0 means no row met the statement's condition.
        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
        roomDatabase.setTransactionSuccessful();
        return valueOf;
      } finally {
        roomDatabase.endTransaction();
      }
    } finally {
      sharedSQLiteStatement.release(acquire);
    }
  }
}
