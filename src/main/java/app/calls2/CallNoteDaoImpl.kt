/*
 * Implements the call and note DAOs on one base class whose constructor mode decides which
 * statement and adapter objects its init block creates. Each read builds a RoomSQLiteQuery, binds
 * its arguments in placeholder order and hands it, with a kind number, to a callable. One-shot
 * reads run through CoroutinesRoom.execute with a cancellation signal; observed reads run through
 * createFlow with the tables whose writes re-run them. Writes hand a task over this object's
 * fields to execute with inTransaction set, so each write commits or rolls back whole.
 * readCallEntity maps one cursor row to a CallEntity.
 */
package app.calls2

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.NoteHistoryEntity
import database.CallHandlerDao
import database.ClearStatement
import database.DatabaseTask
import database.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Generated-side holder shared by the call DAO (mode 0) and the note DAO (mode 1): the helper
 * callables in this package (QueryCallable, NoteQuery, the *Task classes, DatabaseTask kinds 4-6
 * and 10) read its fields, and each mode fills only the fields its statements use. The two DAO
 * interfaces have members with the same name and different result types (getById,
 * observeForNumber, getAll), so each mode is its own subclass; `CallNoteDaoImpl(db, mode)` picks it.
 */
abstract class CallNoteDaoImpl protected constructor(database: SeldeTiaDatabase_Impl, mode: Int) {
    /**
     * Same object as database, typed as RoomDatabase because the CoroutinesRoom calls of both
     * subclasses take that type.
     */
    @JvmField
    val __db: RoomDatabase

    /**
     * The same database under its concrete type; init passes it to every statement and adapter it
     * builds.
     */
    @JvmField
    val database: SeldeTiaDatabase_Impl

    /** 0 = call DAO, 1 = note DAO. */
    @JvmField
    val mode: Int

    // Call mode: INSERT OR REPLACE calls. Note mode: INSERT OR REPLACE notes.
    @JvmField
    var insertAdapter: Any? = null

    // Call mode: UPDATE calls.
    @JvmField
    var handlerDao: Any? = null

    // Call mode: DELETE FROM calls WHERE systemId = ?. Note mode: the note delete adapter.
    @JvmField
    var deleteStatement: Any? = null

    // Call mode: DELETE FROM calls WHERE normalizedNumber = ?.
    @JvmField
    var numberDeleteStatement: Any? = null

    // Call mode: setFollowUp.
    @JvmField
    var metaStatement: Any? = null

    // Call mode: setArchived.
    @JvmField
    var flagStatement: Any? = null

    // Call mode: setBookmarked.
    @JvmField
    var flagsStatement: Any? = null

    // Call mode: markFollowUpDone.
    @JvmField
    var rangeDeleteStatement: Any? = null

    // Call mode: clearFollowUp.
    @JvmField
    var callFlagStatement: Any? = null

    // Note mode: attach orphan notes to a call (SqlStatements 3).
    @JvmField
    var pruneStatement: Any? = null

    // Note mode: DELETE FROM notes.
    @JvmField
    var clearStatement: Any? = null

    // Note mode: DELETE FROM note_history (SqlStatements 0).
    @JvmField
    var archiveStatement: Any? = null

    // Note mode: UPDATE notes.
    @JvmField
    var upsertStatement: Any? = null

    // Note mode: prune one note's history (SqlStatements 1).
    @JvmField
    var bookmarkStatement: Any? = null

    // Note mode: INSERT INTO note_history.
    @JvmField
    var historyInsertAdapter: Any? = null

    // Note mode: DELETE FROM notes WHERE callSystemId = ? (SqlStatements 2).
    @JvmField
    var statement: SharedSQLiteStatement? = null

