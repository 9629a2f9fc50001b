package repository

import app.calllog.Tag
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow

/** Tags and their assignment to calls; implemented by [app.call.tags.TagRepositoryImpl]. */
interface TagRepository {
    fun observeTags(): Flow<List<Tag>>

    fun observeTagsForNumber(number: String): Flow<List<Tag>>

    /** Tag id → number of calls carrying it. */
    fun observeUsageCounts(): Flow<Map<Long, Int>>

    /** Inserts a new tag (id 0) or updates an existing one; returns the tag's id. */
    suspend fun save(tag: TagEntity): Long

    suspend fun delete(tag: TagEntity)

    suspend fun mergeTag(sourceTagId: Long, targetTagId: Long)

    suspend fun updateCallTags(callId: Long, tagIds: Set<Long>, setBy: String)

    suspend fun updateNumberTags(number: String, tagIds: Set<Long>, setBy: String)
}
