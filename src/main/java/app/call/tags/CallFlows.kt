package app.call.tags

import app.calllog.Call
import kotlinx.coroutines.flow.Flow

/** Call flows built straight on the call DAO of a [CallRepository]. */
object CallFlows {
    /** The newest [limit] calls that are not deleted, newest first. */
    fun observeRecentCalls(repo: CallRepository, limit: Int): Flow<List<Call>> =
        CollectorWrapperT(repo.dao.observeRecent(limit), 4)
}

/** [CollectorWrapperT] over a call-entity list flow, mapped to domain calls (modes 1–6). */
typealias CallListFlow = CollectorWrapperT<List<Call>>
