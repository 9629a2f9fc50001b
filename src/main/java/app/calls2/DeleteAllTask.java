/*
 * Runs the shared delete statement held by a CallNestDaoHost inside a database transaction and
 * returns Kotlin's Unit. Both taskKind values run identical code.
 */
package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import host.CallNestDaoHost;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllTask implements Callable {

   public final int taskKind;

   public final CallNestDaoHost dao;

   public DeleteAllTask(CallNestDaoHost dao, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            // The statement comes from the shared pool and goes back in the outer finally, even
            // when the transaction throws.
            final SupportSQLiteStatement stmt = dao.deleteStatement.acquire();
            try {
               dao.database.beginTransaction();
               try {
                  // No arguments are bound, so the statement runs exactly as prepared, and the
                  // count of affected rows is discarded.
                  stmt.executeUpdateDelete();
                  // If executeUpdateDelete throws, this line is skipped and endTransaction rolls
                  // the delete back.
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               dao.deleteStatement.release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = dao.deleteStatement.acquire();
            try {
               dao.database.beginTransaction();
               try {
                  stmt_1.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               dao.deleteStatement.release(stmt_1);
            }
            return Unit.INSTANCE;
      }
   }
}
