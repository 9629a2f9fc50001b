/*
 * Runs one of several read queries against the tag DAO's Room database and maps the cursor rows
 * into tag entities, ID lists, call-tag cross references, count records or a single integer, with
 * kind choosing the branch of call(). The constructor only stores the DAO, a prepared statement
 * and the kind; call() opens a cursor with DBUtil.query, reads it and closes it in a finally block
 * on every branch. Some kinds also release the statement right after reading, while the rest leave
 * that to finalize(), so the kind lists in the two switches have to stay in step.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.entity.CallTagCrossRef;
import com.seldeTia.app.data.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and the caller has to know which type the
 * chosen kind yields: a List of TagEntity for 0, 4 and 9, a TagEntity or null for 1 and 2, a List
 * of Long for 3 and 5, a List of CallTagCrossRef for 6, a List of TagCount for 7, a List of
 * TagUsageCount for 8, and an Integer for any other value.
 */
public final class TagQueryCallable implements Callable {
    // Selects which DAO query call() runs.
    public final int kind;
    /**
     * Supplies the database, through its __db field, that every branch queries; the callable holds
     * no connection of its own.
     */
    public final TagDaoImpl dao;
    /**
     * Prepared query whose selected columns must match what the chosen kind reads; it is released
     * either at the end of call() or in finalize(), depending on kind.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Kind comes last here though it is the first field; nothing checks it, so an unlisted value
     * quietly takes the default integer branch.
     */
    public TagQueryCallable(TagDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Used by kind 1 and mirrors kind 2: only the first row is read, so any further rows are
     * ignored, and an empty result yields null. The statement is released in finally, so this
     * callable does not hand it out again afterwards.
     */
    private static TagEntity querySingleTag(TagQueryCallable tagQueryCallable) {
        TagEntity tagEntity;
        RoomSQLiteQuery roomSQLiteQuery = tagQueryCallable.statement;
        // The false asks DBUtil not to copy the cursor and the null passes no cancellation signal.
        Cursor query = DBUtil.query(tagQueryCallable.dao.__db, roomSQLiteQuery, false, null);
        try {
            // Indexes are looked up by name once, before any row is read, and the lookup throws if
            // the result has no column of that name, so a renamed column fails here rather than
            // midway through mapping.
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int colorHexColumn = CursorUtil.getColumnIndexOrThrow(query, "colorHex");
            int emojiColumn = CursorUtil.getColumnIndexOrThrow(query, "emoji");
            int isSystemColumn = CursorUtil.getColumnIndexOrThrow(query, "isSystem");
            int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int whatsappTemplateColumn = CursorUtil.getColumnIndexOrThrow(query, "whatsappTemplate");
            // moveToFirst is false on an empty result, which leads to the null return.
            if (query.moveToFirst()) {
                long id = query.getLong(idColumn);
                String name = query.getString(nameColumn);
                String colorHex = query.getString(colorHexColumn);
                // Only emoji and the template column are checked with isNull and kept as null; the
                // other columns are read directly.
                String emoji = query.isNull(emojiColumn) ? null : query.getString(emojiColumn);
                // SQLite has no boolean type, so the flag is stored as an integer: 0 gives false
                // and any other value, such as 1 or 2, gives true.
                boolean isSystem = query.getInt(isSystemColumn) != 0;
                int sortOrder = query.getInt(sortOrderColumn);
                long createdAt = query.getLong(createdAtColumn);
                tagEntity = new TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, query.isNull(whatsappTemplateColumn) ? null : query.getString(whatsappTemplateColumn));
            } else {
                tagEntity = null;
            }
            return tagEntity;
        } finally {
            // Closing the cursor and then releasing the statement happen whether mapping finished
            // or threw.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each branch repeats the same open, map and close steps; they differ only in the type
        // built, whether all rows or just the first are read, and whether the statement is
        // released.
        switch (this.kind) {
            case 0: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 0 maps every row into a TagEntity list and does not release the statement;
                // finalize() does that.
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int colorHexColumn = CursorUtil.getColumnIndexOrThrow(query, "colorHex");
                    int emojiColumn = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isSystemColumn = CursorUtil.getColumnIndexOrThrow(query, "isSystem");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int whatsappTemplateColumn = CursorUtil.getColumnIndexOrThrow(query, "whatsappTemplate");
                    // Capacity is the row count, for example 3 rows give capacity 3, so the list
                    // never has to grow; an empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // Starting before the first row, moveToNext visits each row once in the order
                    // the statement returns them.
                    while (query.moveToNext()) {
                        long id = query.getLong(idColumn);
                        String name = query.getString(nameColumn);
                        String colorHex = query.getString(colorHexColumn);
                        String emoji = query.isNull(emojiColumn) ? null : query.getString(emojiColumn);
                        boolean isSystem = query.getInt(isSystemColumn) != 0;
                        int sortOrder = query.getInt(sortOrderColumn);
                        long createdAt = query.getLong(createdAtColumn);
                        arrayList.add(new TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, query.isNull(whatsappTemplateColumn) ? null : query.getString(whatsappTemplateColumn)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the statement stays open until finalize(),
                    // unlike kinds 1, 2, 3, 7 and the default.
                    query.close();
                }
            }
            case 1:
                // Kind 1 delegates to querySingleTag, which releases the statement itself.
                return querySingleTag(this);
            case 2: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 2 returns the first row as a TagEntity, or null when there is none, and
                // releases the statement afterwards.
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int colorHexColumn = CursorUtil.getColumnIndexOrThrow(query, "colorHex");
                    int emojiColumn = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isSystemColumn = CursorUtil.getColumnIndexOrThrow(query, "isSystem");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int whatsappTemplateColumn = CursorUtil.getColumnIndexOrThrow(query, "whatsappTemplate");
                    TagEntity tagEntity = null;
                    if (query.moveToFirst()) {
                        long id = query.getLong(idColumn);
                        String name = query.getString(nameColumn);
                        String colorHex = query.getString(colorHexColumn);
                        String emoji = query.isNull(emojiColumn) ? null : query.getString(emojiColumn);
                        boolean isSystem = query.getInt(isSystemColumn) != 0;
                        int sortOrder = query.getInt(sortOrderColumn);
                        long createdAt = query.getLong(createdAtColumn);
                        String whatsappTemplate = query.isNull(whatsappTemplateColumn) ? null : query.getString(whatsappTemplateColumn);
                        tagEntity = new TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, whatsappTemplate);
                    }
                    return tagEntity;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            case 3: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    // Kind 3 reads column 0 of each row by position, not by name, so the first
                    // selected column must hold the long values; they are boxed into a Long list
                    // and the statement is released.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(Long.valueOf(query.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            case 4: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 4 maps rows exactly as kinds 0 and 9 do and likewise leaves the statement
                // to finalize().
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int colorHexColumn = CursorUtil.getColumnIndexOrThrow(query, "colorHex");
                    int emojiColumn = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isSystemColumn = CursorUtil.getColumnIndexOrThrow(query, "isSystem");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int whatsappTemplateColumn = CursorUtil.getColumnIndexOrThrow(query, "whatsappTemplate");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(idColumn);
                        String name = query.getString(nameColumn);
                        String colorHex = query.getString(colorHexColumn);
                        String emoji = query.isNull(emojiColumn) ? null : query.getString(emojiColumn);
                        boolean isSystem = query.getInt(isSystemColumn) != 0;
                        int sortOrder = query.getInt(sortOrderColumn);
                        long createdAt = query.getLong(createdAtColumn);
                        String whatsappTemplate = query.isNull(whatsappTemplateColumn) ? null : query.getString(whatsappTemplateColumn);
                        arrayList.add(new TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, whatsappTemplate));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 5: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 5 reads column 0 as longs like kind 3 but keeps the statement unreleased
                // until finalize().
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(Long.valueOf(query.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 6: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 6 builds a CallTagCrossRef from four named columns per row; all four are
                // read directly, with no isNull check.
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int callSystemIdColumn = CursorUtil.getColumnIndexOrThrow(query, "callSystemId");
                    int tagIdColumn = CursorUtil.getColumnIndexOrThrow(query, "tagId");
                    int appliedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "appliedAt");
                    int appliedByColumn = CursorUtil.getColumnIndexOrThrow(query, "appliedBy");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new CallTagCrossRef(query.getLong(callSystemIdColumn), query.getLong(tagIdColumn), query.getLong(appliedAtColumn), query.getString(appliedByColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 7: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Kind 7 relies on column positions: 0 is read as a string and 1 as an
                        // int, so the order of the select list matters; the statement is released
                        // afterwards.
                        arrayList.add(new TagCount(query.getString(0), query.getInt(1)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            case 8: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Kind 8 pairs column 0, read as a long tag ID, with column 1, read as an
                        // int count; the statement is left to finalize().
                        arrayList.add(new TagUsageCount(query.getLong(0), query.getInt(1)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 9: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // Kind 9 is the third branch with the kind 0 mapping, and results keep the
                // statement's row order.
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int colorHexColumn = CursorUtil.getColumnIndexOrThrow(query, "colorHex");
                    int emojiColumn = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isSystemColumn = CursorUtil.getColumnIndexOrThrow(query, "isSystem");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int whatsappTemplateColumn = CursorUtil.getColumnIndexOrThrow(query, "whatsappTemplate");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(idColumn);
                        String name = query.getString(nameColumn);
                        String colorHex = query.getString(colorHexColumn);
                        String emoji = query.isNull(emojiColumn) ? null : query.getString(emojiColumn);
                        boolean isSystem = query.getInt(isSystemColumn) != 0;
                        int sortOrder = query.getInt(sortOrderColumn);
                        long createdAt = query.getLong(createdAtColumn);
                        String whatsappTemplate = query.isNull(whatsappTemplateColumn) ? null : query.getString(whatsappTemplateColumn);
                        arrayList.add(new TagEntity(id, name, colorHex, emoji, isSystem, sortOrder, createdAt, whatsappTemplate));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            default: {
                TagDaoImpl tagDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = DBUtil.query(tagDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    // The default covers every unlisted kind, negative ones included: it returns
                    // the first row's column 0 as an int, so a row holding 5 yields 5 and no row
                    // at all yields 0, never null.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }

    // Releases the statement for the query kinds whose call() leaves it open.
    @Override
    public void finalize() throws Throwable {
        // The listed kinds are exactly those whose call() branch does not release the statement,
        // so each statement gets released only once; finalize() runs only when the collector
        // reclaims the object, at no set time.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            case 6:
                this.statement.release();
                return;
            case 8:
                this.statement.release();
                return;
            case 9:
                this.statement.release();
                return;
            // Every other kind defers to Object's finalize(), which does nothing; their statement
            // was already released at the end of call(), if call() ran.
            default:
                super.finalize();
                return;
        }
    }
}
