/*
 * Writes one TagEntity through TagDaoImpl's Room adapters inside a transaction. taskKind 0 deletes
 * it, 1 updates it, and any other value inserts it and returns the new row id as a Long.
 */
package app.calls2;

import com.seldeTia.app.data.local.entity.TagEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TagWriteTask implements Callable {

   public final int taskKind;

   public final TagDaoImpl dao;

   public final TagEntity entity;

   public TagWriteTask(TagDaoImpl dao, TagEntity entity, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            dao.database.beginTransaction();
            try {
               dao.deleteAdapter.handle(entity);
               dao.database.setTransactionSuccessful();
               // The return inside try still runs the finally block, so endTransaction commits
               // after setTransactionSuccessful and before the caller receives Unit.
               return Unit.INSTANCE;
            } finally {
               dao.database.endTransaction();
            }
         case 1:
            dao.database.beginTransaction();
            try {
               dao.updateAdapter.handle(entity);
               dao.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               dao.database.endTransaction();
            }
         default:
            dao.database.beginTransaction();
            try {
               // The id is captured inside the transaction but reaches the caller only after the
               // commit in finally; a throw here rolls back the insert.
               final Long _result = dao.insertAdapter.insertAndReturnId(entity);
               dao.database.setTransactionSuccessful();
               return _result;
            } finally {
               dao.database.endTransaction();
            }
      }
   }
}
