/*
 * Coroutine body that stores a copy of the rule with its sort order shifted by index through the
 * owner's repository. For example, sortOrder 2 with index -5 gives -3, which is raised to 0. Any
 * failure is dropped by runCatching.
 */
package app.autotag

import app.calllog.AutoTagRule
import kotlinx.coroutines.CoroutineScope

class InsertRuleLambda(
    private val rule: AutoTagRule,
    private val index: Int,
    private val owner: AutoTagRulesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val rule = rule
        val index = index
        // The shifted sort order never goes below zero.
        val sortOrder = (rule.sortOrder + index).coerceAtLeast(0)
        val outer = owner
        runCatching {
            val reOrdered = rule.copy(sortOrder = sortOrder)
            outer.repository.insertRule(reOrdered)
        }
    }
}
