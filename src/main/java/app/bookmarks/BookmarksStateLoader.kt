/*
 * Turns calls and contact overrides that are already loaded into screen states: a pinned and other
 * bookmark list, a search result list, and follow-up sections. Every method resolves a display
 * name the same way, using the override's displayName for the call's normalizedNumber and falling
 * back to the call's cachedName. Only loadSections reads the clock, so its output depends on when
 * it is called.
 */
package app.bookmarks

import app.calllog.Call
import app.calllog.ContactMeta
import app.calls.CallRow
import app.bookmarks.FollowUpRowComparator as BookmarkComparator
import app.followup.BookmarkSections
import app.followup.BookmarkSourceData
import app.followup.RankedBookmark
import search.SearchUiState
import com.seldeTia.app.data.local.entity.SearchHistoryEntity
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BookmarksStateLoader {
    fun loadUiState(
        bookmarked: List<Call>,
        allOverrides: List<ContactMeta>,
        bookmarkedNumbers: List<String>,
        errorMessage: String?,
    ): BookmarksUiState {
        // If two overrides share a normalizedNumber, associateBy keeps the last one.
        val meta = allOverrides.associateBy { it.normalizedNumber }
        // Collapses the calls to one per number, the one with the largest epoch-millis date; on a
        // tie, maxBy keeps the first in list order.
        val latestPerNumber = bookmarked
            .groupBy { it.normalizedNumber }
            .mapValues { (_, calls) -> calls.maxBy { it.date.toEpochMilliseconds() } }

        val bookmarkedSet = bookmarkedNumbers.toSet()

        // Pinned rows follow the order of bookmarkedNumbers. A number with no call in bookmarked
        // is dropped, and a number listed twice yields two rows.
        val pinned = bookmarkedNumbers.mapNotNull { number ->
            latestPerNumber[number]?.let { call ->
                BookmarkRow(
                    call = call,
                    displayName = meta[number]?.displayName ?: call.cachedName,
                    pinned = true,
                )
            }
        }

        // Numbers that have calls but are not in bookmarkedNumbers, ordered by CallDateComparator.
        val others = latestPerNumber.values
            .filter { it.normalizedNumber !in bookmarkedSet }
            .sortedWith { a, b -> CallDateComparator().compare(a, b) }
            .map { call ->
                BookmarkRow(
                    call = call,
                    displayName = meta[call.normalizedNumber]?.displayName ?: call.cachedName,
                    pinned = false,
                )
            }

        return BookmarksUiState(
            pinned = pinned,
            others = others,
            errorMessage = errorMessage,
        )
    }

    fun loadSearchState(
        calls: List<Call>,
        metaList: List<ContactMeta>,
        history: List<SearchHistoryEntity>,
        errorMessage: String?,
    ): SearchUiState {
        val metaByNumber = metaList.associateBy { it.normalizedNumber }
        // One row per call with no grouping; tags stay empty with zero overflow.
        val rows = calls.map { call ->
            val meta = metaByNumber[call.normalizedNumber]
            // isUnsaved holds when no override exists, or when the override is neither in system
            // contacts nor auto-saved.
            CallRow(
                call = call,
                displayName = meta?.displayName ?: call.cachedName,
                isUnsaved = meta == null || (!meta.isInSystemContacts && !meta.isAutoSaved),
                tags = emptyList(),
                tagOverflowCount = 0,
            )
        }
        // The query starts empty and recent is the history list as given.
        return SearchUiState(
            query = "",
            results = rows,
            recent = history,
        )
    }

    fun loadSections(
        bookmarked: List<Call>,
        allOverrides: List<ContactMeta>,
        baseState: BookmarkSourceData,
        errorMessage: String?,
    ): BookmarkSections {
        val overridesByNumber = allOverrides.associateBy { it.normalizedNumber }
        // Today is the local date of the current instant in the device's default time zone, so
        // section boundaries move with that zone.
        val timeZone = TimeZone.currentSystemDefault()
        val today = Clock.System.now()
            .toLocalDateTime(timeZone)
            .date
        // Only calls with a followUpAt take part; the rest appear in no section. A row counts as
        // done once followUpDoneAt is set, whatever its follow-up date.
        val rankedRows = bookmarked
            .filter { it.followUpAt != null }
            .map { call ->
                val name = overridesByNumber[call.normalizedNumber]?.displayName ?: call.cachedName
                RankedBookmark(
                    call = call,
                    displayName = name,
                    followUpAt = call.followUpAt!!.toEpochMilliseconds(),
                    isDone = call.followUpDoneAt != null,
                )
            }
        val (doneRows, pendingRows) = rankedRows.partition { it.isDone }
        // The !! holds because only calls with a followUpAt reach here.
        fun followUpDate(row: RankedBookmark) = row.call.followUpAt!!
            .toLocalDateTime(timeZone)
            .date
        val todayRows = pendingRows
            .filter { followUpDate(it) == today }
            .sortedWith(BookmarkComparator(7))
        // Any pending date before today lands here, not just yesterday: with today the 10th, the
        // 9th and the 3rd both go into yesterdayRows, and the 11th into upcomingRows.
        val yesterdayRows = pendingRows
            .filter { followUpDate(it) < today }
            .sortedWith(BookmarkComparator(8))
        val upcomingRows = pendingRows
            .filter { followUpDate(it) > today }
            .sortedWith(BookmarkComparator(9))
        // Done rows form one section regardless of date.
        val resolvedRows = doneRows.sortedWith(BookmarkComparator(10))
        return BookmarkSections(
            todayRows = todayRows,
            yesterdayRows = yesterdayRows,
            upcomingRows = upcomingRows,
            resolvedRows = resolvedRows,
            sourceData = baseState,
            errorMessage = errorMessage,
        )
    }
}
