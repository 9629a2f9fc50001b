package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes by one long id inside a transaction; taskKind 0 uses endVelocityVector and any other
 * value uses tempX.
 */
public final class DeleteByLongTask implements Callable {

   public final int taskKind;

   public final RoomDaoImpl dao;

   public final long id;

   public DeleteByLongTask(RoomDaoImpl dao, long id, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.id = id;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final SupportSQLiteStatement stmt = dao.endVelocityVector.acquire();
            // Binding happens before the try, so a bind failure skips release of the acquired
            // statement.
            stmt.bindLong(1, id);
            try {
               dao.database.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               // Releasing in finally returns the shared statement even when the delete or commit
               // throws.
               dao.endVelocityVector.release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = dao.tempX.acquire();
            stmt_1.bindLong(1, id);
            try {
               dao.database.beginTransaction();
               try {
                  stmt_1.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               dao.tempX.release(stmt_1);
            }
            return Unit.INSTANCE;
      }
   }
}
