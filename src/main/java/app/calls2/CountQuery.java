/*
 * Runs a Room query against the database held by a RoomDaoImpl and returns the first column of the
 * first row as an integer. An empty result gives 0. Both taskKind branches do the same work and
 * differ only in whether the value is boxed as int or Integer. Each branch closes the cursor and
 * releases the query when it finishes, so the query must not be reused after call returns.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import java.util.concurrent.Callable;

public final class CountQuery implements Callable {

   public final int taskKind;

   public final RoomDaoImpl dao;

   public final RoomSQLiteQuery query;

   public CountQuery(RoomDaoImpl dao, RoomSQLiteQuery query, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final Cursor cursor = DBUtil.query((SeldeTiaDatabase_Impl) dao.database, query, false, null);
            try {
               final int result;
               // moveToFirst is false only when the query returned no rows, and then 0 is returned
               // instead of null.
               if (cursor.moveToFirst()) {
                  result = cursor.getInt(0);
               } else {
                  result = 0;
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         default:
            final Cursor cursor_1 = DBUtil.query((SeldeTiaDatabase_Impl) dao.database, query, false, null);
            try {
               final Integer result_1;
               if (cursor_1.moveToFirst()) {
                  final Integer _tmp;
                  _tmp = cursor_1.getInt(0);
                  result_1 = _tmp;
               } else {
                  result_1 = 0;
               }
               return result_1;
            } finally {
               cursor_1.close();
               query.release();
            }
      }
   }
}
