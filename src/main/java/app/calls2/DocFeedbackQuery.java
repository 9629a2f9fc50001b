/*
 * Runs one of two read queries against the app's Room database and turns the cursor into a result.
 * Kind 0 maps every row into a DocFeedbackEntity and returns them as a list. Any other kind reads
 * the two integer columns of the first row into a DocFeedbackSummary, or returns null when no row
 * matched. Both paths close the cursor in finally, so an exception while reading still frees it.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import feedback.DocFeedbackDao_Impl;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.DocFeedbackEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DocFeedbackQuery implements Callable {
  public final RoomSQLiteQuery statement;

  // Selects which query this task runs.
  public final int kind;

  public final DocFeedbackDao_Impl dao;

  public DocFeedbackQuery(DocFeedbackDao_Impl dao, RoomSQLiteQuery statement, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        Cursor query = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database, this.statement,
            false, null);
        try {
          // Column positions are looked up by name once, before the loop, and
          // getColumnIndexOrThrow throws if the result lacks any of these four columns.
          int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
          int articleIdIndex = CursorUtil.getColumnIndexOrThrow(query, "articleId");
          int isHelpfulIndex = CursorUtil.getColumnIndexOrThrow(query, "isHelpful");
          int submittedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "submittedAt");
          // Presizing to the row count avoids regrowth; an empty result yields an empty list,
          // never null.
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            // isHelpful is stored as an integer and any non-zero value reads as true, so 0 gives
            // false while 1 or 2 give true.
            DocFeedbackEntity docFeedbackEntity = new DocFeedbackEntity(query.getLong(idIndex),
                query.getString(articleIdIndex), query.getInt(isHelpfulIndex) != 0,
                query.getLong(submittedAtIndex));
            arrayList.add(docFeedbackEntity);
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
          // Columns are read by position: column 0 becomes helpful and column 1 notHelpful, so the
          // SQL must select them in that order. Rows after the first are ignored.
          if (query.moveToFirst()) {
            int helpful = query.getInt(0);
            int notHelpful = query.getInt(1);
            DocFeedbackSummary docFeedbackSummary = new DocFeedbackSummary(helpful, notHelpful);
            return docFeedbackSummary;
          } else {
            return null;
          }
        } finally {
          query.close();
          // This single-use path gives back its statement right after the one read, so a task of
          // this kind must be called only once.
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
