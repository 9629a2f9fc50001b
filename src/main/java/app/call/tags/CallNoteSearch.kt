/*
 * Builds a full-text prefix match from the query, runs it against note text, and merges the calls
 * found that way with the ordinary call search into one live list.
 */
package app.call.tags

import androidx.sqlite.db.SimpleSQLiteQuery
import app.calllog.Call
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Search over calls and notes: the calls whose number, name or place match [query] (call_fts,
 * [CallRepository.search]) and, for each number with a note matching it (note_fts), that number's
 * newest call; one result per call, newest first.
 */
fun CallRepository.searchCallsAndNotes(query: String): Flow<List<Call>> {
    // Example: the query `  ann "smith ` becomes `"ann*" "smith*"`. Words are split on whitespace,
    // quotes are stripped, and each word is quoted as a prefix term.
    val match = query.trim().split(Regex("\\s+"))
        .map { it.replace("\"", "") }
        .filter { it.isNotEmpty() }
        .joinToString(" ") { "\"" + it + "*\"" }
    // A query made only of spaces or quotes yields no terms, so only the plain search runs and no
    // empty MATCH is sent.
    if (match.isEmpty()) return search(query)
    val noteSql = "SELECT c.* FROM calls c WHERE c.deletedAt IS NULL AND c.systemId IN (" +
        "SELECT (SELECT c2.systemId FROM calls c2 WHERE c2.normalizedNumber = n.normalizedNumber AND c2.deletedAt IS NULL " +
        "ORDER BY c2.date DESC LIMIT 1) FROM notes n JOIN note_fts ON n.id = note_fts.docid WHERE note_fts MATCH ?)"
    val byNote = CollectorWrapperT<List<Call>>(dao.observeRaw(SimpleSQLiteQuery(noteSql, arrayOf<Any?>(match))), 1)
    // combine emits only after both sources have emitted once, then again whenever either one
    // changes.
    return combine(search(query), byNote) { calls, noted ->
        (calls + noted).distinctBy { it.systemId }.sortedByDescending { it.date }
    }
}