    /**
     * Runs before either subclass's body, so every field is set by the time a DAO method runs.
     * Fields of the other mode stay null, and a callable reading one would get null.
     */
    init {
        this.__db = database
        this.database = database
        this.mode = mode
        // Only 0 builds the call statements; every other mode value, not just 1, builds the note
        // ones.
        if (mode == 0) {
            // Both modes build an EntityInsertAdapter into insertAdapter, told apart by its second
            // argument: 0 here, 3 in note mode.
            this.insertAdapter = EntityInsertAdapter(database, 0)
            this.handlerDao = CallHandlerDao(database, 0)
            // Each ClearStatement number picks a different statement of that class; the comments
            // on the fields say which DAO method each one serves.
            this.metaStatement = ClearStatement(database, 20)
            this.flagsStatement = ClearStatement(database, 21)
            this.flagStatement = ClearStatement(database, 22)
            this.rangeDeleteStatement = ClearStatement(database, 23)
            this.deleteStatement = ClearStatement(database, 24)
            this.numberDeleteStatement = ClearStatement(database, 25)
            // The only statement here whose SQL is shown: it empties the three follow-up columns
            // of the call whose systemId is bound.
            this.callFlagStatement = CallFlagStatement(database)
        } else {
            // insertAdapter and deleteStatement hold different classes in the two modes, which
            // their Any? type allows, so code reading them must know the mode.
            this.insertAdapter = EntityInsertAdapter(database, 3)
            this.upsertStatement = CallHandlerDao(database, 7)
            this.deleteStatement = CallHandlerDao(database, 3)
            this.historyInsertAdapter = EntityInsertAdapter(database, 4)
            this.clearStatement = ClearStatement(database, 26)
            // SqlStatements 0 to 3 fill four note-mode fields; statement is the only one typed
            // SharedSQLiteStatement.
            this.archiveStatement = SqlStatements(database, 0)
            this.bookmarkStatement = SqlStatements(database, 1)
            this.statement = SqlStatements(database, 2)
            this.pruneStatement = SqlStatements(database, 3)
        }
    }

