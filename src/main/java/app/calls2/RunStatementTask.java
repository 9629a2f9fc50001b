package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the unbound tempX statement in a transaction; both taskKind branches do exactly the same
 * thing.
 */
public final class RunStatementTask implements Callable {

   public final int taskKind;

   public final RoomDaoImpl dao;

   public RunStatementTask(RoomDaoImpl dao, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final SupportSQLiteStatement stmt = dao.tempX.acquire();
            try {
               dao.database.beginTransaction();
               try {
                  // No arguments are bound, so tempX must hold a statement with no placeholders or
                  // SQLite binds nulls.
                  stmt.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               // Release in finally keeps the shared statement usable after a failed update.
               dao.tempX.release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = dao.tempX.acquire();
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
