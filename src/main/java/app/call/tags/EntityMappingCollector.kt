/*
 * Adapts a flow of raw storage or query results into domain values. Each upstream emission is cast
 * to the shape that the integer mode selects, converted, and forwarded to the wrapped collector.
 * Most modes map entities through TagMapper. Modes 12 and 16 build maps, 17 and 18 forward list
 * sizes, 13 decodes a string, 19 unwraps a DataStore state, and any other mode reads text from a
 * payload event. No state is kept between emissions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.call.tags

import app.calllog.PipelineStage
import app.calllog.findByName
import app.calls2.TagUsageCount
import app.identity.ActionEvent
import app.identity.PayloadEvent
import app.mappers.TagMapper
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import com.seldeTia.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each emitted value according to [mode] and passes the result to [downstream].
 */
class EntityMappingCollector<T>(
    val downstream: FlowCollector<T>,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * The mode must match the runtime shape of the upstream value, or the cast throws
     * ClassCastException before anything reaches downstream. The list casts are unchecked, so a
     * wrong element type fails only when the mapper receives the element.
     */
    public override suspend fun emit(value: Any?): Unit =
        when (mode) {
            0 -> downstream.emit((value as List<AutoTagRuleEntity>).map { TagMapper.toRule(it) } as T)
            1 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            2 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            3 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            4 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            5 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            6 -> downstream.emit((value as List<CallEntity>).map { TagMapper.toCall(it) } as T)
            7 -> downstream.emit((value as List<ContactMetaEntity>).map { TagMapper.toContactMeta(it) } as T)
            8 -> downstream.emit((value as List<ContactMetaEntity>).map { TagMapper.toContactMeta(it) } as T)
            // Unlike the neighbouring list modes, this one takes a single nullable entity, and
            // null passes through as null instead of being mapped.
            9 -> downstream.emit(
                ((value as ContactMetaEntity?)?.let { TagMapper.toContactMeta(it) }) as T
            )
            10 -> downstream.emit((value as List<ContactMetaEntity>).map { TagMapper.toContactMeta(it) } as T)
            11 -> downstream.emit((value as List<NoteEntity>).map { TagMapper.toNote(it) } as T)
            12 -> downstream.emit(
                (value as List<PipelineStageEntity>).associate {
                    // associate keeps the last entry for a repeated normalized number, so
                    // duplicate rows collapse to one stage.
                    it.normalizedNumber to PipelineStage.findByName(it.stageKey)
                } as T
            )
            // A raw string that fails to parse yields an empty list.
            13 -> downstream.emit(
                (value as String).runCatching {
                    RawListCodec.json.decodeFromString(RawListCodec.serializer, this) as List<*>
                }.getOrDefault(emptyList<Any?>()) as T
            )
            14 -> downstream.emit((value as List<TagEntity>).map { TagMapper.toTag(it) } as T)
            15 -> downstream.emit((value as List<TagEntity>).map { TagMapper.toTag(it) } as T)
            // A repeated tagId also keeps its last count, so [(1,3),(1,5)] becomes {1=5}.
            16 -> downstream.emit((value as List<TagUsageCount>).associate { it.tagId to it.count } as T)
            // Only the count is forwarded, and an empty list emits 0.
            17 -> downstream.emit((value as List<*>).size as T)
            18 -> downstream.emit((value as List<*>).size as T)
            // A read failure is rethrown into the collecting coroutine. Only Data carries a value
            // to forward, and the remaining states are treated as unreachable.
            19 -> when (val state = value as androidx.datastore.core.State<*>) {
                is androidx.datastore.core.ReadException<*> -> throw state.readException
                is androidx.datastore.core.Data<*> -> downstream.emit(state.value as T)
                is androidx.datastore.core.Final<*>, is androidx.datastore.core.UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            else -> downstream.emit(((value as ActionEvent) as? PayloadEvent)?.payload?.content?.text as T)
        }
}
