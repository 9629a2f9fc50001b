/*
 * Summarizes calls between fromMs and toMs: counts by type, unique contacts, hot leads, top
 * callers and tags, plus an optional narrative.
 */
package app.calllog

data class WeeklyDigest(
    val fromMs: Long,
    val toMs: Long,
    val totalCalls: Int,
    val incoming: Int,
    val outgoing: Int,
    val missed: Int,
    val uniqueContacts: Int,
    val hotLeads: Int,
    val topCallers: List<TopCaller>,
    val topTags: List<TagCount>,
    val aiNarrative: String?,
) {
    /**
     * Returns a new digest with every field kept except aiNarrative, which becomes s, so passing
     * null clears the narrative.
     */
    fun withNarrative(s: String?) = WeeklyDigest(
        fromMs = fromMs,
        toMs = toMs,
        totalCalls = totalCalls,
        incoming = incoming,
        outgoing = outgoing,
        missed = missed,
        uniqueContacts = uniqueContacts,
        hotLeads = hotLeads,
        topCallers = topCallers,
        topTags = topTags,
        aiNarrative = s,
    )
}
