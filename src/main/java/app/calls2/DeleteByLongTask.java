/*
 * Binds one long id into a shared statement taken from a RoomDaoImpl, runs it in a transaction and
 * returns Unit. taskKind 0 takes the statement from velocityVector and any other value takes it
 * from endVelocityVector; each is cast to SqlStatements, whose queryId picks the SQL. Every call
 * follows the same order: acquire, bind, begin, execute, mark successful, end, release. The
 * statement is released in the outer finally whether or not the transaction commits.
 */
package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes by one long id inside a transaction; taskKind 0 uses velocityVector (boosts by ruleId)
 * and any other value uses endVelocityVector (boosts by callSystemId).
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
            final SupportSQLiteStatement stmt = ((SqlStatements) dao.velocityVector).acquire();
            // SQLite placeholders count from 1, so the id fills the first ? in the prepared SQL.
            stmt.bindLong(1, id);
            try {
               ((SeldeTiaDatabase_Impl) dao.database).beginTransaction();
               try {
                  // The number of rows changed is not returned; callers get only Unit.
                  stmt.executeUpdateDelete();
                  ((SeldeTiaDatabase_Impl) dao.database).setTransactionSuccessful();
               } finally {
                  ((SeldeTiaDatabase_Impl) dao.database).endTransaction();
               }
            } finally {
               ((SqlStatements) dao.velocityVector).release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = ((SqlStatements) dao.endVelocityVector).acquire();
            // The binding is the same as in the first branch; only the source statement differs.
            stmt_1.bindLong(1, id);
            try {
               ((SeldeTiaDatabase_Impl) dao.database).beginTransaction();
               try {
                  stmt_1.executeUpdateDelete();
                  ((SeldeTiaDatabase_Impl) dao.database).setTransactionSuccessful();
               } finally {
                  ((SeldeTiaDatabase_Impl) dao.database).endTransaction();
               }
            } finally {
               ((SqlStatements) dao.endVelocityVector).release(stmt_1);
            }
            return Unit.INSTANCE;
      }
   }
}
