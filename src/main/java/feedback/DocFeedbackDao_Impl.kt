/*
 * Room access to the doc_feedback table: one insert and two reads, each handed to CoroutinesRoom
 * with the shared database field. The insert runs as a write through a DatabaseTask that receives
 * this object, so the task can reach insertAdapter. The reads wrap their acquired statement in a
 * DocFeedbackQuery with selector 0 for the row list and 1 for the counts. observeAll returns a
 * Flow that Room re-runs whenever doc_feedback changes, while summary runs once with a
 * cancellation signal.
 */
package feedback

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.calls2.DocFeedbackQuery
import app.calls2.DocFeedbackSummary
import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl
import com.seldeTia.app.data.local.dao.DocFeedbackDao
import com.seldeTia.app.data.local.entity.DocFeedbackEntity
import database.DatabaseTask
import database.EntityInsertAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Generated-side documentation-feedback DAO: insert via DatabaseTask kind 9, reads via
 * DocFeedbackQuery.
 */
@Suppress("UNCHECKED_CAST")
class DocFeedbackDao_Impl(database: SeldeTiaDatabase_Impl) : DocFeedbackDao {
    @JvmField
    val database: RoomDatabase = database

    // INSERT INTO doc_feedback.
    @JvmField
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 5)

    override suspend fun insert(entity: DocFeedbackEntity): Long {
        return CoroutinesRoom.execute(database, true, DatabaseTask(9, this, entity)) as Long
    }

    override fun observeAll(): Flow<List<DocFeedbackEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM doc_feedback ORDER BY submittedAt DESC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("doc_feedback"), DocFeedbackQuery(this, _statement, 0)) as Flow<List<DocFeedbackEntity>>
    }

    override suspend fun summary(): DocFeedbackSummary? {
        // Each SUM counts only the rows whose isHelpful is exactly 1 or exactly 0, so rows 1, 1, 0
        // give helpful 2 and notHelpful 1. On an empty table SUM yields NULL, which IFNULL turns
        // into 0, so both counts are 0 rather than null.
        val _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(CASE WHEN isHelpful = 1 THEN 1 ELSE 0 END), 0) AS helpful, IFNULL(SUM(CASE WHEN isHelpful = 0 THEN 1 ELSE 0 END), 0) AS notHelpful FROM doc_feedback", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, DocFeedbackQuery(this, _statement, 1)) as DocFeedbackSummary?
    }
}
