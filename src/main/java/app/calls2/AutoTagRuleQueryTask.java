/*
 * Runs a Room read query against the owner's database and turns the rows into AutoTagRuleEntity
 * objects, with kind choosing the mode. Kinds 0 and 1 return an ArrayList holding every row, and
 * any other kind returns only the first row, or null when there are none. Kind 0 leaves the query
 * unreleased after call, so the same task can run it again; its release waits for finalize. Kind 1
 * and the default release the query in call's finally block, which hands it back to Room, so such
 * a task is meant to be called once.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AutoTagRuleQueryTask implements Callable {
    // Selects which query this task runs.
    public final int kind;
    /**
     * Supplies the database that call casts to SeldeTiaDatabase_Impl before querying.
     */
    public final RoomDaoImpl owner;
    /**
     * The prepared query shared by call and finalize; whether call or finalize releases it depends
     * on kind.
     */
    public final RoomSQLiteQuery query;
public AutoTagRuleQueryTask(RoomDaoImpl owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    
}@Override
public void finalize() throws Throwable {
        // Kinds other than 0 have already released the query at the end of call, so for them
        // finalize only forwards to the superclass and does not release it a second time.
        switch (this.kind) {
            case 0:
                // Kind 0 reuses the query on every call, so it is released only here.
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    
}
public final Object call() {
        // The index variables are declared once here so that cases 0 and 1 can both assign them.
        int idIdx;
        int nameIdx;
        int isActiveIdx;
        int sortOrderIdx;
        int conditionsJsonIdx;
        int actionsJsonIdx;
        int createdAtIdx;
        switch (this.kind) {
            case 0: {
                // Passing false keeps the cursor from being copied into memory first, and null
                // passes no cancellation signal.
                Cursor cursor = DBUtil.query( (SeldeTiaDatabase_Impl) owner.database, query, false, null);
                try {
                    // Columns are found by name, so their order in the SELECT does not matter, but
                    // a missing column makes getColumnIndexOrThrow throw before any row is read.
                    idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    isActiveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    sortOrderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    conditionsJsonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conditionsJson");
                    actionsJsonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "actionsJson");
                    createdAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // The list is presized to the row count; a query with no rows yields an empty
                    // list, not null.
                    ArrayList<AutoTagRuleEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIdx);
                        String name = cursor.getString(nameIdx);
                        // SQLite stores the flag as an integer, and any nonzero value maps to
                        // true: 1 or 2 give true, and only 0 gives false.
                        boolean isActive = cursor.getInt(isActiveIdx) != 0;
                        int sortOrder = cursor.getInt(sortOrderIdx);
                        String conditionsJson = cursor.getString(conditionsJsonIdx);
                        String actionsJson = cursor.getString(actionsJsonIdx);
                        long createdAt = cursor.getLong(createdAtIdx);
                        arrayList.add(new AutoTagRuleEntity(id, name, isActive, sortOrder, conditionsJson, actionsJson, createdAt));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because kind 0 keeps its query for later
                    // calls.
                    cursor.close();
                }
            }
            case 1: {
                SeldeTiaDatabase_Impl db = (SeldeTiaDatabase_Impl) owner.database;
                // Copied to a local so the finally block releases the same query object that was
                // run.
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    isActiveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    sortOrderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    conditionsJsonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conditionsJson");
                    actionsJsonIdx = CursorUtil.getColumnIndexOrThrow(cursor, "actionsJson");
                    createdAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    ArrayList<AutoTagRuleEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIdx);
                        String name = cursor.getString(nameIdx);
                        boolean isActive = cursor.getInt(isActiveIdx) != 0;
                        int sortOrder = cursor.getInt(sortOrderIdx);
                        String conditionsJson = cursor.getString(conditionsJsonIdx);
                        String actionsJson = cursor.getString(actionsJsonIdx);
                        long createdAt = cursor.getLong(createdAtIdx);
                        arrayList.add(new AutoTagRuleEntity(id, name, isActive, sortOrder, conditionsJson, actionsJson, createdAt));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query goes back to Room, and both steps run
                    // even if the mapping throws.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                // Starts as null so that an empty result returns null instead of throwing.
                AutoTagRuleEntity autoTagRuleEntity = null;
                SeldeTiaDatabase_Impl db2 = (SeldeTiaDatabase_Impl) owner.database;
                RoomSQLiteQuery query2 = query;
                Cursor cursor2 = DBUtil.query(db2, query2, false, null);
                try {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    int cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor2, "isActive");
                    int cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor2, "sortOrder");
                    int cursorIndexOfConditionsJson = CursorUtil.getColumnIndexOrThrow(cursor2, "conditionsJson");
                    int cursorIndexOfActionsJson = CursorUtil.getColumnIndexOrThrow(cursor2, "actionsJson");
                    int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    // Only the first row is mapped; if the query matches three rows, the second
                    // and third are ignored.
                    if (cursor2.moveToFirst()) {
                        long id2 = cursor2.getLong(cursorIndexOfId);
                        String name2 = cursor2.getString(cursorIndexOfName);
                        boolean isActive2 = cursor2.getInt(cursorIndexOfIsActive) != 0;
                        int sortOrder2 = cursor2.getInt(cursorIndexOfSortOrder);
                        String conditionsJson2 = cursor2.getString(cursorIndexOfConditionsJson);
                        String actionsJson2 = cursor2.getString(cursorIndexOfActionsJson);
                        long createdAt2 = cursor2.getLong(cursorIndexOfCreatedAt);
                         autoTagRuleEntity = new AutoTagRuleEntity(id2, name2, isActive2, sortOrder2, conditionsJson2, actionsJson2, createdAt2);
                    }
                    return autoTagRuleEntity;
                } finally {
                     cursor2.close();
                     query2.release();
                }
            }
        }
    
}
}
