package app.calls2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

import animation.FloatSpec
import animation.FloatSpecs
import animation.FloatVector
import animation.VectorizedSpec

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

import metadata.ResourceOpener
import metadataparser.RecordParser
import metadatastore.CompositeRecordStore
import metadatastore.RecordKey
import metadatastore.RecordStore

import shared.ValueWrapper

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Общая реализация DAO правил автотегов, пресетов фильтров, бонусов очков правил и истории поиска,
 * векторной анимации по набору спецификаций и загрузки файлов метаданных.
 * [variant] выбирает роль и таблицу в общих методах (0 — auto_tag_rules, иначе filter_presets).
 */
class RoomDaoImpl : AutoTagRuleDao, FilterPresetDao, RuleScoreBoostDao, SearchHistoryDao, VectorizedSpec {

    /**
     * Selects the role: 0 routes getById and observeAll to auto_tag_rules, any other value to
     * filter_presets.
     */
    var variant: Int
    /**
     * Holds a SeldeTiaDatabase_Impl, a FloatSpecs or a ResourceOpener depending on the
     * constructor; each method casts it to the type its role expects.
     */
    val database: Any
    /**
     * Reused as the output buffer of computeValues, so every call overwrites the vector returned
     * by the previous one.
     */
    var valueVector: Any? = null
    /**
     * In the metadata role this is the CompositeRecordStore that loadCurve fills and returns.
     */
    var velocityVector: Any? = null
    /**
     * In the metadata role this is the set of file names already loaded by loadCurve.
     */
    var endVelocityVector: Any? = null

    constructor() {
        // Variant 4 matches no database branch, so database methods fail on their cast here.
        this.variant = 4
        this.database = CopyOnWriteArrayList<Any>()
        this.valueVector = CopyOnWriteArrayList<Any>()
        this.velocityVector = CopyOnWriteArrayList<Any>()
        this.endVelocityVector = CopyOnWriteArrayList<Any>()
    }

    constructor(database: SeldeTiaDatabase_Impl, variant: Int) {
        this.variant = variant
        // Each variant picks different adapter and statement indices for the same database, e.g.
        // variant 2 uses EntityInsertAdapter 15 with SqlStatements 5 and 6.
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
     * Wraps the single spec with ValueWrapper(spec, 12) and hands the result to the FloatSpecs
     * constructor, so one spec drives every dimension.
     */
    constructor(spec: FloatSpec) : this(ValueWrapper(spec, 12))

    /**
     * The three vectors stay null here and are created lazily on first use.
     */
    constructor(specs: FloatSpecs) {
        this.variant = 6
        this.database = specs
    }

    constructor(opener: ResourceOpener, parser: RecordParser, store: CompositeRecordStore) {
        this.variant = 5
        // The three vectors are repurposed as parser, record store and loaded-name set.
        this.database = opener
        this.valueVector = parser
        this.velocityVector = store
        this.endVelocityVector = ConcurrentHashMap<Any, Any>()
    }

    override suspend fun clear(): Int {
        val taskRunRows = RunStatementTask(this, 0)
        // The true flag runs the statement inside a write transaction.
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, taskRunRows)
    }

