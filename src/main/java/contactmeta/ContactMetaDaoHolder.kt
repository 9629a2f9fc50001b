/*
 * Room DAO for the contact_meta table. Each read acquires a RoomSQLiteQuery and binds its
 * arguments in placeholder order. It then hands a ContactMetaQuery of a given kind to
 * CoroutinesRoom, as a one-shot cancellable suspend call or as a Flow that re-runs when
 * contact_meta changes. Writes run through CoroutinesRoom.execute inside a transaction, with a
 * task object carrying this DAO and the arguments. Every method reads the database through a
 * non-null assertion, so the fields must be set before the first call.
 */
package contactmeta

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.calls2.ContactMetaQuery
import app.calls2.ContactMetaUpdateTask
import app.calls2.ContactMetaWriteTask
import app.calls2.LeadScoreRow
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import database.DatabaseTask
import kotlinx.coroutines.flow.Flow

/**
 * Generated-side contact-meta DAO. SeldeTiaDatabase_Impl fills the fields after construction;
 * reads run ContactMetaQuery by kind, writes ContactMetaWriteTask, ContactMetaUpdateTask and
 * DatabaseTask kinds 7/8.
 */
@Suppress("UNCHECKED_CAST")
class ContactMetaDaoHolder(
    /** Always 0; kept for the generated constructor shape. */
    @JvmField val variant: Int,
) : ContactMetaDao {
    @JvmField
    var database: RoomDatabase? = null

    // INSERT OR REPLACE INTO contact_meta (EntityInsertAdapter 9).
    @JvmField
    var insertAdapter: Any? = null

    // UPDATE contact_meta (CallHandlerDao 4).
    @JvmField
    var handlerDao: Any? = null

    // DELETE FROM contact_meta WHERE normalizedNumber = ? (ClearStatement 27).
    @JvmField
    var statement: Any? = null

    // markAutoSaved (ClearStatement 28).
    @JvmField
    var updateStatement: Any? = null

    /**
     * Non-null view of database; an unset database throws NullPointerException on first use.
     */
    private val __db: RoomDatabase
        get() = database!!

    /**
     * One-shot lookup; the nullable result type covers a number that has no row.
     */
    override suspend fun getByNumber(normalizedNumber: String): ContactMetaEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta WHERE normalizedNumber = ?", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ContactMetaQuery(this, _statement, 0)) as ContactMetaEntity?
    }

    /**
     * Same query as getByNumber, but as a Flow tied to contact_meta, so it re-emits after any
     * write to that table, not only writes to this number.
     */
    override fun observeByNumber(normalizedNumber: String): Flow<ContactMetaEntity?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta WHERE normalizedNumber = ?", 1)
        _statement.bindString(1, normalizedNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("contact_meta"), ContactMetaQuery(this, _statement, 1)) as Flow<ContactMetaEntity?>
    }

    override fun observeAll(): Flow<List<ContactMetaEntity>> {
        // No arguments to bind, so the query is acquired with zero parameters; the newest last
        // call comes first.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta ORDER BY lastCallDate DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("contact_meta"), ContactMetaQuery(this, _statement, 2)) as Flow<List<ContactMetaEntity>>
    }

    override fun observeUnsaved(): Flow<List<ContactMetaEntity>> {
        // isInSystemContacts is stored as 0 or 1, so = 0 selects rows outside the address book,
        // auto-saved ones included.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta WHERE isInSystemContacts = 0 ORDER BY lastCallDate DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("contact_meta"), ContactMetaQuery(this, _statement, 3)) as Flow<List<ContactMetaEntity>>
    }

    override fun observeTopLeads(limit: Int): Flow<List<ContactMetaEntity>> {
        // Ties on score go to the later call. A limit of 5 yields at most five rows, 0 yields an
        // empty list, and in SQLite a negative limit returns all rows.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta ORDER BY computedLeadScore DESC, lastCallDate DESC LIMIT ?", 1)
        _statement.bindLong(1, limit.toLong())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("contact_meta"), ContactMetaQuery(this, _statement, 4)) as Flow<List<ContactMetaEntity>>
    }

    override fun observeAutoSaved(): Flow<List<ContactMetaEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_meta WHERE isAutoSaved = 1 ORDER BY autoSavedAt DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("contact_meta"), ContactMetaQuery(this, _statement, 5)) as Flow<List<ContactMetaEntity>>
    }

    override suspend fun scoresInRange(start: Long, end: Long): List<LeadScoreRow> {
        // BETWEEN includes both bounds, so a row whose lastCallDate equals start or end counts.
        val _statement = RoomSQLiteQuery.acquire("SELECT computedLeadScore FROM contact_meta WHERE lastCallDate BETWEEN ? AND ?", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ContactMetaQuery(this, _statement, 6)) as List<LeadScoreRow>
    }

    /**
     * COUNT(*) returns a single row even when nothing matches, giving 0.
     */
    override suspend fun unsavedCountInRange(start: Long, end: Long): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM contact_meta WHERE isInSystemContacts = 0 AND lastCallDate BETWEEN ? AND ?", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ContactMetaQuery(this, _statement, 7)) as Int
    }

    /**
     * Runs inside a transaction (second argument true), unlike the reads.
     */
    override suspend fun upsert(meta: ContactMetaEntity) {
        CoroutinesRoom.execute(__db, true, ContactMetaWriteTask(this, meta, 0))
    }

    override suspend fun update(meta: ContactMetaEntity) {
        CoroutinesRoom.execute(__db, true, ContactMetaWriteTask(this, meta, 1))
    }

    /**
     * The whole list is written in one transaction through DatabaseTask kind 7, so an exception
     * part-way rolls all of it back.
     */
    override suspend fun insertAll(metas: List<ContactMetaEntity>) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(7, this, metas))
    }

    /**
     * DatabaseTask kind 8 carries only the number string.
     */
    override suspend fun deleteByNumber(normalizedNumber: String) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(8, this, normalizedNumber))
    }

    override suspend fun markAutoSaved(isAutoSaved: Boolean, autoSavedAt: Long?, format: String?, normalizedNumber: String) {
        // Bound as isAutoSaved, autoSavedAt, autoSavedFormat, normalizedNumber.
        CoroutinesRoom.execute(__db, true, ContactMetaUpdateTask(this, isAutoSaved, autoSavedAt, format, normalizedNumber))
    }
}
