/*
 * Runs one Room database operation per task, chosen by kind when call() is invoked. Write kinds
 * open a transaction on the owner's database, insert through one of its adapters or delete through
 * a pooled statement bound to one string, mark success and end the transaction, so a thrown
 * exception rolls the work back. Read kinds run the query argument through DBUtil.query and map
 * each cursor row into an ArrayList. Writes return Unit.INSTANCE, the insertAndReturnId kinds
 * return the new row id as a Long, and kind 15's RoomSQLiteQuery argument is released in finalize
 * rather than in call().
 */
package database;

import app.calls2.CallNoteDaoImpl;
import app.calls2.RoomDaoImpl;
import app.calls2.SqlStatements;
import app.calls2.TagDaoImpl;

import contactmeta.ContactMetaDaoHolder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.CallTagCrossRef;
import com.seldeTia.app.data.local.entity.DocFeedbackEntity;
import com.seldeTia.app.data.local.entity.NoteHistoryEntity;
import com.seldeTia.app.data.local.entity.PipelineStageEntity;
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity;
import com.seldeTia.app.data.local.entity.SearchHistoryEntity;
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity;

import host.CallNestDaoHost;

import feedback.DocFeedbackDao_Impl;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several database jobs chosen by kind (4-17 and default; the R8-merged library kinds
 * 0-3, WorkManager and Firebase Analytics internals, are kept verbatim in
 * DatabaseTaskLibraryKinds.java, which does not compile). The owner and argument are cast
 * to different types for each kind, so a wrong pairing fails with ClassCastException only when
 * call() runs.
 */
public final class DatabaseTask implements Callable {
    /**
     * Selects the branch in call(); any value without its own case, including 0 to 3 and
     * negatives, runs the default tag delete.
     */
    public final int kind;
    /**
     * The DAO object whose database, adapter or statement fields the chosen branch reads; the
     * class it must have depends on kind.
     */
    public final Object owner;
    /**
     * The payload: a List, a single entity, a String bound to parameter 1 of a delete, or a query,
     * depending on kind.
     */
    public final Object argument;

