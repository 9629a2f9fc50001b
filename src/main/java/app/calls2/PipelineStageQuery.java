/*
 * Maps rows with normalizedNumber, stageKey and updatedAt columns into PipelineStageEntity
 * objects. taskKind 0 returns every row as a list and leaves the query unreleased until finalize,
 * so the same instance can be called repeatedly. Any other taskKind returns only the first row, or
 * null when there are none, and releases the query at once, so that instance must be called at
 * most once. Column positions are found by name, so the query's column order does not matter.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.PipelineStageEntity;
import host.CallNestDaoHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PipelineStageQuery implements Callable {

   public final int taskKind;

   public final CallNestDaoHost daoHost;

   public final RoomSQLiteQuery query;

   public PipelineStageQuery(CallNestDaoHost daoHost, RoomSQLiteQuery query, int taskKind) {
      this.taskKind = taskKind;
      this.daoHost = daoHost;
      this.query = query;
   }

   @Override
   public Object call() {
      switch (taskKind) {
         case 0:
            final Cursor cursor = DBUtil.query((SeldeTiaDatabase_Impl) this.daoHost.database,
                this.query, false, null);
            try {
               // Each index is looked up once before the loop; getColumnIndexOrThrow throws if the
               // result lacks the column instead of reading a wrong one.
               final int normalizedNumCol = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedNumber");
               final int stageKeyCol = CursorUtil.getColumnIndexOrThrow(cursor, "stageKey");
               final int updatedAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               // getCount presizes the list, and an empty cursor yields an empty list rather than
               // null.
               final List<PipelineStageEntity> result = new ArrayList<PipelineStageEntity>(cursor.getCount());
               // A fresh cursor sits before the first row, so the first moveToNext lands on row 0
               // and the loop ends after the last row.
               while (cursor.moveToNext()) {
                  final PipelineStageEntity item;
                  final String _tmpNormalizedNumber = cursor.getString(normalizedNumCol);
                  final String _tmpStageKey = cursor.getString(stageKeyCol);
                  final long _tmpUpdatedAt = cursor.getLong(updatedAtCol);
                  item = new PipelineStageEntity(_tmpNormalizedNumber,_tmpStageKey,_tmpUpdatedAt);
                  result.add(item);
               }
               return result;
            } finally {
               // Only the cursor is closed here; the query stays usable for the next call.
               cursor.close();
            }
         default:
            final Cursor cursor_1 = DBUtil.query((SeldeTiaDatabase_Impl) this.daoHost.database,
                this.query, false, null);
            try {
               final int normalizedNumColIndex = CursorUtil.getColumnIndexOrThrow(cursor_1, "normalizedNumber");
               final int stageKeyColIndex = CursorUtil.getColumnIndexOrThrow(cursor_1, "stageKey");
               final int updatedAtColIndex = CursorUtil.getColumnIndexOrThrow(cursor_1, "updatedAt");
               final PipelineStageEntity result;
               // Only the first row is read, and any further rows are ignored.
               if (cursor_1.moveToFirst()) {
                  final String _tmpNormalizedNumber;
                  _tmpNormalizedNumber = cursor_1.getString(normalizedNumColIndex);
                  final String _tmpStageKey;
                  _tmpStageKey = cursor_1.getString(stageKeyColIndex);
                  final long _tmpUpdatedAt;
                  _tmpUpdatedAt = cursor_1.getLong(updatedAtColIndex);
                  result = new PipelineStageEntity(_tmpNormalizedNumber,_tmpStageKey,_tmpUpdatedAt);
               } else {
                  result = null;
               }
               return result;
            } finally {
               cursor_1.close();
               // After this release the instance's query is returned to Room's pool and must not
               // run again.
               this.query.release();
            }
      }
   }

   // The list query is observed repeatedly, so its arguments are released only when this task is collected.
   @Override
   public void finalize() throws Throwable {
      // Only taskKind 0 still holds its query at this point; other kinds released it in call, so
      // they just run the superclass hook.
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