    override suspend fun deleteForRule(id: Long): Int {
        val task = DeleteByLongTask(this, id, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun deleteById(id: Long): Int {
        val task = DeleteByIdTask(this, id, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun totalForCall(id: Long): Int {
        // IFNULL turns the NULL that SUM gives over zero rows into 0, so a call without boosts
        // totals 0 rather than failing to read.
        val query = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(delta), 0) FROM rule_score_boosts WHERE callSystemId = ?", 1)
        query.bindLong(1, id)
        // Lets cancelling the coroutine interrupt the running query.
        val cancellationSignal = DBUtil.createCancellationSignal()
        val task = CountQuery(this, query, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task)
    }

    override suspend fun deleteForCall(id: Long): Int {
        val task = DeleteByLongTask(this, id, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun totalForNumber(normalizedNumber: String): Int {
        // Only boosts on calls that are not soft-deleted count, so deleting a call drops its
        // boosts from this total at once.
        val query = RoomSQLiteQuery.acquire("\n        SELECT IFNULL(SUM(b.delta), 0) FROM rule_score_boosts b\n        JOIN calls c ON c.systemId = b.callSystemId\n        WHERE c.normalizedNumber = ?\n          AND c.deletedAt IS NULL\n    ", 1)
        query.bindString(1, normalizedNumber)
        val cancellationSignal = DBUtil.createCancellationSignal()
        val task = CountQuery(this, query, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task)
    }

    override suspend fun update(entity: AutoTagRuleEntity): Int {
        val task = AutoTagRuleWriteTask(this, entity, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun getById(id: Long): Any? {
        // The same getById serves both DAOs; variant alone decides which table is read.
        if (this.variant != 0) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM filter_presets WHERE id = ?", 1)
            query.bindLong(1, id)
            val cancellationSignal = DBUtil.createCancellationSignal()
            val task = FilterPresetQuery(this, query, 1)
            return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task)
        }
        val ruleQuery = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules WHERE id = ?", 1)
        ruleQuery.bindLong(1, id)
        val ruleSignal = DBUtil.createCancellationSignal()
        val ruleTask = AutoTagRuleQueryTask(this, ruleQuery, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, ruleSignal, ruleTask)
    }

    override suspend fun upsert(entity: RuleScoreBoostEntity): Long {
        val task = DatabaseTask(13, this, entity)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun insert(entity: FilterPresetEntity): Long {
        val task = FilterPresetWriteTask(this, entity, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun insert(entity: SearchHistoryEntity): Long {
        val task = DatabaseTask(14, this, entity)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun update(entity: FilterPresetEntity): Int {
        val task = FilterPresetWriteTask(this, entity, 2)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun activeRules(): List<Any> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules WHERE isActive = 1 ORDER BY sortOrder ASC", 0)
        val cancellationSignal = DBUtil.createCancellationSignal()
        val task = AutoTagRuleQueryTask(this, query, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, false, cancellationSignal, task)
    }

    override suspend fun delete(entity: AutoTagRuleEntity): Int {
        val task = AutoTagRuleWriteTask(this, entity, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun delete(entity: FilterPresetEntity): Int {
        val task = FilterPresetWriteTask(this, entity, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun deleteAll(): Int {
        val task = RunStatementTask(this, 1)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override suspend fun insert(entity: AutoTagRuleEntity): Long {
        val task = AutoTagRuleWriteTask(this, entity, 0)
        return CoroutinesRoom.execute(this.database as SeldeTiaDatabase_Impl, true, task)
    }

    override fun observeAll(): Flow<Any> {
        if (this.variant != 0) {
            // Within one sortOrder, newer presets come first.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM filter_presets ORDER BY sortOrder ASC, createdAt DESC", 0)
            val tables = arrayOf("filter_presets")
            val task = FilterPresetQuery(this, query, 0)
            // The flow re-runs the query whenever filter_presets changes.
            return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, tables, task)
        }
        val ruleQuery = RoomSQLiteQuery.acquire("SELECT * FROM auto_tag_rules ORDER BY sortOrder ASC, createdAt DESC", 0)
        val ruleTables = arrayOf("auto_tag_rules")
        val ruleTask = AutoTagRuleQueryTask(this, ruleQuery, 0)
        return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, ruleTables, ruleTask)
    }

    override fun observeRecent(limit: Int): Flow<Any> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY executedAt DESC LIMIT ?", 1)
        // A limit of 0 yields an empty list.
        query.bindLong(1, limit.toLong())
        val tables = arrayOf("search_history")
        val task = DatabaseTask(15, this, query)
        return CoroutinesRoom.createFlow(this.database as SeldeTiaDatabase_Impl, false, tables, task)
    }

    override fun Calls(playTime: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // The first call sizes the buffer from initialVelocity; later calls reuse it even if the
        // inputs change size.
        if (velocityVector == null) {
            this.velocityVector = initialVelocity.newVector()
        }
        val vector = velocityVector as FloatVector
        val size = vector.size()
        // Each dimension is computed independently by the spec at the same index.
        for (index in 0 until size) {
            val velocity = (database as FloatSpecs).get(index)
                .velocityAt(playTime, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            val target = velocityVector as FloatVector
            target.set(velocity, index)
        }
        return velocityVector as FloatVector
    }

    override fun endVelocityValues(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // Lazily created once and then overwritten in place on every call.
        if (endVelocityVector == null) {
            this.endVelocityVector = initialVelocity.newVector()
        }
        val vector = endVelocityVector as FloatVector
        val size = vector.size()
        for (index in 0 until size) {
            val velocity = (database as FloatSpecs).get(index)
                .endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            val target = endVelocityVector as FloatVector
            target.set(velocity, index)
        }
        return endVelocityVector as FloatVector
    }

    /**
     * The vector finishes when its slowest dimension does: durations of 100, 300 and 200 ns give
     * 300. An empty vector gives 0.
     */
    override fun maxValue(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        var l1 = 0L
        val size = initialValue.size()
        for (index in 0 until size) {
            val duration = (database as FloatSpecs).get(index)
                .durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            l1 = maxOf(l1, duration)
        }
        return l1
    }

    override fun computeValues(playTime: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // Sized from initialValue on first use, unlike the velocity buffers which copy
        // initialVelocity.
        if (valueVector == null) {
            this.valueVector = initialValue.newVector()
        }
        val vector = valueVector as FloatVector
        val size = vector.size()
        for (index in 0 until size) {
            val value = (database as FloatSpecs).get(index)
                .valueAt(playTime, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            val target = valueVector as FloatVector
            target.set(value, index)
        }
        return valueVector as FloatVector
    }

    /**
     * Читает файл один раз на имя; записи с ключом "001" идут в nonGeoRecords, остальные — в regionRecords.
     */
    fun loadCurve(fileName: String): RecordStore {
        // Checked once without the lock so that already-loaded files skip synchronization.
        val concurrentMap = endVelocityVector as ConcurrentHashMap<String, String>
        if (!concurrentMap.containsKey(fileName)) {
            val obj = this as Object
            // Serializes loading so two threads cannot parse and add the same file twice.
            synchronized(obj) {
                // Checked again under the lock because another thread may have finished loading
                // while this one waited.
                if (!(endVelocityVector as ConcurrentHashMap<String, String>).containsKey(fileName)) {
                    val records = try {
                        val stream = (database as ResourceOpener).open(fileName)
                        RecordParser.parse(stream)
                    } catch (e: IllegalArgumentException) {
                        // Both parse failures are rethrown as IllegalStateException naming the
                        // file, so callers handle a single type.
                        throw IllegalStateException("Failed to read file $fileName", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $fileName", e)
                    }
                    for (record in records) {
                        val store = velocityVector as CompositeRecordStore
                        val regionRecords = store.regionRecords
                        // Records are split by the key the region store itself uses; key "001"
                        // routes a record to nonGeoRecords.
                        if ((regionRecords.keyFunction as RecordKey).keyOf(record) as String == "001") {
                            store.nonGeoRecords.add(record)
                        } else {
                            regionRecords.add(record)
                        }
                    }
                    (endVelocityVector as ConcurrentHashMap<String, String>).put(fileName, fileName)
                }
            }
        }
        // The same shared store is returned for every file name.
        return velocityVector as CompositeRecordStore
    }
}