    /**
     * All three fields are final and public, so a task can be inspected but not retargeted after
     * construction.
     */
    public DatabaseTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        // A kind with no case label falls into default, e.g. new DatabaseTask(2, tagDao, "x")
        // deletes through tagDao.removeStatement.
        switch (i) {
            case 4:
                CallNoteDaoImpl callNoteDaoImpl = (CallNoteDaoImpl) owner;
                RoomDatabase roomDatabase = callNoteDaoImpl.database;
                // Room commits only when setTransactionSuccessful ran before endTransaction; if
                // the insert throws, the finally block ends the transaction unmarked and the whole
                // list is rolled back, so the batch is all-or-nothing.
                roomDatabase.beginTransaction();
                try {
                    ((EntityInsertAdapter) callNoteDaoImpl.insertAdapter).insert((List) argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 5:
                CallNoteDaoImpl callNoteDaoImpl2 = (CallNoteDaoImpl) owner;
                ClearStatement clearStatement = (ClearStatement) callNoteDaoImpl2.numberDeleteStatement;
                RoomDatabase roomDatabase2 = callNoteDaoImpl2.database;
                // The statement is acquired and bound before the transaction opens; the outer
                // finally hands it back with release even when the delete or the commit throws.
                SupportSQLiteStatement acquire = clearStatement.acquire();
                // SQLite parameters are 1-based, so index 1 is the first placeholder of the delete
                // SQL; the argument must be a String.
                acquire.bindString(1, (String) argument);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        // The changed-row count returned by executeUpdateDelete is discarded, so
                        // deleting zero rows still commits and returns Unit.
                        acquire.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    clearStatement.release(acquire);
                }
            case 6:
                CallNoteDaoImpl callNoteDaoImpl3 = (CallNoteDaoImpl) owner;
                RoomDatabase roomDatabase3 = callNoteDaoImpl3.database;
                // false skips copying the cursor into memory and null means no cancellation
                // signal; the caller's query object is used as is.
                Cursor query2 = DBUtil.query(roomDatabase3, (SupportSQLiteQuery) argument, false, null);
                try {
                    // getCount sizes the list up front, e.g. 12 rows give capacity 12; an empty
                    // result returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Row mapping is left to CallNoteDaoImpl.readCallEntity, which reads the
                        // cursor's current row.
                        arrayList.add(CallNoteDaoImpl.readCallEntity(callNoteDaoImpl3, query2));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    query2.close();
                }
            case 7:
                ContactMetaDaoHolder contactMetaDaoHolder = (ContactMetaDaoHolder) owner;
                // Unlike kinds 4 to 6, the database field is cast to the concrete
                // SeldeTiaDatabase_Impl, so the holder's database must be that class.
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl = (SeldeTiaDatabase_Impl) contactMetaDaoHolder.database;
                seldeTiaDatabase_Impl.beginTransaction();
                try {
                    ((EntityInsertAdapter) contactMetaDaoHolder.insertAdapter).insert((List) argument);
                    seldeTiaDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    seldeTiaDatabase_Impl.endTransaction();
                }
            case 8:
                ContactMetaDaoHolder contactMetaDaoHolder2 = (ContactMetaDaoHolder) owner;
                ClearStatement clearStatement2 = (ClearStatement) contactMetaDaoHolder2.statement;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl2 = (SeldeTiaDatabase_Impl) contactMetaDaoHolder2.database;
                // Same acquire, bind, transaction and release nesting as kind 5, using the
                // holder's statement field.
                SupportSQLiteStatement acquire2 = clearStatement2.acquire();
                acquire2.bindString(1, (String) argument);
                try {
                    seldeTiaDatabase_Impl2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        seldeTiaDatabase_Impl2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        seldeTiaDatabase_Impl2.endTransaction();
                    }
                } finally {
                    clearStatement2.release(acquire2);
                }
            case 9:
                DocFeedbackDao_Impl databaseHolder = (DocFeedbackDao_Impl) owner;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl3 = (SeldeTiaDatabase_Impl) databaseHolder.database;
                seldeTiaDatabase_Impl3.beginTransaction();
                try {
                    // insertAndReturnId yields the new row id as a Long; it is returned only after
                    // setTransactionSuccessful, and the commit itself happens in endTransaction.
                    Long insertAndReturnId = ((EntityInsertAdapter) databaseHolder.insertAdapter).insertAndReturnId((DocFeedbackEntity) argument);
                    seldeTiaDatabase_Impl3.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    seldeTiaDatabase_Impl3.endTransaction();
                }
            case 10:
                CallNoteDaoImpl callNoteDaoImpl4 = (CallNoteDaoImpl) owner;
                RoomDatabase roomDatabase4 = callNoteDaoImpl4.database;
                roomDatabase4.beginTransaction();
                try {
                    ((EntityInsertAdapter) callNoteDaoImpl4.historyInsertAdapter).insert((NoteHistoryEntity) argument);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            case 11:
                CallNestDaoHost seldeTiaDaoHost = (CallNestDaoHost) owner;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl4 = (SeldeTiaDatabase_Impl) seldeTiaDaoHost.database;
                seldeTiaDatabase_Impl4.beginTransaction();
                try {
                    ((EntityInsertAdapter) seldeTiaDaoHost.insertAdapter).insert((PipelineStageEntity) argument);
                    seldeTiaDatabase_Impl4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    seldeTiaDatabase_Impl4.endTransaction();
                }
            case 12:
                CallNestDaoHost seldeTiaDaoHost2 = (CallNestDaoHost) owner;
                // deleteStatement is a SqlStatements whose acquire and release bracket the delete
                // exactly as in kind 5.
                SqlStatements sqlStatements = (SqlStatements) ((CallNestDaoHost) owner).deleteStatement;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl5 = (SeldeTiaDatabase_Impl) seldeTiaDaoHost2.database;
                SupportSQLiteStatement acquire3 = sqlStatements.acquire();
                acquire3.bindString(1, (String) argument);
                try {
                    seldeTiaDatabase_Impl5.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        seldeTiaDatabase_Impl5.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        seldeTiaDatabase_Impl5.endTransaction();
                    }
                } finally {
                    sqlStatements.release(acquire3);
                }
            case 13:
                RoomDaoImpl roomDaoImpl = (RoomDaoImpl) owner;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl6 = (SeldeTiaDatabase_Impl) roomDaoImpl.database;
                seldeTiaDatabase_Impl6.beginTransaction();
                try {
                    ((EntityInsertAdapter) roomDaoImpl.valueVector).insert((RuleScoreBoostEntity) argument);
                    seldeTiaDatabase_Impl6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    seldeTiaDatabase_Impl6.endTransaction();
                }
            case 14:
                RoomDaoImpl roomDaoImpl2 = (RoomDaoImpl) owner;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl7 = (SeldeTiaDatabase_Impl) roomDaoImpl2.database;
                seldeTiaDatabase_Impl7.beginTransaction();
                try {
                    Long insertAndReturnId2 = ((EntityInsertAdapter) roomDaoImpl2.valueVector).insertAndReturnId((SearchHistoryEntity) argument);
                    seldeTiaDatabase_Impl7.setTransactionSuccessful();
                    return insertAndReturnId2;
                } finally {
                    seldeTiaDatabase_Impl7.endTransaction();
                }
            case 15:
                // The argument must be a RoomSQLiteQuery here, not just a SupportSQLiteQuery as in
                // kind 6, because finalize calls release on it.
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl8 = (SeldeTiaDatabase_Impl) ((RoomDaoImpl) owner).database;
                Cursor query3 = DBUtil.query(seldeTiaDatabase_Impl8, (RoomSQLiteQuery) argument, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a result
                    // lacking id, query or executedAt throws IllegalArgumentException before any
                    // row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "query");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "executedAt");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Each row becomes a SearchHistoryEntity of (id, query, executedAt), e.g.
                        // a row 3, "foo", 1000 maps to new SearchHistoryEntity(3, "foo", 1000).
                        arrayList2.add(new SearchHistoryEntity(query3.getLong(columnIndexOrThrow), query3.getString(columnIndexOrThrow2), query3.getLong(columnIndexOrThrow3)));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor is closed; the query stays acquired until finalize, so the
                    // same task can run call() again.
                    query3.close();
                }
            case 16:
                CallNestDaoHost seldeTiaDaoHost3 = (CallNestDaoHost) owner;
                SeldeTiaDatabase_Impl seldeTiaDatabase_Impl9 = (SeldeTiaDatabase_Impl) seldeTiaDaoHost3.database;
                seldeTiaDatabase_Impl9.beginTransaction();
                try {
                    ((EntityInsertAdapter) seldeTiaDaoHost3.insertAdapter).insert((SkippedUpdateEntity) argument);
                    seldeTiaDatabase_Impl9.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    seldeTiaDatabase_Impl9.endTransaction();
                }
            case 17:
                TagDaoImpl tagDaoImpl = (TagDaoImpl) owner;
                RoomDatabase roomDatabase5 = tagDaoImpl.database;
                roomDatabase5.beginTransaction();
                try {
                    // crossRefInsertAdapter is used without a cast, unlike the other insert kinds.
                    tagDaoImpl.crossRefInsertAdapter.insert((CallTagCrossRef) argument);
                    roomDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.endTransaction();
                }
            default:
                TagDaoImpl tagDaoImpl2 = (TagDaoImpl) owner;
                // removeStatement is a plain SharedSQLiteStatement; its acquire, bind, transaction
                // and release order matches kind 5.
                SharedSQLiteStatement sharedSQLiteStatement = tagDaoImpl2.removeStatement;
                RoomDatabase roomDatabase6 = tagDaoImpl2.database;
                SupportSQLiteStatement acquire4 = sharedSQLiteStatement.acquire();
                acquire4.bindString(1, (String) argument);
                try {
                    roomDatabase6.beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        roomDatabase6.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase6.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire4);
                }
        }
    }

    /**
     * For kind 15 the query argument is handed back when the task is finalized; every other kind
     * runs Object's finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 15:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
