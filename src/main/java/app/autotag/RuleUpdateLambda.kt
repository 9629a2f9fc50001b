/*
 * Coroutine body that deletes the given rule through the owner's repository. A failed delete is
 * discarded by runCatching, and the body finishes normally either way.
 */
package app.autotag

import app.calllog.AutoTagRule
import kotlinx.coroutines.CoroutineScope

class RuleUpdateLambda(
    private val outer: AutoTagRulesViewModel,
    private val rule: AutoTagRule,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching { outer.repository.deleteRule(rule) }
        Unit
    }
}