    /**
     * invoke makes CallNoteDaoImpl(db, mode) read like a constructor call although the class is
     * abstract. Mode 0 gives CallDaoImpl, and any other value, for example 2, gives NoteDaoImpl.
     */
    companion object {
        /** Builds the DAO for [mode]: 0 the call DAO, any other value the note DAO. */
        @JvmStatic
        operator fun invoke(database: SeldeTiaDatabase_Impl, mode: Int): CallNoteDaoImpl =
            if (mode == 0) CallDaoImpl(database) else NoteDaoImpl(database)

        /**
         * Maps the cursor's current row to a CallEntity, looking columns up by name (a raw query
         * may select them in any order).
         */
        @JvmStatic
        fun readCallEntity(dao: CallNoteDaoImpl, cursor: Cursor): CallEntity {
            // Each lookup throws when the cursor lacks the column, so a raw query that leaves out
            // a CallEntity column fails here instead of reading a wrong value.
            val _cursorIndexOfSystemId = getColumnIndexOrThrow(cursor, "systemId")
            val _cursorIndexOfRawNumber = getColumnIndexOrThrow(cursor, "rawNumber")
            val _cursorIndexOfNormalizedNumber = getColumnIndexOrThrow(cursor, "normalizedNumber")
            val _cursorIndexOfDate = getColumnIndexOrThrow(cursor, "date")
            val _cursorIndexOfDuration = getColumnIndexOrThrow(cursor, "duration")
            val _cursorIndexOfType = getColumnIndexOrThrow(cursor, "type")
            val _cursorIndexOfCachedName = getColumnIndexOrThrow(cursor, "cachedName")
            val _cursorIndexOfPhoneAccountId = getColumnIndexOrThrow(cursor, "phoneAccountId")
            val _cursorIndexOfSimSlot = getColumnIndexOrThrow(cursor, "simSlot")
            val _cursorIndexOfCarrierName = getColumnIndexOrThrow(cursor, "carrierName")
            val _cursorIndexOfGeocodedLocation = getColumnIndexOrThrow(cursor, "geocodedLocation")
            val _cursorIndexOfCountryIso = getColumnIndexOrThrow(cursor, "countryIso")
            val _cursorIndexOfIsNew = getColumnIndexOrThrow(cursor, "isNew")
            val _cursorIndexOfIsBookmarked = getColumnIndexOrThrow(cursor, "isBookmarked")
            val _cursorIndexOfBookmarkReason = getColumnIndexOrThrow(cursor, "bookmarkReason")
            val _cursorIndexOfFollowUpDate = getColumnIndexOrThrow(cursor, "followUpDate")
            val _cursorIndexOfFollowUpTime = getColumnIndexOrThrow(cursor, "followUpTime")
            val _cursorIndexOfFollowUpNote = getColumnIndexOrThrow(cursor, "followUpNote")
            val _cursorIndexOfFollowUpDoneAt = getColumnIndexOrThrow(cursor, "followUpDoneAt")
            val _cursorIndexOfLeadScore = getColumnIndexOrThrow(cursor, "leadScore")
            val _cursorIndexOfLeadScoreManualOverride = getColumnIndexOrThrow(cursor, "leadScoreManualOverride")
            val _cursorIndexOfIsArchived = getColumnIndexOrThrow(cursor, "isArchived")
            val _cursorIndexOfDeletedAt = getColumnIndexOrThrow(cursor, "deletedAt")
            val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(cursor, "createdAt")
            val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            // Arguments are positional and must match CallEntity's constructor order. Nullable
            // columns are checked with isNull first so a NULL stays null instead of being read as
            // 0. Boolean columns hold integers, and any nonzero value, such as 1, is true.
            return CallEntity(
                cursor.getLong(_cursorIndexOfSystemId),
                cursor.getString(_cursorIndexOfRawNumber),
                cursor.getString(_cursorIndexOfNormalizedNumber),
                cursor.getLong(_cursorIndexOfDate),
                cursor.getInt(_cursorIndexOfDuration),
                cursor.getInt(_cursorIndexOfType),
                if (cursor.isNull(_cursorIndexOfCachedName)) null else cursor.getString(_cursorIndexOfCachedName),
                if (cursor.isNull(_cursorIndexOfPhoneAccountId)) null else cursor.getString(_cursorIndexOfPhoneAccountId),
                if (cursor.isNull(_cursorIndexOfSimSlot)) null else cursor.getInt(_cursorIndexOfSimSlot),
                if (cursor.isNull(_cursorIndexOfCarrierName)) null else cursor.getString(_cursorIndexOfCarrierName),
                if (cursor.isNull(_cursorIndexOfGeocodedLocation)) null else cursor.getString(_cursorIndexOfGeocodedLocation),
                if (cursor.isNull(_cursorIndexOfCountryIso)) null else cursor.getString(_cursorIndexOfCountryIso),
                cursor.getInt(_cursorIndexOfIsNew) != 0,
                cursor.getInt(_cursorIndexOfIsBookmarked) != 0,
                if (cursor.isNull(_cursorIndexOfBookmarkReason)) null else cursor.getString(_cursorIndexOfBookmarkReason),
                if (cursor.isNull(_cursorIndexOfFollowUpDate)) null else cursor.getLong(_cursorIndexOfFollowUpDate),
                if (cursor.isNull(_cursorIndexOfFollowUpTime)) null else cursor.getInt(_cursorIndexOfFollowUpTime),
                if (cursor.isNull(_cursorIndexOfFollowUpNote)) null else cursor.getString(_cursorIndexOfFollowUpNote),
                if (cursor.isNull(_cursorIndexOfFollowUpDoneAt)) null else cursor.getLong(_cursorIndexOfFollowUpDoneAt),
                cursor.getInt(_cursorIndexOfLeadScore),
                if (cursor.isNull(_cursorIndexOfLeadScoreManualOverride)) null else cursor.getInt(_cursorIndexOfLeadScoreManualOverride),
                cursor.getInt(_cursorIndexOfIsArchived) != 0,
                if (cursor.isNull(_cursorIndexOfDeletedAt)) null else cursor.getLong(_cursorIndexOfDeletedAt),
                cursor.getLong(_cursorIndexOfCreatedAt),
                cursor.getLong(_cursorIndexOfUpdatedAt),
            )
        }
    }
}

/**
 * The call DAO (mode 0). Reads run QueryCallable with the kind whose loader fits the result;
 * writes run the *Task callables over this holder's statements.
 */
@Suppress("UNCHECKED_CAST")
class CallDaoImpl(database: SeldeTiaDatabase_Impl) : CallNoteDaoImpl(database, 0), CallDao {
    /**
     * Uses the same task class as update, which the last argument tells apart (0 here, 1 there).
     * With inTransaction true, the write rolls back if it throws.
     */
    override suspend fun upsert(call: CallEntity) {
        CoroutinesRoom.execute(__db, true, CallInsertTask(this, call, 0))
    }

