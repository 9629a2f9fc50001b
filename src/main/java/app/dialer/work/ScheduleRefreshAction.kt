/*
 * Runs one sync step for a timestamp, either through the sync logic's handler or directly on the
 * calling coroutine. The timestamp is first adjusted by TimingHelper using a mode chosen by the
 * sync direction.
 */
package app.dialer.work

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScheduleRefreshAction(
    private val owner: SyncOwner,
    private val timestamp: Long,
) {
    suspend fun run() {
        val logic = owner.syncLogic
        val direction = logic.direction
        val selectedTimeStamp = timestamp
        // Horizontal direction uses mode 1 and any other direction uses mode 2, with both float
        // arguments at 0.
        val adjusted = if (direction == SyncDirection.Horizontal) {
            TimingHelper.adjust(selectedTimeStamp, 0f, 0f, 1)
        } else {
            TimingHelper.adjust(selectedTimeStamp, 0f, 0f, 2)
        }

        // This step has no continuation and is only used when the handler dispatches it.
        val syncStepContinuation = SyncStep(logic, null)

        val handler = logic.handler
        if (handler != null) {
            // The handler is used only when the state can move forward or backward.
            if (logic.state.canMoveForward() || logic.state.canMoveBackward()) {
                handler.dispatch(adjusted, syncStepContinuation)
            } else {
                // No handler applies: run the step directly on this coroutine.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    val continuation = SyncStep(logic, cont)

                    // The adjusted value is set before invokeSuspend runs, and its result is
                    // returned to suspendCoroutineUninterceptedOrReturn, which suspends only if
                    // the step reports suspension.
                    continuation.amount = adjusted
                    continuation.invokeSuspend(Unit)
                }
            }
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val continuation = SyncStep(logic, cont)

                continuation.amount = adjusted
                continuation.invokeSuspend(Unit)
            }
        }
    }
}
