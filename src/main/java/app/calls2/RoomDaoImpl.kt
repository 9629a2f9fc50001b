/*
 * Implements four Room DAO interfaces on one class by sending every call through CoroutinesRoom.
 * Suspend writes run in a transaction. Suspend reads run outside one, with a cancellation signal.
 * The observe methods return Flows that re-run their query when the listed table changes. Each
 * call wraps its work in a task object built from this instance and an integer that picks the
 * statement or row mapping. The database constructor must be used before any DAO method, because
 * every method casts database to SeldeTiaDatabase_Impl.
 */
package app.calls2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity
import com.seldeTia.app.data.local.entity.SearchHistoryEntity

import database.CallHandlerDao
import database.DatabaseTask
import database.EntityInsertAdapter

import kotlinx.coroutines.flow.Flow

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Общая реализация DAO правил автотегов, пресетов фильтров, бонусов очков правил и истории поиска,
 * векторной анимации по набору спецификаций и загрузки файлов метаданных.
 * [variant] выбирает роль и таблицу в общих методах (0 — auto_tag_rules, иначе filter_presets).
 */
@Suppress("UNCHECKED_CAST")
class RoomDaoImpl : AutoTagRuleDao, FilterPresetDao, RuleScoreBoostDao, SearchHistoryDao {

    /**
     * Set once by a constructor. It picks which adapters the database constructor builds and which
     * table getById and observeAll use; the no-argument constructor sets 4.
     */
    @JvmField
    var variant: Int
    /**
     * Holds a SeldeTiaDatabase_Impl, a FloatSpecs or a ResourceOpener depending on the
     * constructor; each method casts it to the type its role expects.
     */
    @JvmField
    val database: Any
    /**
     * The database constructor sets this to an EntityInsertAdapter built with a per-variant
     * number. The no-argument constructor sets it to an empty CopyOnWriteArrayList.
     */
    @JvmField
    var valueVector: Any? = null
    /**
     * Holds a CallHandlerDao for variants other than 2 and 3, and a SqlStatements for those two;
     * the no-argument constructor gives it an empty list.
     */
    @JvmField
    var velocityVector: Any? = null
    /**
     * Built the same way as velocityVector, but with the next number in each branch (6 after 5, 8
     * after 7, 2 after 1).
     */
    @JvmField
    var endVelocityVector: Any? = null

    /**
     * Fills all four fields with empty lists. Any DAO method called on such an instance fails its
     * cast of database and throws ClassCastException.
     */
    constructor() {
        this.variant = 4
        this.database = CopyOnWriteArrayList<Any>()
        this.valueVector = CopyOnWriteArrayList<Any>()
        this.velocityVector = CopyOnWriteArrayList<Any>()
        this.endVelocityVector = CopyOnWriteArrayList<Any>()
    }

    /**
     * Every branch assigns database, which a val must have. Variant 0, used for auto-tag rules,
     * falls into the else branch, so it gets adapter number 7 and CallHandlerDao numbers 1 and 2.
     */
    constructor(database: SeldeTiaDatabase_Impl, variant: Int) {
        this.variant = variant
        when (variant) {
            1 -> {
                this.database = database
                this.valueVector = EntityInsertAdapter(database, 11)
                this.velocityVector = CallHandlerDao(database, 5)
                this.endVelocityVector = CallHandlerDao(database, 6)
            }
            2 -> {
                this.database = database
                this.valueVector = EntityInsertAdapter(database, 15)
                this.velocityVector = SqlStatements(database, 5)
                this.endVelocityVector = SqlStatements(database, 6)
            }
            3 -> {
                this.database = database
                this.valueVector = EntityInsertAdapter(database, 16)
                this.velocityVector = SqlStatements(database, 7)
                this.endVelocityVector = SqlStatements(database, 8)
            }
            else -> {
                this.database = database
                this.valueVector = EntityInsertAdapter(database, 7)
                this.velocityVector = CallHandlerDao(database, 1)
                this.endVelocityVector = CallHandlerDao(database, 2)
            }
        }
    }

    /**
     * Runs RunStatementTask with selector 0 in a write transaction; deleteAll differs only in
     * passing selector 1.
     */
    override suspend fun clear() {
        val taskRunRows = RunStatementTask(this, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, taskRunRows) as Unit
    }

