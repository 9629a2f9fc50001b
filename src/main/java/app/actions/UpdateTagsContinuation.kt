/*
 * Runs the tag update as a suspendable state machine for the call detail view model. invoke builds
 * a fresh copy through create and starts it at step 0. That step passes the view model's number,
 * the chosen tag ids and the string "user" to the tag repository, with this object as the
 * continuation. A suspension marker is passed back up, and on resume step 1 rethrows any failure.
 * Errors from either step end in a user-facing errorState message, and the result is always Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class UpdateTagsContinuation(
    private val viewModel: CallDetailViewModel,
    private val tags: Set<Long>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    private var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = UpdateTagsContinuation(viewModel, tags, completion as Continuation<Any?>)
        next.scope = value as CoroutineScope
        return next
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as UpdateTagsContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = runCatching {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The label is advanced before the repository call so a resume continues at
                    // step 1 instead of repeating the update.
                    label = 1
                    val updateResult = (viewModel.tagRepository::updateNumberTags as (String, Set<Long>, String, Continuation<Any?>) -> Any?)(
                        viewModel.normalizedNumber,
                        tags,
                        "user",
                        this,
                    )
                    if (updateResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    updateResult
                }
                1 -> {
                    result.throwOnFailure()
                    result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (outcome.isFailure) {
            viewModel.errorState.value = "We couldn't update tags."
        }
        return Unit
    }
}
