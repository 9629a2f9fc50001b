/*
 * Runs one prepared Room query on the contact metadata table and turns the resulting cursor into
 * Java objects, with queryKind choosing the mapping that call() applies. Kind 5 goes to
 * readEntityList; kinds 0 to 4 map the full eighteen-column row into ContactMetaEntity objects,
 * where 0 and 1 take at most the first row and 2 to 4 build a list; kind 6 builds LeadScoreRow
 * objects from column 0; any other kind reads a single int. Every path opens its cursor through
 * DBUtil.query and closes it in a finally block. Kinds 1 to 5 leave releasing the RoomSQLiteQuery
 * to finalize(), while the others release it at the end of call(), so for those kinds the query is
 * meant to run once.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.ContactMetaEntity;

import contactmeta.ContactMetaDaoHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room query callable over the contact metadata table; {@code queryKind} selects the result shape
 * (single entity, entity list, lead score rows or a scalar count).
 */
public final class ContactMetaQuery implements Callable<Object> {

    /**
     * Fixed at construction and read in three places: the early return for kind 5 in call(), the
     * switch that picks the row mapping, and the two switches that decide whether call() or
     * finalize() releases sqLiteQuery. Kinds 0 to 6 have their own handling, and every other
     * value, including negative ones, falls to the scalar-count branch.
     */
    public final int queryKind;
    /**
     * Only its database field is used here, as the database that each DBUtil.query call runs
     * against. Nothing else on the holder is touched.
     */
    public final ContactMetaDaoHolder dao;
    /**
     * Carries the SQL and its bound arguments for every kind, so the rows, their order and the
     * projected columns all come from here. The branch code only maps whatever this query returns.
     * It must still be unreleased when call() runs.
     */
    public final RoomSQLiteQuery sqLiteQuery;

    /**
     * Stores the three references without checking them. A null dao or query is not caught here
     * and only fails when call() or readEntityList dereferences it.
     */
    public ContactMetaQuery(ContactMetaDaoHolder dao, RoomSQLiteQuery sqLiteQuery, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.sqLiteQuery = sqLiteQuery;
    }

