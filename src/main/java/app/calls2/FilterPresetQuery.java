/*
 * Reads saved filter presets from the app's Room database, mapping the id, name, filterJson,
 * sortOrder and createdAt columns of each row into a FilterPresetEntity. Kind 0 returns every
 * matching row as a list. Any other kind returns only the first row, or null if none matched, and
 * releases its statement once done. Both paths close the cursor in finally, so a missing column,
 * which throws, still frees it.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.FilterPresetEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FilterPresetQuery implements Callable {
  public final RoomSQLiteQuery statement;

  // Selects which query this task runs.
  public final int kind;

  public final RoomDaoImpl dao;

  public FilterPresetQuery(RoomDaoImpl dao,
      RoomSQLiteQuery statement, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        Cursor query = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database, this.statement, false, null);
        try {
          // Indexes are resolved by column name rather than by position, so the SQL may select the
          // columns in any order but must include all five.
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
          int filterJsonIndex = CursorUtil.getColumnIndexOrThrow(query, "filterJson");
          int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          // An empty result gives an empty list rather than null.
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            // filterJson is passed on as the raw stored string; no parsing happens here.
            FilterPresetEntity filterPresetEntity = new FilterPresetEntity(query.getLong(idIndex),
                query.getString(nameIndex), query.getString(filterJsonIndex),
                query.getInt(sortOrderIndex), query.getLong(createdAtIndex));
            arrayList.add(filterPresetEntity);
          }
          return arrayList;
        } finally {
          query.close();
        }
      }
      default: {
        Cursor query = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database,
            this.statement, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
          int filterJsonIndex = CursorUtil.getColumnIndexOrThrow(query, "filterJson");
          int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          // Rows past the first are ignored. With no row, null is returned after the finally block
          // has closed the cursor and released the statement.
          if (!query.moveToFirst()) {
            return null;
          }
          FilterPresetEntity entity = new FilterPresetEntity(query.getLong(idIndex),
              query.getString(nameIndex), query.getString(filterJsonIndex),
              query.getInt(sortOrderIndex), query.getLong(createdAtIndex));
          return entity;
        } finally {
          query.close();
          // Releasing here makes this kind single-use, so a task of this kind must be called only
          // once.
          this.statement.release();
        }
      }
    }
  }

  // The list query keeps its statement across calls, so it is released here.
  public void finalize() throws Throwable {
    switch (this.kind) {
      case 0:
        this.statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
