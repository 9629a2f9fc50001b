/*
 * Emits one empty list to the given collector.
 */
package app.call.tags

import kotlinx.coroutines.flow.FlowCollector

class UnitEmitAction {
    suspend fun emitEmpty(collector: FlowCollector<List<Any>>) {
        collector.emit(emptyList())
    }
}
