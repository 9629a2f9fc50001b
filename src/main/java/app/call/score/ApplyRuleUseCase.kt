/*
 * Matches auto-tag rules against calls. On import it hands each matching pair to TagManager to
 * carry out the rule's actions, and for the preview it collects the matches instead. Both paths go
 * through matches, which caches per-number facts (call count, contact state, tag ids) in a map
 * owned by one run, so each number is looked up once unless a rule has just changed its tags.
 * ScoreRuleStore evaluates the conditions themselves.
 */
package app.call.score

import app.call.tags.AutoTagRuleRepository
import domain.ContactSource
import app.calllog.AutoTagRule
import app.calllog.Call
import app.mappers.TagMapper
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.TagDao
import kotlinx.coroutines.flow.first

/**
 * The auto-tag rule engine: runs the active rules over newly imported calls, and counts or lists
 * the calls a rule matches (rules list, editor preview).
 */
class ApplyRuleUseCase(
    private val autoTagRuleRepository: AutoTagRuleRepository,
    private val scoreRuleStore: ScoreRuleStore,
    private val tagManager: TagManager,
    private val tagDao: TagDao,
    private val callDao: CallDao,
    private val contactSource: ContactSource,
) {
    /** What the conditions need to know about a number. */
    private class NumberFacts(val totalCalls: Int, val isInContacts: Boolean, val tagIds: Set<Long>)

    /** Applies every active rule to each of [calls]; returns how many rule matches were applied. */
    suspend fun applyActiveRules(calls: List<Call>): Int {
        val rules = autoTagRuleRepository.getActiveRules()
        /**
         * With no active rules there are no fact lookups and the result is 0.
         */
        if (rules.isEmpty()) return 0
        val facts = HashMap<String, NumberFacts>()
        var applied = 0
        for (call in calls) {
            for (rule in rules) {
                if (matches(rule, call, facts)) {
                    tagManager.applyActions(rule, call)
                    // Tags just applied count for the next rules' tag conditions.
                    facts.remove(call.normalizedNumber)
                    // This counts matches, not calls: one call matched by three rules adds 3.
                    applied++
                }
            }
        }
        return applied
    }

    /** Number of stored calls [rule] matches, counting up to [limit]. */
    suspend fun countMatches(rule: AutoTagRule, limit: Int): Int = findPreviewMatches(rule, limit).size

    /** The newest stored calls [rule] matches, at most [limit]. */
    suspend fun findPreviewMatches(rule: AutoTagRule, limit: Int): List<Call> {
        val matches = ArrayList<Call>()
        // A rule with no conditions never matches, so it returns at once without scanning the
        // table.
        if (limit <= 0 || rule.conditions.isEmpty()) return matches
        val facts = HashMap<String, NumberFacts>()
        // Scans the stored calls in the order callDao.getAll returns them, skipping soft-deleted
        // ones, and stops once limit matches are found.
        for (entity in callDao.getAll()) {
            if (entity.deletedAt != null) continue
            val call = TagMapper.toCall(entity)
            if (matches(rule, call, facts)) {
                matches += call
                if (matches.size >= limit) break
            }
        }
        return matches
    }

    private suspend fun matches(rule: AutoTagRule, call: Call, cache: MutableMap<String, NumberFacts>): Boolean {
        val number = call.normalizedNumber
        val facts = cache[number] ?: run {
            val meta = contactSource.findByNumber(number)
            // Stored contact metadata comes first. Without it, the count is the number's
            // non-deleted calls and the number counts as not in contacts.
            NumberFacts(
                totalCalls = meta?.totalCalls ?: callDao.getForNumber(number).count { it.deletedAt == null },
                isInContacts = meta?.isInSystemContacts ?: false,
                tagIds = tagDao.observeTagIdsForNumber(number).first().toSet(),
            )
        }.also { cache[number] = it }
        return scoreRuleStore.matches(rule.conditions, call, facts.totalCalls, facts.isInContacts, facts.tagIds)
    }
}