    /**
     * Handles kind 5 only, since call() is its only caller. It resolves all eighteen column
     * indexes by name once, then walks every row and builds one ContactMetaEntity per row. An
     * empty result gives an empty list, never null. It closes its own cursor but leaves
     * sqLiteQuery unreleased, so the statement stays held until finalize() runs.
     */
    private Object readEntityList() {
        // The cursor is opened before the try, so if the query itself throws there is no cursor
        // yet and the finally block does not run.
        final Cursor _cursor = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database, this.sqLiteQuery, false, null);
        try {
            final List<ContactMetaEntity> _result;
            // Indexes are looked up by column name, so the order of columns in the SELECT does not
            // matter. If any of the eighteen names is absent from the result,
            // getColumnIndexOrThrow throws here, before a single row is read, even when the result
            // would have been empty.
            final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
            final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
            final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
            final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
            final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
            final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
            final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
            final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
            final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
            final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
            final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
            final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // getCount() only sizes the list up front; with zero rows the list starts empty and is
            // returned that way.
            _result = new ArrayList<ContactMetaEntity>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0.
            // The loop stops once it has passed the last row, so every row is mapped exactly once.
            while (_cursor.moveToNext()) {
                final ContactMetaEntity _item;
                final String _tmpNormalizedNumber;
                // Unlike displayName, this column is read with no isNull check, so the mapping
                // treats the phone number key as a column that is never NULL.
                _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                final String _tmpDisplayName;
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Java null in the entity instead of depending on what getString returns for it.
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpIsInSystemContacts;
                final int _tmp_2;
                // Booleans are stored as integers. Any non-zero value counts as true: 1 gives
                // true, 0 gives false, and 2 would also give true.
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                _tmpIsInSystemContacts = _tmp_2 != 0;
                final Long _tmpSystemContactId;
                // The id is boxed as Long and checked with isNull because getLong on a NULL field
                // returns 0 in Android cursors. Without the check, a missing contact id could not
                // be told apart from a real id of 0.
                if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                    _tmpSystemContactId = null;
                } else {
                    _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                }
                final Long _tmpSystemRawContactId;
                if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                    _tmpSystemRawContactId = null;
                } else {
                    _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                }
                final boolean _tmpIsAutoSaved;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                _tmpIsAutoSaved = _tmp_3 != 0;
                final Long _tmpAutoSavedAt;
                if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                    _tmpAutoSavedAt = null;
                } else {
                    _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                }
                final String _tmpAutoSavedFormat;
                if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                    _tmpAutoSavedFormat = null;
                } else {
                    _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                }
                // The call counters, dates and updatedAt are primitive fields read with no isNull
                // check, so the mapping expects these columns always to hold a value.
                final long _tmpFirstCallDate;
                _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                final long _tmpLastCallDate;
                _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                final int _tmpTotalCalls;
                _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                final int _tmpTotalDuration;
                _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                final int _tmpIncomingCount;
                _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                final int _tmpOutgoingCount;
                _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                final int _tmpMissedCount;
                _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                final int _tmpComputedLeadScore;
                _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // The arguments must follow ContactMetaEntity's parameter order exactly. Several
                // neighbours share a type, for example the six int fields from totalCalls to
                // computedLeadScore, so swapping two of them would still compile but would store
                // each count in the wrong field.
                _item = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                _result.add(_item);
            }
            // The list is returned before the finally block closes the cursor. That is fine
            // because every entity holds values already copied out of the cursor, not references
            // into it.
            return _result;
        } finally {
            // The cursor is closed on both normal return and exception. The statement is
            // deliberately not released here, because kind 5 leaves that to finalize().
            _cursor.close();
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so for kinds 1 to 5 the
     * statement stays held until then. Those kinds return right after releasing it and skip
     * super.finalize(). Every other kind just delegates to Object.finalize(), since call() already
     * released its statement.
     */
    @Override
    public void finalize() throws Throwable {
        // Kinds 1-5 release their statement here; the other kinds release it at the end of call().
        switch (queryKind) {
            case 1: case 2: case 3: case 4: case 5: sqLiteQuery.release(); return;
            default: super.finalize();
        }
    }

    /**
     * The result type depends on queryKind, so callers must cast accordingly: a ContactMetaEntity
     * or null for kinds 0 and 1, List<ContactMetaEntity> for kinds 2 to 5, List<LeadScoreRow> for
     * kind 6, and Integer for every other kind. Any exception from the query or from a column
     * lookup propagates to the caller after the cursor is closed.
     */
    @Override
    public Object call() {
        // Kind 5 returns here, before the shared cursor is opened and before the try, so the
        // finally block below never runs for it. readEntityList opens and closes its own cursor.
        if (queryKind == 5) return readEntityList();
        // Every kind except 5 shares this cursor. The cast throws ClassCastException if
        // dao.database is not a SeldeTiaDatabase_Impl. The third argument false asks Room not to
        // copy the cursor, and the null means no cancellation signal.
        final Cursor _cursor = DBUtil.query((SeldeTiaDatabase_Impl) this.dao.database, this.sqLiteQuery, false, null);
        // Everything inside this try reads the one cursor opened above. The finally block closes
        // that cursor whether a branch returns or throws.
        try {
            // There is no branch for kind 5 here because the early return above already handled
            // it.
            switch (queryKind) {
                // Maps at most the first row into a ContactMetaEntity and ignores any further
                // rows. Because 0 is outside 1 to 5, the finally block releases sqLiteQuery as
                // soon as this branch returns.
                case 0: {
                    final Object _result;
                    // All eighteen indexes are resolved before moveToFirst, so a result missing a
                    // column throws here even when it has no rows at all.
                    final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
                    final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
                    final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
                    final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
                    final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
                    final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
                    final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
                    final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
                    final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
                    final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
                    final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
                    final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // moveToFirst returns false on an empty result, which sends the branch to the
                    // null result below instead of reading any column.
                    if (_cursor.moveToFirst()) {
                        final String _tmpNormalizedNumber;
                        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpIsInSystemContacts;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                        // The same int-to-boolean rule as in readEntityList: any non-zero stored
                        // value yields true.
                        _tmpIsInSystemContacts = _tmp != 0;
                        final Long _tmpSystemContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                            _tmpSystemContactId = null;
                        } else {
                            _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                        }
                        final Long _tmpSystemRawContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                            _tmpSystemRawContactId = null;
                        } else {
                            _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                        }
                        final boolean _tmpIsAutoSaved;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                        _tmpIsAutoSaved = _tmp_1 != 0;
                        final Long _tmpAutoSavedAt;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                            _tmpAutoSavedAt = null;
                        } else {
                            _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                        }
                        final String _tmpAutoSavedFormat;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                            _tmpAutoSavedFormat = null;
                        } else {
                            _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                        }
                        final long _tmpFirstCallDate;
                        _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                        final long _tmpLastCallDate;
                        _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                        final int _tmpTotalCalls;
                        _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                        final int _tmpTotalDuration;
                        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                        final int _tmpIncomingCount;
                        _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                        final int _tmpOutgoingCount;
                        _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                        final int _tmpMissedCount;
                        _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                        final int _tmpComputedLeadScore;
                        _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The argument order must match ContactMetaEntity's constructor, exactly
                        // as in readEntityList.
                        _result = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                    } else {
                        // A null here means the query matched no row, so callers of kind 0 must
                        // check for null before using the entity.
                        _result = null;
                    }
                    return _result;
                }
                // Maps rows exactly as kind 0 does, taking the first row or returning null. The
                // only difference from kind 0 is when sqLiteQuery is released.
                case 1: {
                    // single entity; the statement is released in finalize()
                    final ContactMetaEntity _result;
                    final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
                    final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
                    final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
                    final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
                    final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
                    final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
                    final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
                    final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
                    final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
                    final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
                    final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
                    final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // An empty result skips the mapping and returns null, the same as kind 0.
                    if (_cursor.moveToFirst()) {
                        final String _tmpNormalizedNumber;
                        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpIsInSystemContacts;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                        _tmpIsInSystemContacts = _tmp != 0;
                        final Long _tmpSystemContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                            _tmpSystemContactId = null;
                        } else {
                            _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                        }
                        final Long _tmpSystemRawContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                            _tmpSystemRawContactId = null;
                        } else {
                            _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                        }
                        final boolean _tmpIsAutoSaved;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                        _tmpIsAutoSaved = _tmp_1 != 0;
                        final Long _tmpAutoSavedAt;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                            _tmpAutoSavedAt = null;
                        } else {
                            _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                        }
                        final String _tmpAutoSavedFormat;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                            _tmpAutoSavedFormat = null;
                        } else {
                            _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                        }
                        final long _tmpFirstCallDate;
                        _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                        final long _tmpLastCallDate;
                        _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                        final int _tmpTotalCalls;
                        _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                        final int _tmpTotalDuration;
                        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                        final int _tmpIncomingCount;
                        _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                        final int _tmpOutgoingCount;
                        _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                        final int _tmpMissedCount;
                        _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                        final int _tmpComputedLeadScore;
                        _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // All eighteen values come from the first row only; rows after it are
                        // never read.
                        _result = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                    } else {
                        // No row found gives null, which callers must handle.
                        _result = null;
                    }
                    return _result;
                }
                // Produces one entity per row. Which rows come back and in what order depends only
                // on the SQL bound in sqLiteQuery; this branch does no filtering or sorting of its
                // own.
                case 2: {
                    // entity list; the statement is released in finalize()
                    final List<ContactMetaEntity> _result;
                    final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
                    final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
                    final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
                    final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
                    final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
                    final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
                    final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
                    final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
                    final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
                    final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
                    final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
                    final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // With zero rows this stays an empty list, so kind 2 never returns null.
                    _result = new ArrayList<ContactMetaEntity>(_cursor.getCount());
                    // Each pass moves to the next row and maps it with the same column indexes
                    // resolved above.
                    while (_cursor.moveToNext()) {
                        final ContactMetaEntity _item;
                        final String _tmpNormalizedNumber;
                        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpIsInSystemContacts;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                        _tmpIsInSystemContacts = _tmp != 0;
                        final Long _tmpSystemContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                            _tmpSystemContactId = null;
                        } else {
                            _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                        }
                        final Long _tmpSystemRawContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                            _tmpSystemRawContactId = null;
                        } else {
                            _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                        }
                        final boolean _tmpIsAutoSaved;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                        _tmpIsAutoSaved = _tmp_1 != 0;
                        final Long _tmpAutoSavedAt;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                            _tmpAutoSavedAt = null;
                        } else {
                            _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                        }
                        final String _tmpAutoSavedFormat;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                            _tmpAutoSavedFormat = null;
                        } else {
                            _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                        }
                        final long _tmpFirstCallDate;
                        _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                        final long _tmpLastCallDate;
                        _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                        final int _tmpTotalCalls;
                        _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                        final int _tmpTotalDuration;
                        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                        final int _tmpIncomingCount;
                        _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                        final int _tmpOutgoingCount;
                        _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                        final int _tmpMissedCount;
                        _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                        final int _tmpComputedLeadScore;
                        _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Every row goes through the same eighteen-argument constructor, in the
                        // same order as in the other entity branches.
                        _item = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                }
                // Maps rows exactly as kinds 2 and 4 do. The three kinds differ only in the query
                // carried by sqLiteQuery.
                case 3: {
                    // entity list; the statement is released in finalize()
                    final List<ContactMetaEntity> _result;
                    final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
                    final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
                    final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
                    final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
                    final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
                    final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
                    final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
                    final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
                    final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
                    final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
                    final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
                    final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // getCount() gives the starting capacity; an empty result returns an empty
                    // list rather than null.
                    _result = new ArrayList<ContactMetaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContactMetaEntity _item;
                        final String _tmpNormalizedNumber;
                        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpIsInSystemContacts;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                        _tmpIsInSystemContacts = _tmp != 0;
                        final Long _tmpSystemContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                            _tmpSystemContactId = null;
                        } else {
                            _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                        }
                        final Long _tmpSystemRawContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                            _tmpSystemRawContactId = null;
                        } else {
                            _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                        }
                        final boolean _tmpIsAutoSaved;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                        _tmpIsAutoSaved = _tmp_1 != 0;
                        final Long _tmpAutoSavedAt;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                            _tmpAutoSavedAt = null;
                        } else {
                            _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                        }
                        final String _tmpAutoSavedFormat;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                            _tmpAutoSavedFormat = null;
                        } else {
                            _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                        }
                        final long _tmpFirstCallDate;
                        _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                        final long _tmpLastCallDate;
                        _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                        final int _tmpTotalCalls;
                        _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                        final int _tmpTotalDuration;
                        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                        final int _tmpIncomingCount;
                        _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                        final int _tmpOutgoingCount;
                        _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                        final int _tmpMissedCount;
                        _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                        final int _tmpComputedLeadScore;
                        _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Any change to the entity's constructor has to be repeated in this
                        // branch, in kinds 0, 1, 2 and 4, and in readEntityList, because each
                        // builds the entity separately.
                        _item = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                }
                // Another list-of-entities branch with the same mapping as kinds 2 and 3, again
                // differing only by the query in sqLiteQuery.
                case 4: {
                    // entity list; the statement is released in finalize()
                    final List<ContactMetaEntity> _result;
                    final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfIsInSystemContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "isInSystemContacts");
                    final int _cursorIndexOfSystemContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemContactId");
                    final int _cursorIndexOfSystemRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRawContactId");
                    final int _cursorIndexOfIsAutoSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSaved");
                    final int _cursorIndexOfAutoSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedAt");
                    final int _cursorIndexOfAutoSavedFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSavedFormat");
                    final int _cursorIndexOfFirstCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstCallDate");
                    final int _cursorIndexOfLastCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCallDate");
                    final int _cursorIndexOfTotalCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCalls");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfIncomingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingCount");
                    final int _cursorIndexOfOutgoingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingCount");
                    final int _cursorIndexOfMissedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "missedCount");
                    final int _cursorIndexOfComputedLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "computedLeadScore");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // An empty result gives an empty list, never null.
                    _result = new ArrayList<ContactMetaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContactMetaEntity _item;
                        final String _tmpNormalizedNumber;
                        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpIsInSystemContacts;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsInSystemContacts);
                        _tmpIsInSystemContacts = _tmp != 0;
                        final Long _tmpSystemContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemContactId)) {
                            _tmpSystemContactId = null;
                        } else {
                            _tmpSystemContactId = _cursor.getLong(_cursorIndexOfSystemContactId);
                        }
                        final Long _tmpSystemRawContactId;
                        if (_cursor.isNull(_cursorIndexOfSystemRawContactId)) {
                            _tmpSystemRawContactId = null;
                        } else {
                            _tmpSystemRawContactId = _cursor.getLong(_cursorIndexOfSystemRawContactId);
                        }
                        final boolean _tmpIsAutoSaved;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoSaved);
                        _tmpIsAutoSaved = _tmp_1 != 0;
                        final Long _tmpAutoSavedAt;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedAt)) {
                            _tmpAutoSavedAt = null;
                        } else {
                            _tmpAutoSavedAt = _cursor.getLong(_cursorIndexOfAutoSavedAt);
                        }
                        final String _tmpAutoSavedFormat;
                        if (_cursor.isNull(_cursorIndexOfAutoSavedFormat)) {
                            _tmpAutoSavedFormat = null;
                        } else {
                            _tmpAutoSavedFormat = _cursor.getString(_cursorIndexOfAutoSavedFormat);
                        }
                        final long _tmpFirstCallDate;
                        _tmpFirstCallDate = _cursor.getLong(_cursorIndexOfFirstCallDate);
                        final long _tmpLastCallDate;
                        _tmpLastCallDate = _cursor.getLong(_cursorIndexOfLastCallDate);
                        final int _tmpTotalCalls;
                        _tmpTotalCalls = _cursor.getInt(_cursorIndexOfTotalCalls);
                        final int _tmpTotalDuration;
                        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
                        final int _tmpIncomingCount;
                        _tmpIncomingCount = _cursor.getInt(_cursorIndexOfIncomingCount);
                        final int _tmpOutgoingCount;
                        _tmpOutgoingCount = _cursor.getInt(_cursorIndexOfOutgoingCount);
                        final int _tmpMissedCount;
                        _tmpMissedCount = _cursor.getInt(_cursorIndexOfMissedCount);
                        final int _tmpComputedLeadScore;
                        _tmpComputedLeadScore = _cursor.getInt(_cursorIndexOfComputedLeadScore);
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The nullable fields keep the null values produced by the isNull checks
                        // above; the primitive fields carry whatever the cursor returned.
                        _item = new ContactMetaEntity(_tmpNormalizedNumber,_tmpDisplayName,_tmpIsInSystemContacts,_tmpSystemContactId,_tmpSystemRawContactId,_tmpIsAutoSaved,_tmpAutoSavedAt,_tmpAutoSavedFormat,_tmpFirstCallDate,_tmpLastCallDate,_tmpTotalCalls,_tmpTotalDuration,_tmpIncomingCount,_tmpOutgoingCount,_tmpMissedCount,_tmpComputedLeadScore,_tmpSource,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                }
                // Reads no column by name, so there is no getColumnIndexOrThrow check. The query's
                // first column is taken to be the lead score whatever it is called, and a query
                // with a different first column would still be read without error.
                case 6: {
                    // one int column per row
                    final List<LeadScoreRow> _result;
                    // One LeadScoreRow per row; zero rows give an empty list.
                    _result = new ArrayList<LeadScoreRow>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LeadScoreRow _item;
                        final int _tmpComputedLeadScore;
                        // Reads column 0 of the current row; for example, a row whose first value
                        // is 42 becomes LeadScoreRow(42).
                        _tmpComputedLeadScore = _cursor.getInt(0);
                        _item = new LeadScoreRow(_tmpComputedLeadScore);
                        _result.add(_item);
                    }
                    return _result;
                }
                // Covers every kind not handled above, which means any value other than 0 to 6,
                // including negative numbers, is treated as a single-int query.
                default: {
                    // scalar count, 0 when there is no row
                    final Integer _tmpResult;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // Takes the first column of the first row; for example, a count result of
                        // 7 is returned as Integer 7.
                        _tmp = _cursor.getInt(0);
                        _tmpResult = _tmp;
                    } else {
                        // An empty result gives 0 rather than null, so a caller cannot tell "no
                        // row" apart from a row that held 0.
                        _tmpResult = 0;
                    }
                    return _tmpResult;
                }
            }
        } finally {
            // The cursor is closed before any release, on every exit from the switch, including
            // exceptions thrown by a column lookup.
            _cursor.close();
            // kinds 1-5 leave the statement to finalize()
            switch (queryKind) {
                case 1: case 2: case 3: case 4: case 5: break;
                // Kinds 0 and 6 and every kind handled by the default branch release the statement
                // here, right after the cursor closes. After this the RoomSQLiteQuery goes back to
                // Room and must not be used again by this object.
                default: sqLiteQuery.release();
            }
        }
    }
}
