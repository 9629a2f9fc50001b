package app.tags

import app.calllog.Tag
import app.mappers.TagMapper
import com.seldeTia.app.data.local.entity.TagEntity

/** Pairs each tag with its usage count (0 when no call carries it), keeping the tags' order. */
internal fun List<Tag>.toTagRows(usage: Map<Long, Int>): List<TagRow> =
    map { tag -> TagRow(tag, usage[tag.id] ?: 0) }

/** The tag as its table row, for the repository's save and delete. */
internal fun Tag.toEntity(): TagEntity = TagMapper.tagToEntity(this)
