/*
 * Binds two longs into a shared statement from TagDaoImpl, runs it inside a transaction and
 * returns Unit. taskKind 0 uses mergeStatement and any other value uses removeTagStatement.
 * firstId always fills placeholder 1 and secondId placeholder 2, so argument order decides their
 * meaning in the SQL. The statement is released in the outer finally, whether the transaction
 * commits or rolls back.
 */
package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes with two long arguments bound in order; taskKind 0 uses mergeStatement and any other
 * value uses removeTagStatement.
 */
public final class TwoLongDeleteTask implements Callable {

   public final int taskKind;

   public final TagDaoImpl dao;

   public final long firstId;

   public final long secondId;

   public TwoLongDeleteTask(TagDaoImpl dao, long firstId, long secondId, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.firstId = firstId;
      this.secondId = secondId;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final SupportSQLiteStatement stmt = dao.mergeStatement.acquire();
            // For a statement shaped like SET tagId = ? WHERE tagId = ?, passing (7, 3) moves rows
            // from tag 3 to tag 7, while (3, 7) moves them the other way.
            stmt.bindLong(1, firstId);
            stmt.bindLong(2, secondId);
            try {
               dao.database.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               // Releasing in the outer finally returns the statement to the shared pool even when
               // execution throws.
               dao.mergeStatement.release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = dao.removeTagStatement.acquire();
            // The binding order matches branch 0: placeholder 1 gets firstId and placeholder 2
            // gets secondId.
            stmt_1.bindLong(1, firstId);
            stmt_1.bindLong(2, secondId);
            try {
               dao.database.beginTransaction();
               try {
                  stmt_1.executeUpdateDelete();
                  dao.database.setTransactionSuccessful();
               } finally {
                  dao.database.endTransaction();
               }
            } finally {
               dao.removeTagStatement.release(stmt_1);
            }
            return Unit.INSTANCE;
      }
   }
}
