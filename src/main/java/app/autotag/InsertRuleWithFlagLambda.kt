/*
 * Coroutine body that stores a copy of the rule with isActive set to enabled through the owner's
 * repository. Any failure is dropped by runCatching, and nothing is logged or shown.
 */
package app.autotag

import app.calllog.AutoTagRule
import kotlinx.coroutines.CoroutineScope

class InsertRuleWithFlagLambda(
    private val owner: AutoTagRulesViewModel,
    private val rule: AutoTagRule,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val enabled = enabled
        val rule = rule
        val outer = owner
        runCatching {
            val entity = rule.copy(isActive = enabled)
            outer.repository.insertRule(entity)
        }
    }
}
