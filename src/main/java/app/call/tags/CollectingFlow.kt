/*
 * A single Flow class whose kind chooses how collection works. Some kinds re-collect a source
 * through an EntityMappingCollector, some emit a fixed list or value, and others wrap a builder
 * block or combine several flows.
 */
package app.call.tags

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import java.io.Serializable

// Flow implementations over a captured source, selected by [kind].
@Suppress("UNCHECKED_CAST")
class CollectingFlow(
    private val source: Any?,
    private val kind: Int
) : Flow<Any?> {
    /**
     * A list becomes kind 4, emitting its items in order.
     */
    constructor(items: List<Any?>) : this(source = items, kind = 4)
    /**
     * A builder block becomes kind 6.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(source = block, kind = 6)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(EntityMappingCollector(collector, 13))
            1 -> (source as CollectorWrapperT<*>).collect(EntityMappingCollector(collector, 17))
            2 -> (source as CollectorWrapperT<*>).collect(EntityMappingCollector(collector, 18))
            // Emits a list of the latest values only after every flow has emitted once, then again
            // whenever any of them emits.
            3 -> combine(*(source as Array<Flow<Any?>>)) { values -> values.toList() }.collect(collector)
            4 -> for (item in source as List<Any?>) {
                collector.emit(item)
            }
            // Emits exactly one value and completes.
            5 -> collector.emit(source as Serializable)
            6 -> {
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                flow(block).collect(collector)
            }
            // Collection finishes only when the source's child coroutines finish too.
            7 -> coroutineScope { (source as Flow<Any?>).collect(collector) }
            else -> (source as Flow<Any?>).collect(EntityMappingCollector(collector, 20))
        }
    }
}
