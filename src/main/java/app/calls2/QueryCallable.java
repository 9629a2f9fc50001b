/*
 * Runs one prepared Room query against the holder's database and turns the cursor into the value
 * its caller expects, with the integer kind choosing the conversion. call() switches on kind to
 * one private loader, and each loader opens a cursor through DBUtil.query and closes it in a
 * finally block. A loader returns CallEntity rows (a list, or the first row or null), a single
 * number from column 0 with a zero fallback, or small row objects read by column position. Kinds
 * 1, 3, 5 to 9, 11 to 13 and 15 keep sqlQuery across calls and are exactly the kinds finalize
 * releases; every other kind releases it inside its loader.
 */
package app.calls2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seldeTia.app.data.local.entity.CallEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * Room 查询的 Callable：kind 决定如何读取游标结果（通话实体、单值或统计行）。
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QueryCallable implements Callable {
  // Selects both the loader call() runs and whether finalize releases the query. Values 0 through
  // 26 map to named cases, with 0 and 20 both reaching loadFirstCallReleasing. Any other value,
  // negative ones included, falls to the default branch and runs loadCallCountFlow. The field is
  // final, so one instance converts results the same way on every call.
  public final int kind;

  // Only its __db field is read here, as the database handed to every DBUtil.query call; nothing
  // in this class writes to the holder. A null holder is not caught by the constructor and fails
  // with a NullPointerException the first time call() reads __db.
  public final CallNoteDaoImpl holder;

  // The statement, with its arguments already bound, that every loader runs. The same object is
  // reused on each call(). Kinds that do not release it in their loader need it to stay valid
  // until finalize. Kinds that do release it get no release in finalize, so no kind releases it in
  // both places.
  public final RoomSQLiteQuery sqlQuery;

  // Stores the three values as given, with no validation. Pairing kind with matching SQL is up to
  // the caller. A loader that reads named columns throws on a missing column, while a loader that
  // reads by position reads whatever column sits at that index.
  public QueryCallable(CallNoteDaoImpl holder, RoomSQLiteQuery sqlQuery, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.sqlQuery = sqlQuery;
  }

  // Kind 4. Runs the query and maps every row to a CallEntity, returning the list in cursor order.
  // An empty result gives an empty list, never null. Unlike kinds 5 to 9, which share this
  // mapping, it releases sqlQuery when done, so finalize has nothing left to release for kind 4.
  private final Object loadCallsByQuery() {
    // The false argument leaves the cursor as the database returns it rather than asking Room to
    // copy it, and null supplies no cancellation signal, so the read ends only by finishing or
    // throwing. The cursor is opened before the try block, so the finally block covers only
    // failures that happen after the cursor exists.
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Each of the 25 entity columns is resolved by name once, before the row loop, so the loop
      // body only does indexed reads. getColumnIndexOrThrow throws if the result set lacks a
      // column, so a SELECT that omits any of these names fails before the first row is read. The
      // order of columns in the SELECT does not matter here, unlike the positional loaders near
      // the end of the class.
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The list is sized from the cursor's row count so it does not regrow while rows are
      // appended. With zero rows it is simply an empty list.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      // moveToNext starts from before the first row, so each row is visited once and in the order
      // the SQL returned them. Any ORDER BY in the query carries straight into the list.
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        // systemId, date, duration, type, leadScore, createdAt and updatedAt go into primitives
        // with no isNull check, and rawNumber, normalizedNumber and the three flag columns are
        // read the same unchecked way. This mapping therefore treats those columns as always
        // holding a value.
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        // Nullable text columns all follow one pattern: test isNull first and store null,
        // otherwise read the string. phoneAccountId, carrierName, geocodedLocation, countryIso,
        // bookmarkReason and followUpNote below use the same two-branch form.
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        // simSlot becomes a boxed Integer so that SQL NULL can survive as null. The isNull test is
        // what keeps NULL apart from zero: a NULL slot yields null, a stored 0 yields Integer 0,
        // and a stored 1 yields Integer 1.
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        // SQLite has no boolean type, so the flag comes back as an int and is turned into a
        // boolean by comparing it with zero. A stored 0 gives false and 1 gives true; any other
        // nonzero value, such as 2 or -1, also gives true. isBookmarked and isArchived are
        // converted the same way.
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        // followUpDate and followUpDoneAt are boxed Longs, so a NULL stays null and a stored
        // number is boxed unchanged. followUpTime just below uses a boxed Integer in the same way.
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        // leadScore is a primitive int read without a null check, while leadScoreManualOverride
        // right after it is a boxed Integer guarded by isNull. The entity can therefore tell an
        // absent override (null) from an override of 0.
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The 25 values are passed positionally, in the same order as the index lookups above, and
        // that order must match the CallEntity constructor's parameter order. Several neighbours
        // share a type, such as date, createdAt and updatedAt (all long). Swapping two of them
        // would still compile and would put values in the wrong fields.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor whether mapping succeeds or a getter throws mid-row.
      // On a throw, the partly built list is discarded along with the exception.
      _cursor.close();
      // Kind 4 gives up sqlQuery here, after the cursor is closed. release hands the statement
      // back to Room's pool of reusable queries, so this instance is not meant to run it again
      // afterwards.
      sqlQuery.release();
    }
  }

  // Kind 5. Reads the same 25 columns into CallEntity objects as loadCallsByQuery and returns the
  // list in cursor order. It leaves sqlQuery unreleased, so the same callable can be invoked again
  // on the same bound statement; finalize releases it for this kind.
  private final Object loadCallsFromDb() {
    // Each call() opens a fresh cursor on the retained statement. Repeated invocations therefore
    // re-run the query and see the table as it is at that moment, rather than a stored earlier
    // result.
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        // duration and type are plain ints with no null check. type is copied through unchanged,
        // so whatever code the database holds, for example 1, 2 or 3, reaches the entity as the
        // same number without translation.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          // followUpDoneAt is null-checked independently of followUpDate. A row may carry a done
          // value with no date, or the reverse, and the entity receives exactly what is stored for
          // each.
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // Every field of the entity is filled on each row, with no partial projection. A query
        // feeding kind 5 must therefore SELECT all 25 columns, even ones the consumer never looks
        // at.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed. sqlQuery stays bound and is released later by finalize's case
      // 5, so the bound arguments remain in place for the next call().
      _cursor.close();
    }
  }

  // Kind 6. Same row mapping and list result as loadCallsFromDb, and it also keeps sqlQuery alive
  // between calls and leaves its release to finalize. Which SQL it runs is decided entirely by
  // whoever built sqlQuery, not by this method.
  private final Object loadCallsFromDbCopy() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // An empty result returns an empty list, so a consumer can iterate it without a null check.
      // Only the first-row loaders and aggregateCallStatsOnce in this class return null for no
      // rows.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        // phoneAccountId is kept as text and not parsed. An account id that looks numeric, such as
        // "12", reaches the entity as the string "12", and a NULL reaches it as null.
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        // isBookmarked and bookmarkReason are read separately, and the mapping does not tie them
        // together. A row with isBookmarked 0 and a non-null reason keeps both values as stored.
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        // deletedAt is a boxed Long: NULL gives null, and any stored number gives that number
        // boxed. Nothing here filters rows on it, so whether such rows are included is decided by
        // the SQL in sqlQuery.
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // For kind 6, finalize's case 6 is the only place the statement is released, so the query
      // stays bound after this close.
      _cursor.close();
    }
  }

  // Kind 7. Same mapping and list result as loadCallsFromDb, returned in cursor order. sqlQuery is
  // retained for later calls and released by finalize.
  private final Object loadCallsFromDbAlt() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // These indexes belong to this cursor only and are recomputed on every call(). A change in
      // the column order of the SELECT between runs therefore does not break the reads below.
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        // carrierName may be NULL independently of simSlot and phoneAccountId. Each of the three
        // is null-checked on its own, so any mix of present and missing values passes through.
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          // When leadScoreManualOverride holds a value it is boxed, so a stored 80 becomes Integer
          // 80. The mapping does not combine it with leadScore; both reach the entity exactly as
          // stored.
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // A new CallEntity is built for every row and no instance is reused across iterations.
        // Items in the returned list are therefore distinct objects.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 7 keeps its statement after this close; finalize's case 7 releases it.
      _cursor.close();
    }
  }

  // Kind 8. Another full-row list read with the same mapping as loadCallsFromDb. It keeps sqlQuery
  // for repeated calls and defers the release to finalize.
  private final Object loadCallsFromDbOther() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      // A fresh cursor sits before its first row, so the first moveToNext lands on row one. For a
      // three-row result the body runs three times, and the fourth moveToNext returns false and
      // ends the loop.
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        // geocodedLocation is passed through as stored text. This mapping does not derive it from
        // the number or country columns; it only copies the column value or null.
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        // followUpTime is a boxed Integer, separate from the Long followUpDate. With a stored 930
        // the entity receives Integer 930, and with NULL it receives null, whatever followUpDate
        // holds.
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The constructor receives values only after all 25 reads for the row have succeeded. A
        // getter that throws partway through therefore leaves no entity for that row.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing frees the cursor's resources, but the statement object stays owned by this
      // callable; finalize's case 8 releases it.
      _cursor.close();
    }
  }

  // Kind 9. Same full-row mapping and list result, again without releasing sqlQuery. It is the
  // last of the five consecutive kinds, 5 to 9, that share this non-releasing shape.
  private final Object loadCallsFromDbThird() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        // rawNumber and normalizedNumber are both read as stored. No normalisation happens in this
        // class, so any difference between the two columns comes from the data, not from this
        // mapping.
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        // countryIso is copied as text without case changes or validation, so a stored "us" stays
        // "us" and a stored "US" stays "US".
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        // isArchived is converted like the other flags. The mapping returns rows with either flag
        // value, so any filtering on this column has to be in the SQL.
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        // createdAt and updatedAt are primitive longs with no null check, unlike deletedAt just
        // above, so every row is treated as having both values.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // Argument order follows the index lookups at the top, not the order of any SELECT,
        // because each value was fetched by column name.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 9, like kinds 5 to 8, closes only its cursor and relies on finalize for the statement
      // release.
      _cursor.close();
    }
  }

  // Kind 10. Maps only the first row to a CallEntity and returns it, or returns null when the
  // result set is empty; rows after the first are never read. It releases sqlQuery when done,
  // unlike loadFirstCall (kind 1), which has the same mapping but keeps the statement.
  private final Object loadFirstCallByQuery() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // The column indexes are resolved even when the result turns out to be empty. A SELECT
      // missing a column therefore still throws instead of returning null.
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Declared final without a value, so the compiler checks that both the found branch and the
      // empty branch assign it exactly once before the return.
      final CallEntity _result;
      // moveToFirst returns false only when there is no row, which is the one path that yields
      // null. With three matching rows, the first in cursor order is mapped and the other two are
      // ignored, so an ORDER BY or LIMIT in the SQL decides which row is returned.
      if (_cursor.moveToFirst()) {
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The single entity is assigned straight to the result; no list is allocated on this
        // single-row path.
        _result = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        // Callers of kind 10 must handle null, because this method reports an empty result that
        // way instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, in one finally block, so both
      // happen even if the entity constructor throws.
      _cursor.close();
      // After this release, kind 10 has nothing for finalize to do, which is why finalize has no
      // case 10.
      sqlQuery.release();
    }
  }

  // Kind 11. Full-row list read using the same mapping as loadCallsByQuery. sqlQuery is kept and
  // later released by finalize's case 11.
  private final Object loadCallsBatch() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        // systemId comes first in both the index lookups and the constructor call and is read as a
        // long. A stored 123456789012 fits because getLong keeps all 64 bits, where an int read
        // would not.
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // _tmp holds the raw int only long enough to compare it with zero. The separate _tmp_1 and
        // _tmp_2 keep the three flag conversions in one iteration from sharing a variable, since
        // each is declared final.
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        // followUpDate is boxed only after isNull says the column has a value. A stored 0
        // therefore arrives as Long 0 and is not confused with a missing value.
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // One entity per cursor row; with 50 rows the list ends with 50 entries, matching the
        // capacity reserved before the loop.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 11 closes only the cursor; the bound statement survives for further calls until
      // finalize releases it.
      _cursor.close();
    }
  }

  // Kind 12. Same full-row list read and return shape as loadCallsBatch. The statement is retained
  // and released by finalize.
  private final Object loadCallsBatchAlt() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // If the query matches nothing, the result is an empty list of capacity zero, the same empty
      // shape every other list kind returns.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        // followUpNote is free text passed through as stored. An empty string stays empty and only
        // SQL NULL becomes null, so the entity can tell the two apart.
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        // leadScore is read without a null check, so this mapping expects the column always to
        // hold a number; for a stored 65 the entity gets 65.
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The flag values passed here are already booleans, converted from ints above, so
        // CallEntity never sees the raw 0 or 1.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 12's statement is released in finalize's case 12, not here.
      _cursor.close();
    }
  }

  // Kind 13. Same full-row list read as the other batch kinds, keeping sqlQuery open between
  // calls; finalize's case 13 releases it.
  private final Object loadCallsBatchOther() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Sized from getCount, so the list holds exactly as many entities as the cursor reported
      // rows once the loop ends.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        // cachedName is whatever name the row stored. No lookup happens here, so a NULL stays null
        // rather than being filled in from another source.
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        // A non-null deletedAt does not stop the row being returned; this loader adds every row
        // the query yields to the list.
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // All 25 temporaries are final and assigned on every path, so the compiler guarantees that
        // none of them reaches this constructor unset.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 13 closes only the cursor; finalize releases the statement.
      _cursor.close();
    }
  }

  // Kind 14. Full-row list read that releases sqlQuery in its finally block, the same behaviour as
  // kind 4. finalize has no case for 14, so its default branch applies.
  private final Object loadCallsByQueryReleasing() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // An empty result yields an empty list, and sqlQuery is still released in the finally block
      // below.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // _item is declared final and assigned once at the end of the iteration, so every field
        // read above must complete before the entity exists. A throw from any getter leaves no
        // half-built entity in the list.
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The entity is added to the list right after it is built, so the list order equals the
        // cursor order.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Because kind 14 releases the statement here, finalize falls to its default branch for this
      // kind.
      sqlQuery.release();
    }
  }

  // Kind 15. Full-row list read that keeps sqlQuery between calls. It is the highest kind handled
  // by finalize's explicit release cases.
  private final Object loadCallsPage() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The list is pre-sized from the cursor's row count and is returned empty, not null, when no
      // rows match.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        // type is passed on as the raw integer; no lookup table or enum conversion happens in this
        // mapping.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // Same 25-argument order as the other entity loaders, so a change to CallEntity's
        // constructor affects every one of them alike.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Kind 15 keeps its statement; finalize's case 15 is where it is eventually released.
      _cursor.close();
    }
  }

  // Kind 17. Releasing counterpart to loadCallsPage: same mapping and list result, but sqlQuery is
  // released in the finally block, so finalize's default branch applies to this kind.
  private final Object loadCallsPageReleasing() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // With zero rows the method still returns a list, empty, and still releases the statement in
      // the finally block.
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The built entity is appended in cursor order, so the ordering set by the query is
        // preserved in the returned page.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes. This is the difference from kind 15, whose loader
      // otherwise reads the same way.
      sqlQuery.release();
    }
  }

  // Reached from both kind 0 and kind 20. Maps the first row to a CallEntity, or returns null on
  // an empty result, and releases sqlQuery when done, so either kind gives up its statement after
  // one call.
  private final Object loadFirstCallReleasing() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // The 25 lookups run even for an empty result, so a missing column makes kind 0 and kind 20
      // throw rather than return null.
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final CallEntity _result;
      // Only the first row is consulted; on an empty result the else branch returns null without
      // reading any column value.
      if (_cursor.moveToFirst()) {
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The single entity built here is the whole result, and later rows of the cursor are left
        // unread.
        _result = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        // Callers of kinds 0 and 20 receive null, not an exception, when nothing matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Kinds 0 and 20 release here, so neither appears in finalize's switch.
      sqlQuery.release();
    }
  }

  // Returns whatever the selected loader produces without casting or wrapping it, so the type the
  // caller receives depends entirely on kind. No loader catches exceptions: a database error or a
  // column that getColumnIndexOrThrow cannot find leaves call() as an unchecked exception, after
  // the loader's finally block has run if its cursor was opened.
  @Override
  public final Object call() {
    // Return types by kind: 0, 1, 10 and 20 give a CallEntity or null; 3 to 9, 11 to 15 and 17
    // give a List of CallEntity; 2 and 26 a Long; 16 and 23 a List of Long; 18 a CallAggregates or
    // null; 19 a List of String; 21, 22 and 24 lists of DailyCountRow, TypeCountRow and
    // TopNumberRow; 25 and the default an Integer.
    switch (this.kind) {
      case 0: {
        // Kind 0 and kind 20 run the same loader, so the two values behave identically, including
        // releasing the statement at the end of call().
        return this.loadFirstCallReleasing();
      }
      case 1: {
        return this.loadFirstCall();
      }
      case 2: {
        return this.loadLeadScoreSum();
      }
      case 3: {
        return this.loadHotNumbers();
      }
      case 4: {
        return this.loadCallsByQuery();
      }
      case 5: {
        return this.loadCallsFromDb();
      }
      case 6: {
        return this.loadCallsFromDbCopy();
      }
      case 7: {
        return this.loadCallsFromDbAlt();
      }
      case 8: {
        return this.loadCallsFromDbOther();
      }
      case 9: {
        return this.loadCallsFromDbThird();
      }
      case 10: {
        return this.loadFirstCallByQuery();
      }
      case 11: {
        return this.loadCallsBatch();
      }
      case 12: {
        return this.loadCallsBatchAlt();
      }
      case 13: {
        return this.loadCallsBatchOther();
      }
      case 14: {
        return this.loadCallsByQueryReleasing();
      }
      case 15: {
        return this.loadCallsPage();
      }
      case 16: {
        return this.loadCallIds();
      }
      case 17: {
        return this.loadCallsPageReleasing();
      }
      case 18: {
        return this.aggregateCallStatsOnce();
      }
      case 19: {
        return this.loadAllNormalizedNumbers();
      }
      case 20: {
        return this.loadFirstCallReleasing();
      }
      case 21: {
        return this.loadDailyTrendData();
      }
      case 22: {
        return this.loadCallTypeDistribution();
      }
      case 23: {
        return this.loadBookmarkedIds();
      }
      case 24: {
        return this.loadTopNumbers();
      }
      case 25: {
        return this.loadCallCount();
      }
      case 26: {
        return this.loadMaxSystemId();
      }
      default: {
        // Any kind not listed above, such as 27 or -1, ends here and returns an Integer count
        // instead of failing.
        return this.loadCallCountFlow();
      }
    }
  }

  // 未在 call() 中释放查询的类型在此释放。
  @Override
  public void finalize() throws Throwable {
    // The listed cases are kinds 1, 3, 5 to 9, 11 to 13 and 15, the same set whose loaders only
    // close their cursor. Finalization runs when the garbage collector chooses, and the platform
    // does not promise it runs at all, so for these kinds the statement stays held for as long as
    // the callable is reachable and until the collector reaches it.
    switch (this.kind) {
      case 1: {
        sqlQuery.release();
        break;
      }
      case 3: {
        sqlQuery.release();
        break;
      }
      case 5: {
        sqlQuery.release();
        break;
      }
      case 6: {
        sqlQuery.release();
        break;
      }
      case 7: {
        sqlQuery.release();
        break;
      }
      case 8: {
        sqlQuery.release();
        break;
      }
      case 9: {
        sqlQuery.release();
        break;
      }
      case 11: {
        sqlQuery.release();
        break;
      }
      case 12: {
        sqlQuery.release();
        break;
      }
      case 13: {
        sqlQuery.release();
        break;
      }
      case 15: {
        sqlQuery.release();
        break;
      }
      default: {
        // Every other kind already released its statement inside call(), so this branch only
        // defers to Object's finalize, which does nothing.
        super.finalize();
        break;
      }
    }
  }

  // Kind 1. Same first-row mapping as loadFirstCallByQuery, returning one CallEntity or null. It
  // closes only the cursor and leaves sqlQuery for finalize's case 1, so the callable can be
  // called again and re-read whichever row is first at that time.
  private final Object loadFirstCall() {
    // A new cursor on every call, so two calls can return different entities if the table changed
    // in between.
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final CallEntity _result;
      // Only the first row is read; extra rows are ignored and no row leads to the null branch
      // below.
      if (_cursor.moveToFirst()) {
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The same 25-argument order as every list loader; this path just builds one entity
        // instead of appending to a list.
        _result = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        // Kind 1 reports an empty result as null, the same as kinds 0, 10 and 20.
        _result = null;
      }
      return _result;
    } finally {
      // Kind 1 closes its cursor but not its statement; finalize's case 1 releases that.
      _cursor.close();
    }
  }

  // Kind 2. Reads one long from column 0 of the first row and boxes it. For a one-row result
  // holding 42 it returns Long 42, and for an empty result Long 0. The value is read by position,
  // so only the first selected expression matters.
  private final Object loadLeadScoreSum() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // moveToFirst is the only check: a present row supplies column 0, and with no row the
      // literal 0L is used, so callers never get null from kind 2.
      return _cursor.moveToFirst() ? Long.valueOf(_cursor.getLong(0)) : Long.valueOf(0L);
    } finally {
      _cursor.close();
      // Kind 2 releases after reading, so finalize's default branch applies.
      sqlQuery.release();
    }
  }

  // Kind 3. Full-row CallEntity list in cursor order, using the same name-based mapping as the
  // other list loaders. It keeps sqlQuery for later calls, and finalize's case 3 releases it.
  private final Object loadHotNumbers() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Columns are found by name, so the SQL behind kind 3 may order or join however it likes as
      // long as the result exposes all 25 entity column names.
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfRawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rawNumber");
      final int _cursorIndexOfNormalizedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCachedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedName");
      final int _cursorIndexOfPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAccountId");
      final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
      final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
      final int _cursorIndexOfGeocodedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodedLocation");
      final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIso");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfBookmarkReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkReason");
      final int _cursorIndexOfFollowUpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDate");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpTime");
      final int _cursorIndexOfFollowUpNote = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpNote");
      final int _cursorIndexOfFollowUpDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpDoneAt");
      final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
      final int _cursorIndexOfLeadScoreManualOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreManualOverride");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<CallEntity> _result = new ArrayList<CallEntity>(_cursor.getCount());
      // Rows are taken in the order the query produced them, so any ranking expressed in the SQL's
      // ORDER BY is preserved in the list.
      while (_cursor.moveToNext()) {
        final CallEntity _item;
        final long _tmpSystemId;
        _tmpSystemId = _cursor.getLong(_cursorIndexOfSystemId);
        final String _tmpRawNumber;
        _tmpRawNumber = _cursor.getString(_cursorIndexOfRawNumber);
        final String _tmpNormalizedNumber;
        _tmpNormalizedNumber = _cursor.getString(_cursorIndexOfNormalizedNumber);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpCachedName;
        if (_cursor.isNull(_cursorIndexOfCachedName)) {
          _tmpCachedName = null;
        } else {
          _tmpCachedName = _cursor.getString(_cursorIndexOfCachedName);
        }
        final String _tmpPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfPhoneAccountId)) {
          _tmpPhoneAccountId = null;
        } else {
          _tmpPhoneAccountId = _cursor.getString(_cursorIndexOfPhoneAccountId);
        }
        final Integer _tmpSimSlot;
        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
          _tmpSimSlot = null;
        } else {
          _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
        }
        final String _tmpCarrierName;
        if (_cursor.isNull(_cursorIndexOfCarrierName)) {
          _tmpCarrierName = null;
        } else {
          _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
        }
        final String _tmpGeocodedLocation;
        if (_cursor.isNull(_cursorIndexOfGeocodedLocation)) {
          _tmpGeocodedLocation = null;
        } else {
          _tmpGeocodedLocation = _cursor.getString(_cursorIndexOfGeocodedLocation);
        }
        final String _tmpCountryIso;
        if (_cursor.isNull(_cursorIndexOfCountryIso)) {
          _tmpCountryIso = null;
        } else {
          _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
        }
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpBookmarkReason;
        if (_cursor.isNull(_cursorIndexOfBookmarkReason)) {
          _tmpBookmarkReason = null;
        } else {
          _tmpBookmarkReason = _cursor.getString(_cursorIndexOfBookmarkReason);
        }
        final Long _tmpFollowUpDate;
        if (_cursor.isNull(_cursorIndexOfFollowUpDate)) {
          _tmpFollowUpDate = null;
        } else {
          _tmpFollowUpDate = _cursor.getLong(_cursorIndexOfFollowUpDate);
        }
        final Integer _tmpFollowUpTime;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollowUpTime = null;
        } else {
          _tmpFollowUpTime = _cursor.getInt(_cursorIndexOfFollowUpTime);
        }
        final String _tmpFollowUpNote;
        if (_cursor.isNull(_cursorIndexOfFollowUpNote)) {
          _tmpFollowUpNote = null;
        } else {
          _tmpFollowUpNote = _cursor.getString(_cursorIndexOfFollowUpNote);
        }
        final Long _tmpFollowUpDoneAt;
        if (_cursor.isNull(_cursorIndexOfFollowUpDoneAt)) {
          _tmpFollowUpDoneAt = null;
        } else {
          _tmpFollowUpDoneAt = _cursor.getLong(_cursorIndexOfFollowUpDoneAt);
        }
        final int _tmpLeadScore;
        _tmpLeadScore = _cursor.getInt(_cursorIndexOfLeadScore);
        final Integer _tmpLeadScoreManualOverride;
        if (_cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) {
          _tmpLeadScoreManualOverride = null;
        } else {
          _tmpLeadScoreManualOverride = _cursor.getInt(_cursorIndexOfLeadScoreManualOverride);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_2 != 0;
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // Each row becomes its own CallEntity; the loader itself applies no limit, so a LIMIT in
        // the SQL is the only bound on list length.
        _item = new CallEntity(_tmpSystemId,_tmpRawNumber,_tmpNormalizedNumber,_tmpDate,_tmpDuration,_tmpType,_tmpCachedName,_tmpPhoneAccountId,_tmpSimSlot,_tmpCarrierName,_tmpGeocodedLocation,_tmpCountryIso,_tmpIsNew,_tmpIsBookmarked,_tmpBookmarkReason,_tmpFollowUpDate,_tmpFollowUpTime,_tmpFollowUpNote,_tmpFollowUpDoneAt,_tmpLeadScore,_tmpLeadScoreManualOverride,_tmpIsArchived,_tmpDeletedAt,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor closes here; kind 3's statement waits for finalize.
      _cursor.close();
    }
  }

  // Kind 16. Collects column 0 of every row as a Long in cursor order, so the SELECT's first
  // column must be the numeric value wanted; other columns are ignored. Ten rows give a
  // ten-element list and zero rows an empty list. It releases sqlQuery when done.
  private final Object loadCallIds() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Capacity equals the row count, so the list never grows while ids are added.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // getLong reads by position only, so renaming the column in the SQL has no effect here
        // while reordering it does. Duplicates are kept as returned.
        _result.add(Long.valueOf(_cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Kind 16 releases here, which is why finalize has no case 16.
      sqlQuery.release();
    }
  }

  // Kind 18. Builds a single CallAggregates from the first row, or returns null when the cursor
  // has no row, unlike the scalar loaders that fall back to zero. It releases sqlQuery in both
  // outcomes.
  private final Object aggregateCallStatsOnce() {
    // Declared outside the try block so the value built inside can be returned after the finally
    // block has closed the cursor and released the query.
    CallAggregates _result = null;
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Only the first row is used; with no row the null set above is what gets returned.
      if (_cursor.moveToFirst()) {
        // Positions 0 and 1 are read as longs and positions 2 to 6 as ints. The SELECT column
        // order must match the CallAggregates constructor arguments.
        final long _tmp0 = _cursor.getLong(0);
        final long _tmp1 = _cursor.getLong(1);
        final int _tmp2 = _cursor.getInt(2);
        final int _tmp3 = _cursor.getInt(3);
        final int _tmp4 = _cursor.getInt(4);
        final int _tmp5 = _cursor.getInt(5);
        final int _tmp6 = _cursor.getInt(6);
        // Seven values go to the constructor in column order 0 to 6, so the first two are longs
        // and the remaining five ints in exactly that sequence.
        _result = new CallAggregates(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6);
      }
    } finally {
      _cursor.close();
      // Release happens whether a row was found or not, so kind 18 never needs finalize.
      sqlQuery.release();
    }
    // Returned after the finally block; null means the query produced no row at all.
    return _result;
  }

  // Kind 19. Returns column 0 of each row as a String in cursor order; columns after the first are
  // ignored and the list is empty when no rows match. It releases sqlQuery after reading.
  private final Object loadAllNormalizedNumbers() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Sized from the row count, so a result of 200 rows allocates room for 200 strings before
      // the loop.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // getString(0) is called with no isNull check, so the list holds each row's column 0 as
        // the cursor returns it, duplicates included. Nothing here removes duplicates or sorts.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      // Kind 19 releases after closing; finalize does nothing extra for it.
      sqlQuery.release();
    }
  }

  // Kind 21. Column 0 is a long and column 1 an int, giving one DailyCountRow per row in cursor
  // order.
  private final Object loadDailyTrendData() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // An empty result gives an empty list rather than null, matching the other list kinds.
      final List<DailyCountRow> _result = new ArrayList<DailyCountRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmp0 = _cursor.getLong(0);
        final int _tmp1 = _cursor.getInt(1);
        // Values are read into locals first, so the constructor always receives column 0 as its
        // first argument and column 1 as its second.
        _result.add(new DailyCountRow(_tmp0, _tmp1));
      }
      return _result;
    } finally {
      _cursor.close();
      // Kind 21 releases here, so finalize's default branch applies to it.
      sqlQuery.release();
    }
  }

  // Kind 22. Columns 0 and 1 are both ints, giving one TypeCountRow per row.
  private final Object loadCallTypeDistribution() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Pre-sized from getCount, and returned empty rather than null when the query yields no
      // rows.
      final List<TypeCountRow> _result = new ArrayList<TypeCountRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmp0 = _cursor.getInt(0);
        final int _tmp1 = _cursor.getInt(1);
        // The int in column 0 becomes the first constructor argument and the int in column 1 the
        // second. Since both are ints, swapping them in the SELECT would still compile and run but
        // fill the two fields the other way round.
        _result.add(new TypeCountRow(_tmp0, _tmp1));
      }
      return _result;
    } finally {
      _cursor.close();
      // Kind 22 releases its statement here, after closing the cursor.
      sqlQuery.release();
    }
  }

  // Kind 23. Same shape as loadCallIds: a list of Longs taken from column 0 of each row, in cursor
  // order, empty when nothing matches, with sqlQuery released afterwards.
  private final Object loadBookmarkedIds() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only column 0 is read, so extra selected columns are ignored here.
        _result.add(Long.valueOf(_cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so even a failing read leaves no statement for finalize.
      sqlQuery.release();
    }
  }

  // Kind 24. Column 0 is text, column 1 an int and column 2 a long, giving one TopNumberRow per row
  // in cursor order.
  private final Object loadTopNumbers() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // Empty result gives an empty list; otherwise one TopNumberRow per row, in cursor order.
      final List<TopNumberRow> _result = new ArrayList<TopNumberRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 goes through getString without an isNull check and is passed to TopNumberRow as
        // the cursor returns it.
        final String _tmp0 = _cursor.getString(0);
        final int _tmp1 = _cursor.getInt(1);
        final long _tmp2 = _cursor.getLong(2);
        // The three values are passed in column order: text first, then the int, then the long.
        // The SQL must select them in that order for each field to get its intended value.
        _result.add(new TopNumberRow(_tmp0, _tmp1, _tmp2));
      }
      return _result;
    } finally {
      _cursor.close();
      // Kind 24 releases after reading, so finalize's default branch applies.
      sqlQuery.release();
    }
  }

  // Kind 25. Returns column 0 of the first row as an Integer, or 0 when the result set has no row.
  // A result row holding 17 gives Integer 17.
  private final Object loadCallCount() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // An empty result and a row holding 0 both come back as Integer 0, so the caller cannot tell
      // them apart from this value alone.
      return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
    } finally {
      _cursor.close();
      // Kind 25 releases its statement here, so finalize does not handle it.
      sqlQuery.release();
    }
  }

  // Kind 26. Returns column 0 of the first row as a Long, with Long 0 when there is no row. An
  // empty result and a row holding 0 therefore give the caller the same answer.
  private final Object loadMaxSystemId() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // getLong keeps the full 64 bits, so a stored 9000000000 comes back intact, where an int
      // read would not hold it.
      return _cursor.moveToFirst() ? Long.valueOf(_cursor.getLong(0)) : Long.valueOf(0L);
    } finally {
      _cursor.close();
      // Kind 26 releases after the read, like every scalar loader in this class.
      sqlQuery.release();
    }
  }

  // Reached through call()'s default branch by any kind value not matched there. Same logic as
  // loadCallCount: an Integer from column 0 of the first row, or 0 when no row exists, releasing
  // sqlQuery afterwards.
  private final Object loadCallCountFlow() {
    final Cursor _cursor = DBUtil.query(this.holder.__db, this.sqlQuery, false, null);
    try {
      // With a one-row result holding 5 this returns Integer 5; with no row it returns Integer 0.
      return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
    } finally {
      _cursor.close();
      // Release happens here for every unmatched kind, which matches finalize's default branch
      // doing no release.
      sqlQuery.release();
    }
  }
}
