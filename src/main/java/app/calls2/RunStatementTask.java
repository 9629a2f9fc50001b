package app.calls2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the unbound endVelocityVector statement (SqlStatements 8, clear search history) in a
 * transaction; both taskKind branches do exactly the same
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
            final SupportSQLiteStatement stmt = ((SqlStatements) dao.endVelocityVector).acquire();
            try {
               ((SeldeTiaDatabase_Impl) dao.database).beginTransaction();
               try {
                  // No arguments are bound, so the statement must hold a statement with no placeholders or
                  // SQLite binds nulls.
                  stmt.executeUpdateDelete();
                  ((SeldeTiaDatabase_Impl) dao.database).setTransactionSuccessful();
               } finally {
                  ((SeldeTiaDatabase_Impl) dao.database).endTransaction();
               }
            } finally {
               // Release in finally keeps the shared statement usable after a failed update.
               ((SqlStatements) dao.endVelocityVector).release(stmt);
            }
            return Unit.INSTANCE;
         default:
            final SupportSQLiteStatement stmt_1 = ((SqlStatements) dao.endVelocityVector).acquire();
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
