/*
 * Implements one Flow type whose collect behaviour is picked by the integer kind, with source and
 * argument cast to whatever that branch expects. Kinds 0 and 1 forward upstream values through a
 * ForwardingCollector, kinds 2, 3, 9 and the fallback hand an array of flows plus a view model to
 * j8.c_2.a, kind 4 runs a start action first, kind 5 retries, and kinds 6 to 8 wrap the collector.
 */
package app.call.tags

import app.call.overview.OverviewViewModel
import app.call.retry.RetryPredicate
import app.call.selection.FlowArrayFactory
import app.call.selection.SelectionViewModel
import app.call.startup.StartAction
import app.call.summary.SummaryListViewModel
import app.call.summary.SummaryViewModel
import com.seldeTia.app.data.repository.RepositoryMapper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collect behaviour is chosen by [kind]; [source] is the upstream flow (or flows) and
 * [argument] the value that behaviour works with.
 */
@Suppress("UNCHECKED_CAST")
class FlowOperator(val kind: Int, val source: Any?, val argument: Any?) : Flow<Any?> {

    /**
     * Fixes kind 8, so collect wraps the downstream collector together with action in i8.D_2.
     */
    constructor(upstream: Flow<Any?>, action: suspend (Any?) -> Any?) : this(8, upstream, action)

    /**
     * Fixes kind 7, so collect takes the branch that catches j8.a_2 raised for its own collector.
     */
    constructor(upstream: i8.p0_2, predicate: suspend (Any?) -> Boolean) : this(7, upstream, predicate)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as i8.p0_2).collect(ForwardingCollector(0, collector, argument as ValueMapper))
            1 -> (source as i8.U_2).collect(ForwardingCollector(1, collector, argument as RepositoryMapper))
            2 -> {
                val flows = source as Array<Flow<Any?>>
                j8.c_2.a(FlowArrayFactory(flows, 0), M5.b_2(null, argument as SelectionViewModel, 6), collector, flows)
            }
            3 -> {
                val flows = source as Array<Flow<Any?>>
                j8.c_2.a(FlowArrayFactory(flows, 1), M5.b_2(null, argument as OverviewViewModel, 7), collector, flows)
            }
            4 -> {
                // The wrapped collector is released in finally even if the start action throws;
                // the exception then propagates and argument is never collected, otherwise
                // argument is collected into the unwrapped collector.
                val safeCollector = j8.z_2(collector, coroutineContext)
                try {
                    (source as StartAction).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (argument as UpstreamFlow).collect(collector)
            }
            5 -> {
                // A null result from i8.e0_2.g ends collection; a Throwable goes to the predicate
                // with attempt counting from 0, so the third failure sees attempt 2, and a false
                // answer rethrows it.
                var attempt = 0L
                while (true) {
                    val cause = i8.e0_2.g(source as Flow<Any?>, collector) as Throwable? ?: return
                    if (!((argument as RetryPredicate).invoke(collector, cause, attempt) as Boolean)) {
                        throw cause
                    }
                    attempt += 1L
                }
            }
            6 -> (source as j8.n_2).collect(I1.s_2(kotlin.jvm.internal.w_2(), collector, argument as i8.n0_2))
            7 -> {
                val upstream = source as i8.p0_2
                val predicateCollector = i8.D_2(argument as suspend (Any?) -> Boolean, collector)
                try {
                    upstream.collect(predicateCollector)
                } catch (e: j8.a_2) {
                    // Only an exception whose a is this exact collector instance is handled; one
                    // raised for any other collector propagates.
                    if (e.a !== predicateCollector) {
                        throw e
                    }
                    f8.z_2.o(coroutineContext)
                }
            }
            8 -> (source as Flow<Any?>).collect(i8.D_2(collector, argument as suspend (Any?) -> Any?))
            9 -> j8.c_2.a(i8.V_2.a, M5.b_2(null, argument as SummaryViewModel, 10), collector,
                source as Array<Flow<Any?>>)
            else -> {
                val flows = source as Array<Flow<Any?>>
                j8.c_2.a(FlowArrayFactory(flows, 2), M5.b_2(null, argument as SummaryListViewModel, 12), collector, flows)
            }
        }
    }
}
