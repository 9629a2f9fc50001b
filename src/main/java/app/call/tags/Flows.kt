/*
 * Provides thin forwarding wrappers over kotlinx.coroutines.flow under plain function names. Each
 * wrapper delegates directly and adds no behaviour. The import aliases stop the wrappers' own
 * names from clashing with the library's combine and stateIn.
 */
package app.call.tags

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine as combineFlows
import kotlinx.coroutines.flow.stateIn as stateInScope

/** The kotlinx.coroutines.flow calls the view-model providers make, under the names they use. */
object Flows {
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /**
     * The combined flow emits only after each of the four sources has emitted once, then on every
     * new value from any of them.
     */
    fun <T1, T2, T3, T4, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        transform: suspend (T1, T2, T3, T4) -> R,
    ): Flow<R> = combineFlows(flow1, flow2, flow3, flow4, transform)

    /**
     * Turns the flow into a hot StateFlow running in scope. Until the first upstream value
     * arrives, readers see initialValue.
     */
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateInScope(scope, started, initialValue)
}

/** [SharingStarted] strategies under the providers' names. */
object SharingStarts {
    /**
     * [SharingStarted.WhileSubscribed] with [stopTimeoutMillis]; [defaultsMask] is the compiled
     * defaults mask of the call (replay expiration left at its default).
     */
    fun whileSubscribed(defaultsMask: Int, stopTimeoutMillis: Long): SharingStarted =
        SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
