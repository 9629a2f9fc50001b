/*
 * Stores tags and call-tag links through TagDao and CallDao, and exposes tag flows passed through
 * CollectorWrapperT. Per-call edits compare the wanted tag set against a one-time snapshot of the
 * current links, and per-number edits repeat that for each call of the number.
 */
package app.call.tags

import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import app.calllog.Tag
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import repository.TagRepository
import domain.TagSource

class TagRepositoryImpl(
    val tagDao: TagDao,
    val callDao: CallDao,
) : TagRepository, TagSource {
    override suspend fun mergeTag(sourceTagId: Long, targetTagId: Long) {
        // A merge into itself is skipped, since deleting the source would then delete the target;
        // the links move before the source row is removed.
        if (sourceTagId != targetTagId) {
            tagDao.mergeCrossRefs(sourceTagId, targetTagId)
            tagDao.deleteById(sourceTagId)
        }
    }

    override fun observeTags(): Flow<List<Tag>> = CollectorWrapperT(
        tagDao.observeAll(),
        14,
    )

    override fun observeTagsForNumber(number: String): Flow<List<Tag>> =
        CollectorWrapperT(tagDao.observeTagsForNumber(number), 15)

    override fun observeUsageCounts(): Flow<Map<Long, Int>> =
        CollectorWrapperT(tagDao.observeUsageCounts(), 16)

    /** A tag with id 0 is inserted; any other id updates that row and keeps its id. */
    override suspend fun save(tag: TagEntity): Long =
        if (tag.id == 0L) tagDao.insert(tag) else tag.id.also { tagDao.update(tag) }

    /** Puts one tag on one call, marked with who applied it (the popup passes "popup"). */
    suspend fun apply(callId: Long, tagId: Long, source: String) {
        // This is not an override, so it is reachable only through a TagRepositoryImpl reference.
        tagDao.applyTag(CallTagCrossRef(callId, tagId, appliedBy = source))
    }

    override suspend fun delete(tag: TagEntity) {
        tagDao.delete(tag)
    }

    override suspend fun updateCallTags(
        callId: Long,
        tagIds: Set<Long>,
        setBy: String,
    ) {
        // first() takes one snapshot of the flow. With current tags {1,2} and wanted tags {2,3},
        // tag 1 is removed, tag 3 is added, and tag 2 keeps its link and appliedBy. An empty set
        // removes every tag from the call.
        val currentTagIds = tagDao.observeTagsForCall(callId).first().map { entity -> entity.id }.toSet()
        val removedTagIds = currentTagIds - tagIds
        val addedTagIds = tagIds - currentTagIds
        for (tagId in removedTagIds) {
            tagDao.removeTag(callId, tagId)
        }
        for (tagId in addedTagIds) {
            tagDao.applyTag(
                CallTagCrossRef(
                    callId,
                    tagId,
                    appliedBy = setBy,
                ),
            )
        }
    }

    override suspend fun updateNumberTags(
        number: String,
        tagIds: Set<Long>,
        setBy: String,
    ) {
        // Each systemId is used as the callId, so every call of the number ends up with the same
        // tag set, each worked out by its own comparison; a number with no calls changes nothing.
        val systemIds = callDao.observeForNumber(number).first().map { entity -> entity.systemId }
        for (systemId in systemIds) {
            updateCallTags(systemId, tagIds, setBy)
        }
    }
}
