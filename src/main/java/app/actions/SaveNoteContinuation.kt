/*
 * Runs the save-note work as a suspendable state machine. invoke builds a fresh copy through
 * create and starts it at step 0. That step builds a Note for the view model's number and passes
 * it to the note repository, with this object as the continuation. If the repository suspends, the
 * suspension marker is returned and the machine later resumes at step 1 with the outcome. Any
 * failure in either step becomes a user-facing message in the view model's errorState, and the
 * machine always ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import app.calllog.Note
import kotlinx.datetime.Instant as Timestamp
import java.time.Clock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveNoteContinuation(
    private val viewModel: CallDetailViewModel,
    private val note: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * This is the resume point: 0 before the save starts and 1 once the repository call has been
     * made.
     */
    private var label: Int = 0

    private var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = SaveNoteContinuation(viewModel, note, completion as Continuation<Any?>)
        next.scope = value as CoroutineScope
        return next
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SaveNoteContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = runCatching {
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    // The id comes from the first history entry, so an empty history saves the
                    // note with a null call id.
                    val systemCallId = viewModel.uiState.value.history.firstOrNull()?.systemId
                    // The label is set before the call so that a resume after suspension lands in
                    // step 1 rather than starting a second save.
                    label = 1
                    val saveResult = (viewModel.noteRepository::saveNote as (Note, Continuation<Any?>) -> Any?)(
                        Note(
                            id = 0L,
                            normalizedNumber = viewModel.normalizedNumber,
                            callSystemId = systemCallId,
                            content = note.trim(),
                            createdAt = Timestamp(Clock.systemUTC().instant()),
                            updatedAt = Timestamp(Clock.systemUTC().instant()),
                        ),
                        this,
                    )
                    if (saveResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    saveResult
                }
                1 -> {
                    result.throwOnFailure()
                    result
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        if (outcome.isFailure) {
            viewModel.errorState.value = "We couldn't save that note. Please try again."
        }
        return Unit
    }
}
