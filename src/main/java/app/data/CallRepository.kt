/*
 * Contract for the call store: suspend reads and writes keyed by number or system id, and
 * Flow-returning queries for filtered, unsaved, per-number and search results.
 */
package app.data

import app.calllog.Call
import com.seldeTia.app.domain.model.FilterState
import kotlinx.coroutines.flow.Flow

/** Calls of the local database; implemented by [app.call.tags.CallRepository]. */
interface CallRepository {
    /**
     * Null means no active follow-up for this number.
     */
    suspend fun findActiveFollowUp(number: String): Call?

    fun observeFiltered(filter: FilterState): Flow<List<Call>>

    suspend fun saveCall(call: Call)

    suspend fun updateFollowUp(
        systemId: Long,
        followUpAt: Long?,
        followUpMinuteOfDay: Int?,
        followUpNote: String?,
    )

    suspend fun toggleBookmark(systemId: Long, reason: String?)

    fun observeUnsaved(): Flow<List<Call>>

    fun observeForNumber(number: String): Flow<List<Call>>

    fun search(query: String): Flow<List<Call>>
}
