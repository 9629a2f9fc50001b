/*
 * Room access for two tables behind one base class. The constructor's mode picks which insert
 * adapter and delete statement the shared fields hold. Each subclass runs its queries through
 * CoroutinesRoom on the shared database. Reads wrap an acquired statement in a query callable,
 * with selector 0 for the observed list and 1 for the single lookup. Writes run as transactions
 * through task objects that receive this instance and so can reach insertAdapter and
 * deleteStatement.
 */
package host

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import app.calls2.DeleteAllTask
import app.calls2.PipelineStageQuery
import app.calls2.SkippedUpdateQuery
import app.calls2.SqlStatements
import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity
import database.DatabaseTask
import database.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Generated-side holder shared by the skipped-update DAO (mode 9) and the pipeline-stage DAO
 * (mode 8); the helper callables read its fields. Both DAO interfaces declare observeAll with
 * different element types, so each mode is its own subclass; `CallNestDaoHost(db, mode)` picks it.
 */
abstract class CallNestDaoHost protected constructor(database: SeldeTiaDatabase_Impl, mode: Int) {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val mode: Int = mode

    // Mode 9: INSERT OR REPLACE skipped_updates. Mode 8: INSERT OR REPLACE pipeline_stage.
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, if (mode == 9) 8 else 6)

    // Mode 9: DELETE FROM skipped_updates. Mode 8: DELETE FROM pipeline_stage WHERE normalizedNumber = ?
    @JvmField
    val deleteStatement: SharedSQLiteStatement = SqlStatements(database, if (mode == 9) 9 else 4)

    companion object {
        /** Builds the DAO for [mode]: 9 the skipped-update DAO, any other value the pipeline-stage DAO. */
        @JvmStatic
        operator fun invoke(database: SeldeTiaDatabase_Impl, mode: Int): CallNestDaoHost =
            if (mode == 9) SkippedUpdateDaoImpl(database) else PipelineStageDaoImpl(database)
    }
}

@Suppress("UNCHECKED_CAST")
class SkippedUpdateDaoImpl(database: SeldeTiaDatabase_Impl) : CallNestDaoHost(database, 9), SkippedUpdateDao {
    override fun observeAll(): Flow<List<SkippedUpdateEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM skipped_updates ORDER BY skippedAt DESC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("skipped_updates"), SkippedUpdateQuery(this, _statement, 0)) as Flow<List<SkippedUpdateEntity>>
    }

    override suspend fun isSkipped(versionCode: Int): Boolean {
        // EXISTS yields a single row holding 1 or 0, whether zero, one or many rows match
        // versionCode.
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM skipped_updates WHERE versionCode = ?)", 1)
        // Parameter indexes start at 1, and the Int is widened to Long for bindLong.
        _statement.bindLong(1, versionCode.toLong())
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, SkippedUpdateQuery(this, _statement, 1)) as Boolean
    }

    override suspend fun insert(entity: SkippedUpdateEntity) {
        // Runs as a write transaction. With the adapter's INSERT OR REPLACE, a row that conflicts
        // on a key replaces the stored one instead of failing.
        CoroutinesRoom.execute(database, true, DatabaseTask(16, this, entity))
    }

    override suspend fun deleteAll() {
        // DeleteAllTask receives this host, whose deleteStatement in mode 9 clears all of
        // skipped_updates.
        CoroutinesRoom.execute(database, true, DeleteAllTask(this, 0))
    }
}

@Suppress("UNCHECKED_CAST")
class PipelineStageDaoImpl(database: SeldeTiaDatabase_Impl) : CallNestDaoHost(database, 8), PipelineStageDao {
    override fun observeAll(): Flow<List<PipelineStageEntity>> {
        // There is no ORDER BY, so the list comes in whatever order SQLite returns the rows.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM pipeline_stage", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("pipeline_stage"), PipelineStageQuery(this, _statement, 0)) as Flow<List<PipelineStageEntity>>
    }

    override suspend fun get(normalizedNumber: String): PipelineStageEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM pipeline_stage WHERE normalizedNumber = ?", 1)
        _statement.bindString(1, normalizedNumber)
        val _cancellationSignal = createCancellationSignal()
        // The result is null when no row has this normalizedNumber.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, PipelineStageQuery(this, _statement, 1)) as PipelineStageEntity?
    }

    override suspend fun upsert(entity: PipelineStageEntity) {
        // Goes through the INSERT OR REPLACE adapter, so a second upsert for the same key
        // overwrites the stored stage.
        CoroutinesRoom.execute(database, true, DatabaseTask(11, this, entity))
    }

    override suspend fun delete(normalizedNumber: String) {
        // The number goes to the task together with this host, whose deleteStatement in mode 8 has
        // one normalizedNumber placeholder; a number that matches no row deletes nothing.
        CoroutinesRoom.execute(database, true, DatabaseTask(12, this, normalizedNumber))
    }
}
