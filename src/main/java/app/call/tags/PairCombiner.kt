/*
 * Merges two call lists so that pending follow-ups come first, followed by the recent calls that
 * have a followUpAt set.
 */
package app.call.tags

import app.calllog.Call
import kotlin.coroutines.Continuation

/**
 * Combine step for the follow-up list: the pending follow-ups, then every recent call that carries
 * a follow-up (done ones included), each call once. [arity] and [completion] are the lambda shape
 * the providers build it with; [mode] 1 is the only step.
 */
class PairCombiner(
    arity: Int,
    completion: Continuation<*>?,
    mode: Int,
) : suspend (List<Call>, List<Call>) -> List<Call> {
    /**
     * distinctBy keeps the first occurrence, so a call found in both lists stays where it sits in
     * pending. Example: pending [A] and recent [B without a follow-up, A] give [A].
     */
    override suspend fun invoke(pending: List<Call>, recent: List<Call>): List<Call> =
        (pending + recent.filter { it.followUpAt != null }).distinctBy { it.systemId }
}
