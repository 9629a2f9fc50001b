/*
 * Defers mapping until collection: each collect subscribes to upstream anew and wraps the
 * downstream collector. The flow therefore stays cold, with separate work for each collector.
 */
package app.call.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow over [upstream] whose values are mapped by [EntityMappingCollector] in [mode] (0 rules,
 * 1–6 calls, 7–10 contact meta, 11 notes, 12 stages, 13 JSON list, 14/15 tags, 16 usage map).
 */
class CollectorWrapperT<T>(
    private val upstream: Flow<*>,
    private val mode: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(EntityMappingCollector(collector, mode))
    }
}
