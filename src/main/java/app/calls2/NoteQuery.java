/*
 * Runs read queries for call notes and their history rows against the app database, with kind
 * choosing among six behaviours. Kind 0 returns the first matching NoteEntity or null. Kinds 1, 2
 * and 4 return every matching note as a list, and kind 3 returns NoteHistoryEntity rows. Any other
 * kind returns one integer from the first column of the first row, or 0 when there is no row.
 * Kinds 0 and 4 and the integer kind release their statement at the end of call, and every path
 * closes its cursor in finally.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.NoteEntity;
import com.seldeTia.app.data.local.entity.NoteHistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NoteQuery implements Callable {
  public final RoomSQLiteQuery statement;

  // Selects which query this task runs.
  public final int kind;

  public final CallNoteDaoImpl dao;

  public NoteQuery(CallNoteDaoImpl dao,
      RoomSQLiteQuery statement, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        SeldeTiaDatabase_Impl seldeTiaDatabase_Impl = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // entity starts as null and is set only when a first row exists, which is how an empty
        // result returns null.
        NoteEntity entity = null;
        Cursor query = DBUtil.query(seldeTiaDatabase_Impl, roomSQLiteQuery, false, null);
        try {
          // All six note columns must be present or getColumnIndexOrThrow throws; the finally
          // still closes the cursor and releases the statement.
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int callSystemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "callSystemId");
          int normalizedNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "normalizedNumber");
          int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
          if (query.moveToFirst()) {
            // callSystemId is nullable: a SQL NULL becomes a null Long instead of going through
            // getLong, so a note with no call system id stays distinct from id 0. Rows after the
            // first are ignored.
            entity = new NoteEntity(query.getLong(idIndex),
                query.isNull(callSystemIdIndex) ? null : Long.valueOf(query.getLong(callSystemIdIndex)),
                query.getString(normalizedNumberIndex), query.getString(contentIndex),
                query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
          }
          return entity;
        } finally {
          query.close();
          roomSQLiteQuery.release();
        }
      }
      case 1: {
        Cursor query = DBUtil.query(this.dao.database,
            this.statement, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int callSystemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "callSystemId");
          int normalizedNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "normalizedNumber");
          int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
          // Kinds 1 and 2 map rows identically and differ only in the statement the caller
          // supplies. An empty result yields an empty list, not null.
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            NoteEntity noteEntity = new NoteEntity(query.getLong(idIndex),
                query.isNull(callSystemIdIndex) ? null : Long.valueOf(query.getLong(callSystemIdIndex)),
                query.getString(normalizedNumberIndex), query.getString(contentIndex),
                query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
            arrayList.add(noteEntity);
          }
          return arrayList;
        } finally {
          query.close();
        }
      }
      // Same mapping as kind 1, so a change to the note columns must be repeated in kinds 0, 1, 2
      // and 4.
      case 2: {
        Cursor query = DBUtil.query(this.dao.database,
            this.statement, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int callSystemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "callSystemId");
          int normalizedNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "normalizedNumber");
          int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            NoteEntity noteEntity = new NoteEntity(query.getLong(idIndex),
                query.isNull(callSystemIdIndex) ? null : Long.valueOf(query.getLong(callSystemIdIndex)),
                query.getString(normalizedNumberIndex), query.getString(contentIndex),
                query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
            arrayList.add(noteEntity);
          }
          return arrayList;
        } finally {
          query.close();
        }
      }
      case 3: {
        Cursor query = DBUtil.query(this.dao.database,
            this.statement, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          // History rows use their own four columns, and none of them is read as nullable.
          int noteIdIndex = CursorUtil.getColumnIndexOrThrow(query, "noteId");
          int previousContentIndex = CursorUtil.getColumnIndexOrThrow(query, "previousContent");
          int savedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "savedAt");
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            NoteHistoryEntity noteHistoryEntity = new NoteHistoryEntity(query.getLong(idIndex), query.getLong(noteIdIndex),
                query.getString(previousContentIndex), query.getLong(savedAtIndex));
            arrayList.add(noteHistoryEntity);
          }
          return arrayList;
        } finally {
          query.close();
        }
      }
      // Kind 4 maps rows like kinds 1 and 2, but it releases its statement after the run, so a
      // task of this kind serves a single call.
      case 4: {
        SeldeTiaDatabase_Impl seldeTiaDatabase_Impl = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor query = DBUtil.query(seldeTiaDatabase_Impl, roomSQLiteQuery, false, null);
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int callSystemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "callSystemId");
          int normalizedNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "normalizedNumber");
          int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
          int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
          int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            NoteEntity noteEntity = new NoteEntity(query.getLong(idIndex),
                query.isNull(callSystemIdIndex) ? null : Long.valueOf(query.getLong(callSystemIdIndex)),
                query.getString(normalizedNumberIndex), query.getString(contentIndex),
                query.getLong(createdAtIndex), query.getLong(updatedAtIndex));
            arrayList.add(noteEntity);
          }
          return arrayList;
        } finally {
          query.close();
          roomSQLiteQuery.release();
        }
      }
      default: {
        SeldeTiaDatabase_Impl seldeTiaDatabase_Impl = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor query = DBUtil.query(seldeTiaDatabase_Impl, roomSQLiteQuery, false, null);
        try {
          // Column 0 is read as an int: a stored 5 gives 5, and an empty result gives 0 rather
          // than null, so this kind always returns an Integer.
          Integer valueOf = query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
          return valueOf;
        } finally {
          query.close();
          roomSQLiteQuery.release();
        }
      }
    }
  }

  // The list queries keep their statement across calls, so it is released here.
  public void finalize() throws Throwable {
    // Only kinds 1, 2 and 3 release here; kinds 0 and 4 and the integer kind release theirs at the
    // end of call instead, so they are not released a second time.
    switch (this.kind) {
      case 1:
        this.statement.release();
        return;
      case 2:
        this.statement.release();
        return;
      case 3:
        this.statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
