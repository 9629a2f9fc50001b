/*
 * Backs the call list with Room queries through CallDao. observeFiltered turns a FilterState into
 * one SQL SELECT over calls, while the other methods map domain Call values to and from entities
 * or forward single-row updates. Filtering builds three lists, joins, WHERE clauses and bound
 * arguments, then joins them into a statement for dao.observeRaw. Read methods return DAO flows
 * wrapped in CollectorWrapperT. updateFollowUp and toggleBookmark pass the current time in
 * milliseconds to the DAO.
 */
package app.call.tags

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.domain.model.FilterState
import app.calllog.Call
import app.calllog.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.data.CallRepository as CallRepositoryContract
import domain.CallSource

class CallRepository(val dao: CallDao) : CallRepositoryContract, CallSource {

    /**
     * Returns null when the DAO finds no matching row for the number.
     */
    override suspend fun findActiveFollowUp(number: String): Call? =
        dao.activeFollowUpForNumber(number)?.toDomain()

    override fun observeFiltered(filter: FilterState): Flow<List<Call>> {
        // args must follow the same order as the ? placeholders appear in where, because binding
        // is positional; joins carry no placeholders.
        val args = mutableListOf<Any>()
        val joins = mutableListOf<String>()
        val where = mutableListOf<String>()

        // Basic exclusions; archived rows are always left out.
        where += "c.deletedAt IS NULL"
        where += "c.isArchived = 0"

        // Date range
        filter.dateFrom?.let { where += "c.date >= ?"; args += it.toLong() }
        filter.dateTo?.let { where += "c.date <= ?"; args += it.toLong() }

        // Call types
        if (filter.callTypes.isNotEmpty()) {
            where += "c.type IN (${placeholders(filter.callTypes.size)})"
            // The cast makes += add the whole list as one element instead of appending its items;
            // it is flattened before binding, e.g. callTypes [1, 3] gives "c.type IN (?, ?)" and
            // later binds 1 then 3.
            args += filter.callTypes.map { it.toInt() } as Any
        }

        // SIM slots
        if (filter.simSlots.isNotEmpty()) {
            where += "c.simSlot IN (${placeholders(filter.simSlots.size)})"
            args += filter.simSlots.map { it.toInt() } as Any
        }

        // Bookmarks only
        if (filter.bookmarkedOnly) where += "c.isBookmarked = 1"

        // Follow-ups only
        if (filter.withFollowUp) where += "c.followUpDate IS NOT NULL AND c.followUpDoneAt IS NULL"

        // Duration
        filter.minDuration?.let { where += "c.duration >= ?"; args += it }
        filter.maxDuration?.let { where += "c.duration <= ?"; args += it }

        // Lead score
        filter.minLeadScore?.let { where += "c.leadScore >= ?"; args += it }

        // Country
        if (filter.countries.isNotEmpty()) {
            val placeholders = placeholders(filter.countries.size)
            where += "c.countryIso IN ($placeholders)"
            args += filter.countries as Any
        }

        // Contact status — join contact_meta for this filter only.
        if (filter.unsavedOnly || filter.savedOnly) {
            // An inner join, so calls whose number has no contact_meta row are dropped whenever
            // either flag is set.
            joins += "JOIN contact_meta m ON m.normalizedNumber = c.normalizedNumber"
            if (filter.unsavedOnly) where += "m.isInSystemContacts = 0 AND m.isAutoSaved = 0"
            // If both flags are set, both clauses are ANDed and cannot hold together, so no rows
            // match.
            if (filter.savedOnly) where += "(m.isInSystemContacts = 1 OR m.isAutoSaved = 1)"
        }

        // Tags
        if (filter.tagIds.isNotEmpty()) {
            where += "EXISTS (SELECT 1 FROM call_tag_cross_ref x " +
                "WHERE x.callSystemId = c.systemId AND x.tagId = ?)"
            // Each selected tag gets its own EXISTS clause and one argument, so a call must carry
            // every tag, e.g. tagIds [4, 9] gives two clauses bound to 4 and then 9.
            args += filter.tagIds.first().toLong()
            if (filter.tagIds.size > 1) {
                // AND semantics across multiple selected tags.
                for (extra in filter.tagIds.drop(1)) {
                    where += "EXISTS (SELECT 1 FROM call_tag_cross_ref x " +
                        "WHERE x.callSystemId = c.systemId AND x.tagId = ?)"
                    args += extra.toLong()
                }
            }
        }
        // A call carrying any one of the excluded tags is left out.
        if (filter.excludedTagIds.isNotEmpty()) {
            where += "NOT EXISTS (SELECT 1 FROM call_tag_cross_ref x " +
                "WHERE x.callSystemId = c.systemId AND x.tagId IN (${placeholders(filter.excludedTagIds.size)}))"
            args += filter.excludedTagIds.map { it.toLong() } as Any
        }

        // Search
        val q = filter.query
        // A null or blank query adds no clause.
        if (q != null && !q.isBlank()) {
            // The trimmed text is wrapped in % so it matches anywhere in the column, e.g. " 555 "
            // becomes "%555%".
            val like = "%${q.trim()}%"
            where += "(c.cachedName LIKE ? OR c.normalizedNumber LIKE ? OR c.rawNumber LIKE ?)"
            // The same pattern is bound three times, once per LIKE column, in column order.
            args += listOf(like, like, like) as Any
        }

        // ORDER BY
        val orderBy = when (filter.sortOrder) {
            SortOrder.DateDesc -> "c.date DESC"
            SortOrder.DateAsc -> "c.date ASC"
            // Ties on the main key fall back to newest date first.
            SortOrder.Duration -> "c.duration DESC, c.date DESC"
            SortOrder.LeadScore -> "c.leadScore DESC, c.date DESC"
            else -> "c.date DESC"
        }

        val sql = buildString {
            append("SELECT c.* FROM calls c ")
            joins.forEach { append(it).append(' ') }
            // where always holds at least the two exclusion clauses, so the WHERE keyword is
            // always emitted.
            if (where.isNotEmpty()) {
                append("WHERE ")
                append(where.joinToString(" AND "))
                append(' ')
            }
            append("ORDER BY ")
            append(orderBy)
            // Bound the result set.
            append(" LIMIT 1000")
        }
        // The args are copied, then each collection element is expanded in place, e.g. [100L, [1,
        // 3]] becomes [100L, 1, 3], matching one value per placeholder.
        val queryArgs: Array<Any?> = buildList {
            for (a in args) {
                add(a)
            }
        }.let { list ->
            // Flatten: collection arguments bind one placeholder per element.
            val flat = ArrayList<Any?>(list.size)
            for (a in list) {
                when (a) {
                    is Collection<*> -> flat.addAll(a)
                    else -> flat.add(a)
                }
            }
            flat.toTypedArray()
        }
        // The raw query is read through CollectorWrapperT with the argument 1.
        return CollectorWrapperT(dao.observeRaw(SimpleSQLiteQuery(sql, queryArgs)), 1)
    }

