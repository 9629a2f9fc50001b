/*
 * Runs a Room query for a CallNestDaoHost in one of two modes. taskKind 0 maps every row's
 * versionCode and skippedAt into a list of SkippedUpdateEntity and keeps the query for later runs,
 * releasing it only in finalize. Any other taskKind reads a single flag from column 0 of the first
 * row as a Boolean and releases the query straight away. That makes the second mode a one-shot
 * call.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity;
import host.CallNestDaoHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkippedUpdateQuery implements Callable {

   public final int taskKind;

   public final CallNestDaoHost dao;

   public final RoomSQLiteQuery query;

   public SkippedUpdateQuery(CallNestDaoHost dao, RoomSQLiteQuery query, int taskKind) {
      this.taskKind = taskKind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final Cursor cursor = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database,
                this.query, false, null);
            try {
               // Columns are found by name once, before iterating, and a missing column throws
               // instead of being read silently.
               final int versionCodeColIndex =
                       CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
               final int skippedAtColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skippedAt");
               final List<SkippedUpdateEntity> result =
                   new ArrayList<SkippedUpdateEntity>(cursor.getCount());
               while (cursor.moveToNext()) {
                  final SkippedUpdateEntity item;
                  final int _tmpVersionCode;
                  // versionCode is read as int and skippedAt as long, matching the
                  // SkippedUpdateEntity constructor order.
                  _tmpVersionCode = cursor.getInt(versionCodeColIndex);
                  final long _tmpSkippedAt;
                  _tmpSkippedAt = cursor.getLong(skippedAtColIndex);
                  item = new SkippedUpdateEntity(_tmpVersionCode,_tmpSkippedAt);
                  result.add(item);
               }
               return result;
            } finally {
               cursor.close();
            }
         default:
            final Cursor cursor_1 = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database,
                this.query, false, null);
            try {
               final Boolean result;
               if (cursor_1.moveToFirst()) {
                  final int _tmp;
                  // The flag is read by position, so the query must put it first. For example, 1
                  // or 5 gives true, and 0 gives false.
                  _tmp = cursor_1.getInt(0);
                  result = _tmp != 0;
               } else {
                  // No row means false, never null.
                  result = false;
               }
               return result;
            } finally {
               cursor_1.close();
               this.query.release();
            }
      }
   }

   // The list query is observed repeatedly, so its arguments are released only when this task is collected.
   @Override
   public void finalize() throws Throwable {
      // Only taskKind 0 still owns an unreleased query here; the other kinds released theirs after
      // their single read.
      switch (this.taskKind) {
         case 0:
            this.query.release();
            break;
         default:
            super.finalize();
            break;
      }

   }
}