    /**
     * The whole list goes in one transaction, so if one row fails, none of the list stays written.
     */
    override suspend fun insertAll(calls: List<CallEntity>) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(4, this, calls))
    }

    override suspend fun update(call: CallEntity) {
        CoroutinesRoom.execute(__db, true, CallInsertTask(this, call, 1))
    }

    /**
     * acquire's second argument is the number of ? placeholders, and bind positions start at 1.
     * The result is cast to the nullable type the interface declares.
     */
    override suspend fun getById(systemId: Long): CallEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE systemId = ?", 1)
        _statement.bindLong(1, systemId)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 0)) as CallEntity?
    }

    /**
     * Any write to calls re-runs this query, not just writes to this row, so bookmarking call 9
     * also re-queries an observer of call 7.
     */
    override fun observeById(systemId: Long): Flow<CallEntity?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE systemId = ?", 1)
        _statement.bindLong(1, systemId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 1)) as Flow<CallEntity?>
    }

    /**
     * Returns the earliest follow-up still open for the number, skipping calls with deletedAt set.
     * Of follow-ups dated 100 and 200, where the one at 100 is done, the one at 200 comes back.
     */
    override suspend fun activeFollowUpForNumber(normalizedNumber: String): CallEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE normalizedNumber = ? AND followUpDate IS NOT NULL AND followUpDoneAt IS NULL AND deletedAt IS NULL ORDER BY followUpDate ASC LIMIT 1", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 20)) as CallEntity?
    }

    /**
     * Newest call of the number by date with deletedAt unset; LIMIT 1 keeps a single row.
     */
    override suspend fun latestForNumber(normalizedNumber: String): CallEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL ORDER BY date DESC LIMIT 1", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 10)) as CallEntity?
    }

    /**
     * Newest first; only deletedAt filters rows, so archived calls (isArchived = 1) are included.
     */
    override fun observeForNumber(normalizedNumber: String): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL ORDER BY date DESC", 1)
        _statement.bindString(1, normalizedNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 5)) as Flow<List<CallEntity>>
    }

    /**
     * The query arrives already built by the caller; nothing is bound here.
     */
    override fun observeRaw(query: SupportSQLiteQuery): Flow<List<CallEntity>> {
        // The raw query may join contact_meta and the tag cross-refs, so writes to either also
        // re-run it.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls", "contact_meta", "call_tag_cross_ref"), DatabaseTask(6, this, query)) as Flow<List<CallEntity>>
    }

    /**
     * The LEFT JOIN keeps calls with no contact_meta row, and m.normalizedNumber IS NULL selects
     * them. A number also counts when its row has isInSystemContacts = 0. Listing contact_meta
     * makes a contact change re-emit the list.
     */
    override fun observeUnsavedSince(sinceMillis: Long): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT c.* FROM calls c LEFT JOIN contact_meta m ON m.normalizedNumber = c.normalizedNumber WHERE c.date >= ? AND c.deletedAt IS NULL AND (m.normalizedNumber IS NULL OR m.isInSystemContacts = 0) ORDER BY c.date DESC", 1)
        _statement.bindLong(1, sinceMillis)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls", "contact_meta"), QueryCallable(this, _statement, 6)) as Flow<List<CallEntity>>
    }

    /**
     * Open follow-ups, earliest due first; a follow-up marked done (followUpDoneAt set) drops out
     * on the next emission.
     */
    override fun observePendingFollowUps(): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE followUpDate IS NOT NULL AND followUpDoneAt IS NULL AND deletedAt IS NULL ORDER BY followUpDate ASC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 7)) as Flow<List<CallEntity>>
    }

    /**
     * Bookmarked calls with deletedAt unset, newest first; toggling any call's bookmark re-runs
     * it.
     */
    override fun observeBookmarked(): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE isBookmarked = 1 AND deletedAt IS NULL ORDER BY date DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 8)) as Flow<List<CallEntity>>
    }

    /**
     * The limit is bound as a number, so with 20 the flow holds the 20 newest calls; in SQLite a
     * negative limit means no limit.
     */
    override fun observeRecent(limit: Int): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE deletedAt IS NULL ORDER BY date DESC LIMIT ?", 1)
        _statement.bindLong(1, limit.toLong())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 9)) as Flow<List<CallEntity>>
    }

    /**
     * Returns scores at or above minScore, highest first and newest first within a score. With 67,
     * only scores the Temperature bands call Hot come back.
     */
    override fun observeHotLeads(minScore: Int): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE leadScore >= ? AND deletedAt IS NULL ORDER BY leadScore DESC, date DESC", 1)
        _statement.bindLong(1, minScore.toLong())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls"), QueryCallable(this, _statement, 3)) as Flow<List<CallEntity>>
    }

    /**
     * match uses SQLite full-text MATCH syntax, so the caller must format it. The join on rowid
     * ties each full-text row to its call, and writes to either table re-run the search.
     */
    override fun search(match: String): Flow<List<CallEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT calls.* FROM calls JOIN call_fts ON calls.rowid = call_fts.rowid WHERE call_fts MATCH ? AND calls.deletedAt IS NULL ORDER BY calls.date DESC", 1)
        _statement.bindString(1, match)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("calls", "call_fts"), QueryCallable(this, _statement, 11)) as Flow<List<CallEntity>>
    }

    /**
     * Has no deletedAt filter: unlike most reads, this returns calls with deletedAt set too,
     * newest first.
     */
    override suspend fun getAll(): List<CallEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls ORDER BY date DESC", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 4)) as List<CallEntity>
    }

    /**
     * Like getAll, includes calls with deletedAt set.
     */
    override suspend fun getForNumber(normalizedNumber: String): List<CallEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE normalizedNumber = ? ORDER BY date DESC", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 14)) as List<CallEntity>
    }

    /**
     * BETWEEN includes both ends, so start 1000 and end 2000 return a call dated exactly 2000.
     */
    override suspend fun getInRange(start: Long, end: Long): List<CallEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL ORDER BY date DESC", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 17)) as List<CallEntity>
    }

    override suspend fun setFollowUp(systemId: Long, followUpAt: Long?, minuteOfDay: Int?, note: String?, now: Long) {
        // Bound as followUpDate, followUpTime, followUpNote, updatedAt, systemId.
        CoroutinesRoom.execute(__db, true, CallMetaUpdateTask(this, followUpAt, minuteOfDay, note, now, systemId))
    }

    override suspend fun setBookmarked(systemId: Long, isBookmarked: Boolean, bookmarkReason: String?, now: Long) {
        // Bound as isBookmarked, bookmarkReason, updatedAt, systemId.
        CoroutinesRoom.execute(__db, true, CallFlagsUpdateTask(this, isBookmarked, bookmarkReason, now, systemId))
    }

    override suspend fun setArchived(systemId: Long, isArchived: Boolean, now: Long) {
        // Bound as isArchived, updatedAt, systemId.
        CoroutinesRoom.execute(__db, true, CallFlagUpdateTask(this, isArchived, now, systemId))
    }

    /**
     * Per CallFlagStatement's SQL, followUpDoneAt and updatedAt keep their values. The same task
     * class serves deleteById with kind 0.
     */
    override suspend fun clearFollowUp(systemId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteByIdTask(this, systemId, 1))
    }

    override suspend fun markFollowUpDone(systemId: Long, doneAt: Long) {
        // Bound as followUpDoneAt, systemId.
        CoroutinesRoom.execute(__db, true, CallRangeDeleteTask(this, doneAt, systemId, 0))
    }

    override suspend fun deleteById(systemId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteByIdTask(this, systemId, 0))
    }

    /**
     * Runs through DatabaseTask kind 5 in one transaction, so either all of the number's rows go
     * or none do.
     */
    override suspend fun deleteForNumber(normalizedNumber: String) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(5, this, normalizedNumber))
    }

    /**
     * COUNT(*) always yields one row, so an empty range gives 0.
     */
    override suspend fun totalCount(start: Long, end: Long): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 25)) as Int
    }

    /**
     * IFNULL turns the NULL that SUM gives for no rows into 0. Durations 30 and 45 give 75, and an
     * empty range gives 0.
     */
    override suspend fun totalDuration(start: Long, end: Long): Long {
        val _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(duration), 0) FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 2)) as Long
    }

    /**
     * Uses the same inclusive range and deletedAt filter as totalCount, so the two counts cover
     * the same calls; 5 missed of 20 is a share of 0.25.
     */
    override suspend fun missedCount(start: Long, end: Long): Int {
        // CallLog.Calls.MISSED_TYPE is 3.
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM calls WHERE type = 3 AND date BETWEEN ? AND ? AND deletedAt IS NULL", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 27)) as Int
    }

    /**
     * Integer division floors each date to a multiple of 86,400,000, one day of milliseconds.
     * Dates 90,000,000 and 100,000,000 both land on 86,400,000 and count as 2, and days with no
     * calls get no row.
     */
    override suspend fun dailyCounts(start: Long, end: Long): List<DailyCountRow> {
        val _statement = RoomSQLiteQuery.acquire("SELECT (date / 86400000) * 86400000 AS day, COUNT(*) AS count FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY day ORDER BY day ASC", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 21)) as List<DailyCountRow>
    }

    /**
     * One row per type present in the range; a type with no calls has no row rather than a count
     * of 0.
     */
    override suspend fun typeCounts(start: Long, end: Long): List<TypeCountRow> {
        val _statement = RoomSQLiteQuery.acquire("SELECT type, COUNT(*) AS count FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY type", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 22)) as List<TypeCountRow>
    }

    /**
     * Only the date column, oldest first.
     */
    override suspend fun rawDates(start: Long, end: Long): List<Long> {
        val _statement = RoomSQLiteQuery.acquire("SELECT date FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL ORDER BY date ASC", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 16)) as List<Long>
    }

    /**
     * Groups by number and keeps the busiest ones up to the limit. With limit 3, numbers with 9,
     * 7, 7 and 2 calls return the first three; ties have no set order, since only callCount is
     * sorted.
     */
    override suspend fun topByCount(start: Long, end: Long, limit: Int): List<TopNumberRow> {
        val _statement = RoomSQLiteQuery.acquire("SELECT normalizedNumber, COUNT(*) AS callCount, IFNULL(SUM(duration), 0) AS totalDuration FROM calls WHERE date BETWEEN ? AND ? AND deletedAt IS NULL GROUP BY normalizedNumber ORDER BY callCount DESC LIMIT ?", 3)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        _statement.bindLong(3, limit.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 24)) as List<TopNumberRow>
    }

    /**
     * An aggregate without GROUP BY returns one row even when the number has no calls, with NULL
     * dates and 0 counts. For types 1, 1 and 3 with durations 30, 45 and 0, it gives totalCalls 3,
     * totalDuration 75, incomingCount 2, outgoingCount 0 and missedCount 1.
     */
    override suspend fun aggregatesForNumber(normalizedNumber: String): CallAggregates? {
        val _statement = RoomSQLiteQuery.acquire("SELECT MIN(date) AS firstCallDate, MAX(date) AS lastCallDate, COUNT(*) AS totalCalls, IFNULL(SUM(duration), 0) AS totalDuration, IFNULL(SUM(CASE WHEN type = 1 THEN 1 ELSE 0 END), 0) AS incomingCount, IFNULL(SUM(CASE WHEN type = 2 THEN 1 ELSE 0 END), 0) AS outgoingCount, IFNULL(SUM(CASE WHEN type = 3 THEN 1 ELSE 0 END), 0) AS missedCount FROM calls WHERE normalizedNumber = ? AND deletedAt IS NULL", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 18)) as CallAggregates?
    }

    /**
     * Each number once, among calls with deletedAt unset.
     */
    override suspend fun distinctNumbers(): List<String> {
        val _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT normalizedNumber FROM calls WHERE deletedAt IS NULL", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 19)) as List<String>
    }

    /**
     * Ids of bookmarked calls with deletedAt unset, in no set order since the query has no ORDER
     * BY.
     */
    override suspend fun bookmarkedIds(): List<Long> {
        val _statement = RoomSQLiteQuery.acquire("SELECT systemId FROM calls WHERE isBookmarked = 1 AND deletedAt IS NULL", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 23)) as List<Long>
    }

    /**
     * Looks at every row, deletedAt set or not.
     */
    override suspend fun maxSystemId(): Long {
        val _statement = RoomSQLiteQuery.acquire("SELECT MAX(systemId) FROM calls", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 26)) as Long
    }

    /**
     * Counts every row, deletedAt set or not. It uses the same kind 25 as totalCount, as both read
     * one COUNT(*) integer.
     */
    override suspend fun count(): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM calls", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryCallable(this, _statement, 25)) as Int
    }
}