    /**
     * Fields are passed positionally, so this order must match the CallEntity constructor;
     * instants become epoch milliseconds and nullable ones stay null.
     */
    override suspend fun saveCall(call: Call) {
        dao.upsert(
            CallEntity(
                call.systemId,
                call.rawNumber,
                call.normalizedNumber,
                call.date.toEpochMilliseconds(),
                call.durationSec,
                call.type.code,
                call.cachedName,
                call.phoneAccountId,
                call.simSlot,
                call.carrierName,
                call.geocodedLocation,
                call.countryIso,
                call.isNew,
                call.isBookmarked,
                call.bookmarkReason,
                call.followUpAt?.toEpochMilliseconds(),
                call.followUpMinuteOfDay,
                call.followUpNote,
                call.followUpDoneAt?.toEpochMilliseconds(),
                call.leadScore,
                call.leadScoreManualOverride,
                call.isArchived,
                call.deletedAt?.toEpochMilliseconds(),
                call.createdAt.toEpochMilliseconds(),
                call.updatedAt.toEpochMilliseconds(),
            ),
        )
    }

    override suspend fun updateFollowUp(
        systemId: Long,
        followUpAt: Long?,
        followUpMinuteOfDay: Int?,
        followUpNote: String?,
    ) {
        dao.setFollowUp(systemId, followUpAt, followUpMinuteOfDay, followUpNote, System.currentTimeMillis())
    }

    override suspend fun toggleBookmark(systemId: Long, reason: String?) {
        // An unknown id returns without writing anything.
        val call = dao.getById(systemId) ?: return
        // Flips the stored flag; a null reason keeps the stored reason, so turning a bookmark off
        // also keeps its old reason.
        dao.setBookmarked(
            systemId,
            isBookmarked = !call.isBookmarked,
            bookmarkReason = reason ?: call.bookmarkReason,
            now = System.currentTimeMillis(),
        )
    }

    /**
     * The cutoff is now minus 604,800,000 ms (seven days), computed once per call, so it does not
     * move while the flow is collected.
     */
    override fun observeUnsaved(): Flow<List<Call>> =
        CollectorWrapperT(dao.observeUnsavedSince(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000), 5)

    override fun observeForNumber(number: String): Flow<List<Call>> =
        CollectorWrapperT(dao.observeForNumber(number), 2)

    /**
     * Full-text search over number and cached name; each word of [query] is matched as a prefix
     * (quotes are dropped), and a blank query matches nothing.
     */
    override fun search(query: String): Flow<List<Call>> {
        // Example: ` "ab" 12 ` splits to ["\"ab\"", "12"], loses quotes, and becomes "\"ab*\"
        // \"12*\"".
        val match = query.trim().split(Regex("\\s+"))
            .map { it.replace("\"", "") }
            .filter { it.isNotEmpty() }
            .joinToString(" ") { "\"" + it + "*\"" }
        // An empty match string returns an empty list directly, without querying the DAO.
        if (match.isEmpty()) return flowOf(emptyList())
        return CollectorWrapperT(dao.search(match), 3)
    }

    /** "?, ?, ?" for [count] = 3: one bound placeholder per element of an IN list. */
    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(", ")
}
