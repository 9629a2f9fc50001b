/*
 * Coroutine body that recounts matches for each active rule, passing 200, and swaps the whole
 * id-to-count map into the owner's state in one assignment. If any lookup fails, the previous map
 * stays and the failure is logged.
 */
package app.autotag

import logging.AppLog as ErrorReporterHolder
import kotlinx.coroutines.CoroutineScope

class MatchCountLambda(
    private val outer: AutoTagRulesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            val rules = outer.repository.getActiveRules().map { rule ->
                val ruleId = rule.id
                val count = outer.applyUseCase.countMatches(rule, 200)
                ruleId to count
            }.toMap()
            outer.state.value = rules
        }.onFailure {
            ErrorReporterHolder.get().logDebug()
        }
    }
}
