/*
 * Implements TagDao with Room over the tags and call_tag_cross_ref tables. Each read acquires a
 * pooled RoomSQLiteQuery, binds arguments by 1-based index and passes it to a TagQueryCallable,
 * whose kind number selects how rows are mapped. Observe methods wrap that callable in a Flow that
 * reruns when any listed table changes. Suspend reads run it once with a cancellation signal.
 * Writes go through CoroutinesRoom.execute in transaction mode and hand off to task objects that
 * use the adapters and shared statements in the fields; deleteById is the exception and drives its
 * statement inline.
 */
package app.calls2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.TagEntity
import database.CallHandlerDao
import database.DatabaseTask
import database.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Generated-side tag DAO: reads run TagQueryCallable by kind, writes run TagWriteTask,
 * TwoLongDeleteTask and DatabaseTask kinds 17/18 over the fields below.
 */
@Suppress("UNCHECKED_CAST")
class TagDaoImpl(database: SeldeTiaDatabase_Impl) : TagDao {
    @JvmField
    val __db: RoomDatabase = database

    @JvmField
    val database: RoomDatabase = database

    // INSERT INTO tags.
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 1)

    // INSERT OR REPLACE INTO call_tag_cross_ref.
    @JvmField
    val crossRefInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 2)

    // UPDATE tags.
    @JvmField
    val updateAdapter: CallHandlerDao = CallHandlerDao(database, 9)

    // DELETE FROM tags by entity.
    @JvmField
    val deleteAdapter: CallHandlerDao = CallHandlerDao(database, 8)

    // DELETE FROM call_tag_cross_ref WHERE callSystemId = ? AND tagId = ?
    @JvmField
    val removeTagStatement: SharedSQLiteStatement = SqlStatements(database, 10)

    // DELETE FROM call_tag_cross_ref WHERE appliedBy = ?
    @JvmField
    val removeStatement: SharedSQLiteStatement = SqlStatements(database, 11)

    // UPDATE OR REPLACE call_tag_cross_ref SET tagId = ? WHERE tagId = ?
    @JvmField
    val mergeStatement: SharedSQLiteStatement = SqlStatements(database, 12)

    // DELETE FROM tags WHERE id = ?
    @JvmField
    val deleteByIdStatement: SharedSQLiteStatement = SqlStatements(database, 13)

    /**
     * Reruns whenever tags changes, and name breaks ties in sortOrder: (1,"b"), (1,"a"), (0,"z")
     * come out as z, a, b.
     */
    override fun observeAll(): Flow<List<TagEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags ORDER BY sortOrder ASC, name ASC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("tags"), TagQueryCallable(this, _statement, 0)) as Flow<List<TagEntity>>
    }

    override suspend fun getById(id: Long): TagEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE id = ?", 1)
        _statement.bindLong(1, id)
        // Cancelling the calling coroutine cancels the running query through this signal.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, TagQueryCallable(this, _statement, 1)) as TagEntity?
    }

    override suspend fun getByName(name: String): TagEntity? {
        // There is no ORDER BY, so if several tags share a name, LIMIT 1 keeps whichever matching
        // row SQLite returns first.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE name = ? LIMIT 1", 1)
        _statement.bindString(1, name)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, TagQueryCallable(this, _statement, 2)) as TagEntity?
    }

    override suspend fun insert(tag: TagEntity): Long {
        // TagWriteTask kind 2 does the work inside a transaction, and its result is cast to Long
        // and returned.
        return CoroutinesRoom.execute(__db, true, TagWriteTask(this, tag, 2)) as Long
    }

    override suspend fun update(tag: TagEntity) {
        // Uses the same task class as insert, with kind 1, and discards its result.
        CoroutinesRoom.execute(__db, true, TagWriteTask(this, tag, 1))
    }

    override suspend fun delete(tag: TagEntity) {
        // Uses the same task class as insert and update, with kind 0, and discards its result.
        CoroutinesRoom.execute(__db, true, TagWriteTask(this, tag, 0))
    }

    override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(__db, true, Callable {
            // acquire hands out the shared compiled statement, or a new one if that one is in use,
            // and the release in the outer finally returns it.
            val _stmt = deleteByIdStatement.acquire()
            // The id is bound before the transaction begins, and it is the statement's only
            // placeholder.
            _stmt.bindLong(1, id)
            try {
                // beginTransaction sits inside the outer try, so the statement is released even if
                // starting the transaction throws.
                __db.beginTransaction()
                try {
                    // An id with no matching row deletes nothing and is not an error, because the
                    // affected-row count is not checked.
                    _stmt.executeUpdateDelete()
                    // This line is reached only if the delete did not throw; without it,
                    // endTransaction rolls the delete back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                deleteByIdStatement.release(_stmt)
            }
        })
    }

    override suspend fun tagIdsForCall(callSystemId: Long): List<Long> {
        // Reads only call_tag_cross_ref, so the ids are returned without any join against tags.
        val _statement = RoomSQLiteQuery.acquire("SELECT tagId FROM call_tag_cross_ref WHERE callSystemId = ?", 1)
        _statement.bindLong(1, callSystemId)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, TagQueryCallable(this, _statement, 3)) as List<Long>
    }

    override fun observeTagsForCall(callSystemId: Long): Flow<List<TagEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT t.* FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id WHERE r.callSystemId = ? ORDER BY t.sortOrder ASC, t.name ASC", 1)
        _statement.bindLong(1, callSystemId)
        // Both joined tables are watched, so adding a cross ref or editing a tag makes the list
        // emit again.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("tags", "call_tag_cross_ref"), TagQueryCallable(this, _statement, 4)) as Flow<List<TagEntity>>
    }

    override fun observeTagIdsForNumber(normalizedNumber: String): Flow<List<Long>> {
        // DISTINCT collapses repeats when several calls from the number carry the same tag: two
        // calls both tagged 5 yield 5 once.
        val _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT r.tagId FROM call_tag_cross_ref r INNER JOIN calls c ON c.systemId = r.callSystemId WHERE c.normalizedNumber = ?", 1)
        _statement.bindString(1, normalizedNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("call_tag_cross_ref", "calls"), TagQueryCallable(this, _statement, 5)) as Flow<List<Long>>
    }

    override fun observeTagsForNumber(normalizedNumber: String): Flow<List<TagEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT t.* FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id INNER JOIN calls c ON c.systemId = r.callSystemId WHERE c.normalizedNumber = ? ORDER BY t.sortOrder ASC, t.name ASC", 1)
        _statement.bindString(1, normalizedNumber)
        // Also watches calls, because a change to a call's normalizedNumber can move its tags into
        // or out of the result.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("tags", "call_tag_cross_ref", "calls"), TagQueryCallable(this, _statement, 9)) as Flow<List<TagEntity>>
    }

    override fun observeCrossRefs(): Flow<List<CallTagCrossRef>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM call_tag_cross_ref", 0)
        // Emits every cross-ref row and queries again on any change to the join table.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("call_tag_cross_ref"), TagQueryCallable(this, _statement, 6)) as Flow<List<CallTagCrossRef>>
    }

    override suspend fun topTagNames(limit: Int): List<TagCount> {
        // The inner join drops tags that were never applied, so they never appear, and tags with
        // equal counts come out in no defined order.
        val _statement = RoomSQLiteQuery.acquire("SELECT t.name AS name, COUNT(r.callSystemId) AS count FROM tags t INNER JOIN call_tag_cross_ref r ON r.tagId = t.id GROUP BY t.id ORDER BY count DESC LIMIT ?", 1)
        // The limit is bound as a long; SQLite treats a negative LIMIT as no limit, so -1 returns
        // every applied tag.
        _statement.bindLong(1, limit.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, TagQueryCallable(this, _statement, 7)) as List<TagCount>
    }

    override fun observeUsageCounts(): Flow<List<TagUsageCount>> {
        // Only tag ids present in the join table appear, so an unused tag has no row rather than a
        // count of 0; refs with tagIds 3, 3, 7 give (3, 2) and (7, 1).
        val _statement = RoomSQLiteQuery.acquire("SELECT tagId, COUNT(*) AS count FROM call_tag_cross_ref GROUP BY tagId", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("call_tag_cross_ref"), TagQueryCallable(this, _statement, 8)) as Flow<List<TagUsageCount>>
    }

    override suspend fun count(): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tags", 0)
        val _cancellationSignal = createCancellationSignal()
        // The query always returns exactly one row, which is 0 for an empty table.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, TagQueryCallable(this, _statement, 10)) as Int
    }

    override suspend fun applyTag(crossRef: CallTagCrossRef) {
        CoroutinesRoom.execute(__db, true, DatabaseTask(17, this, crossRef))
    }

    override suspend fun removeTag(callSystemId: Long, tagId: Long) {
        // The arguments follow the placeholder order of the DELETE on call_tag_cross_ref:
        // callSystemId first, then tagId.
        CoroutinesRoom.execute(__db, true, TwoLongDeleteTask(this, callSystemId, tagId, 1))
    }

    override suspend fun removeAllAppliedBy(appliedBy: String) {
        // The appliedBy delete touches only call_tag_cross_ref, so tag rows remain even when no
        // call uses them afterwards.
        CoroutinesRoom.execute(__db, true, DatabaseTask(18, this, appliedBy))
    }

    override suspend fun mergeCrossRefs(sourceTagId: Long, targetTagId: Long) {
        // The statement sets tagId = target where tagId = source, so the target is bound first.
        CoroutinesRoom.execute(__db, true, TwoLongDeleteTask(this, targetTagId, sourceTagId, 0))
    }
}