    /**
     * Shares DeleteByLongTask with deleteForCall, which passes selector 1 instead of 0.
     */
    override suspend fun deleteForRule(id: Long) {
        val task = DeleteByLongTask(this, id, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    override suspend fun deleteById(id: Long) {
        val task = DeleteByIdTask(this, id, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    /**
     * IFNULL turns an empty match into 0, so the Int cast always gets a number. For example,
     * boosts of +3 and -1 for one call give 2.
     */
    override suspend fun totalForCall(id: Long): Int {
        val query = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(delta), 0) FROM rule_score_boosts WHERE callSystemId = ?", 1)
        query.bindLong(1, id)
        val cancellationSignal = createCancellationSignal()
        val task = CountQuery(this, query, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task) as Int
    }

    override suspend fun deleteForCall(id: Long) {
        val task = DeleteByLongTask(this, id, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    /**
     * The join counts only boosts whose call row is not soft-deleted. A number with boosts 5 and 2
     * on two calls, where the second call has deletedAt set, yields 5.
     */
    override suspend fun totalForNumber(normalizedNumber: String): Int {
        val query = RoomSQLiteQuery.acquire("\n        SELECT IFNULL(SUM(b.delta), 0) FROM rule_score_boosts b\n        JOIN calls c ON c.systemId = b.callSystemId\n        WHERE c.normalizedNumber = ?\n          AND c.deletedAt IS NULL\n    ", 1)
        query.bindString(1, normalizedNumber)
        val cancellationSignal = createCancellationSignal()
        val task = CountQuery(this, query, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task) as Int
    }

    override suspend fun update(entity: AutoTagRuleEntity) {
        val task = AutoTagRuleWriteTask(this, entity, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    /**
     * The return type is Any? because the row type depends on variant: a filter preset when it is
     * nonzero, an auto-tag rule when it is 0.
     */
    override suspend fun getById(id: Long): Any? {
        if (this.variant != 0) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM filter_presets WHERE id = ?", 1)
            query.bindLong(1, id)
            val cancellationSignal = createCancellationSignal()
            val task = FilterPresetQuery(this, query, 1)
            return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task)
        }
        val ruleQuery = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules WHERE id = ?", 1)
        ruleQuery.bindLong(1, id)
        val ruleSignal = createCancellationSignal()
        val ruleTask = AutoTagRuleQueryTask(this, ruleQuery, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, ruleSignal, ruleTask)
    }

    override suspend fun upsert(entity: RuleScoreBoostEntity) {
        val task = DatabaseTask(13, this, entity)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    /**
     * The task's result is cast to Long, so the task must produce a Long for this call to succeed.
     */
    override suspend fun insert(entity: FilterPresetEntity): Long {
        val task = FilterPresetWriteTask(this, entity, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Long
    }

    override suspend fun insert(entity: SearchHistoryEntity): Long {
        val task = DatabaseTask(14, this, entity)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Long
    }

    override suspend fun update(entity: FilterPresetEntity) {
        val task = FilterPresetWriteTask(this, entity, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    /**
     * Takes no bind arguments and returns only active rules, in ascending sortOrder.
     */
    override suspend fun activeRules(): List<AutoTagRuleEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules WHERE isActive = 1 ORDER BY sortOrder ASC", 0)
        val cancellationSignal = createCancellationSignal()
        val task = AutoTagRuleQueryTask(this, query, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task) as List<AutoTagRuleEntity>
    }

    override suspend fun delete(entity: AutoTagRuleEntity) {
        val task = AutoTagRuleWriteTask(this, entity, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    override suspend fun delete(entity: FilterPresetEntity) {
        val task = FilterPresetWriteTask(this, entity, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    override suspend fun deleteAll() {
        val task = RunStatementTask(this, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Unit
    }

    override suspend fun insert(entity: AutoTagRuleEntity): Long {
        val task = AutoTagRuleWriteTask(this, entity, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task) as Long
    }

    /**
     * The tables array must name the table the query reads, or the Flow would not re-emit on
     * changes. Rows with equal sortOrder come newest createdAt first.
     */
    override fun observeAll(): Flow<Any> {
        if (this.variant != 0) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM filter_presets ORDER BY sortOrder ASC, createdAt DESC", 0)
            val tables = arrayOf("filter_presets")
            val task = FilterPresetQuery(this, query, 0)
            return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, tables, task)
        }
        val ruleQuery = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules ORDER BY sortOrder ASC, createdAt DESC", 0)
        val ruleTables = arrayOf("auto_tag_rules")
        val ruleTask = AutoTagRuleQueryTask(this, ruleQuery, 0)
        return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, ruleTables, ruleTask)
    }

    /**
     * limit is bound as a long. The Flow emits at most limit entries, newest executedAt first, and
     * re-runs whenever search_history changes.
     */
    override fun observeRecent(limit: Int): Flow<List<SearchHistoryEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY executedAt DESC LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        val tables = arrayOf("search_history")
        val task = DatabaseTask(15, this, query)
        return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, tables, task) as Flow<List<SearchHistoryEntity>>
    }

}