/**
 * The note DAO (mode 1), over NoteQuery, NoteWriteTask and the note statements.
 */
@Suppress("UNCHECKED_CAST")
class NoteDaoImpl(database: SeldeTiaDatabase_Impl) : CallNoteDaoImpl(database, 1), NoteDao {
    /**
     * insert, update and delete share NoteWriteTask, told apart by the last argument 0, 1 and 2;
     * only insert's result is used, cast to Long.
     */
    override suspend fun insert(note: NoteEntity): Long {
        return CoroutinesRoom.execute(__db, true, NoteWriteTask(this, note, 0)) as Long
    }

    override suspend fun update(note: NoteEntity) {
        CoroutinesRoom.execute(__db, true, NoteWriteTask(this, note, 1))
    }

    override suspend fun delete(note: NoteEntity) {
        CoroutinesRoom.execute(__db, true, NoteWriteTask(this, note, 2))
    }

    /**
     * The result is cast to the nullable type the interface declares.
     */
    override suspend fun getById(id: Long): NoteEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE id = ?", 1)
        _statement.bindLong(1, id)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, NoteQuery(this, _statement, 0)) as NoteEntity?
    }

    /**
     * Newest note first; only notes is observed, so writes to calls don't re-run it.
     */
    override fun observeForNumber(normalizedNumber: String): Flow<List<NoteEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE normalizedNumber = ? ORDER BY createdAt DESC", 1)
        _statement.bindString(1, normalizedNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("notes"), NoteQuery(this, _statement, 1)) as Flow<List<NoteEntity>>
    }

    override fun observeForCall(callSystemId: Long): Flow<List<NoteEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE callSystemId = ? ORDER BY createdAt DESC", 1)
        _statement.bindLong(1, callSystemId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("notes"), NoteQuery(this, _statement, 2)) as Flow<List<NoteEntity>>
    }

    /**
     * Watches note_history alone, so a note update re-emits here only if a history row is also
     * written.
     */
    override fun observeHistory(noteId: Long): Flow<List<NoteHistoryEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM note_history WHERE noteId = ? ORDER BY savedAt DESC", 1)
        _statement.bindLong(1, noteId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("note_history"), NoteQuery(this, _statement, 3)) as Flow<List<NoteHistoryEntity>>
    }

    /**
     * All notes, newest first, read once.
     */
    override suspend fun getAll(): List<NoteEntity> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY createdAt DESC", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, NoteQuery(this, _statement, 4)) as List<NoteEntity>
    }

    override suspend fun count(): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notes", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, NoteQuery(this, _statement, 5)) as Int
    }

    /**
     * Runs the history adapter through DatabaseTask kind 10 in a transaction.
     */
    override suspend fun insertHistory(entry: NoteHistoryEntity) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(10, this, entry))
    }

    override suspend fun pruneHistory(noteId: Long, keep: Int) {
        // Bound as noteId, noteId, keep.
        CoroutinesRoom.execute(__db, true, UpdateNoteStatusTask(this, noteId, keep))
    }

    /**
     * deleteAllHistory and deleteAll share ExecuteStatementTask with kinds 1 and 0. Each runs in
     * its own transaction, so calling both is not one atomic step.
     */
    override suspend fun deleteAllHistory() {
        CoroutinesRoom.execute(__db, true, ExecuteStatementTask(this, 1))
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, ExecuteStatementTask(this, 0))
    }

    /**
     * Shares DeleteByIdTask with the call DAO's deleteById and clearFollowUp, here with kind 3.
     */
    override suspend fun deleteForCall(callSystemId: Long) {
        CoroutinesRoom.execute(__db, true, DeleteByIdTask(this, callSystemId, 3))
    }

    override suspend fun attachOrphans(callSystemId: Long, normalizedNumber: String, from: Long, to: Long): Int {
        // Bound as callSystemId, normalizedNumber, from, to.
        return CoroutinesRoom.execute(__db, true, UpdateNoteContentTask(this, callSystemId, normalizedNumber, from, to)) as Int
    }
}
