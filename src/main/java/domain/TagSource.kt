/*
 * Gives the resolver three separate tag streams, so it can combine all tags, one number's tags and
 * per-tag usage counts.
 */
package domain

import app.calllog.Tag
import kotlinx.coroutines.flow.Flow

/** Tags, the tags of one number and their usage counts, as CallContextResolver reads them. */
interface TagSource {
    fun observeTags(): Flow<List<Tag>>

    fun observeTagsForNumber(number: String): Flow<List<Tag>>

    /** Tag id → number of calls carrying it. */
    fun observeUsageCounts(): Flow<Map<Long, Int>>
}
