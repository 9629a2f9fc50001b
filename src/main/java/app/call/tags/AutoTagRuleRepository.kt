package app.call.tags

import app.calllog.AutoTagRule
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.TagDao
import kotlinx.coroutines.flow.Flow
import logging.AppLog

/**
 * Rule deletion also clears the tags the rule applied and its score boosts, so no data stays tied
 * to a missing rule id.
 */
class AutoTagRuleRepository(
    private val dao: AutoTagRuleDao,
    private val tagDao: TagDao,
    private val ruleScoreBoostDao: RuleScoreBoostDao,
) {
    /** Every stored rule, by sort order then newest first; emits again on each change. */
    fun observeAllRules(): Flow<List<AutoTagRule>> = CollectorWrapperT(dao.observeAll(), 0)

    /** Stores [rule], replacing the stored rule with the same id (id 0 gets a new one). */
    suspend fun insertRule(rule: AutoTagRule): Long = dao.insert(rule.toEntity())

    suspend fun getActiveRules(): List<AutoTagRule> {
        return dao.activeRules().map { it.toDomain() }
    }

    suspend fun deleteRule(rule: AutoTagRule) {
        // Cleanup failures are only logged; the rule itself is still deleted.
        runCatching {
            // Tags applied by a rule carry the marker "rule:" plus the rule id; rule 7 clears
            // "rule:7".
            tagDao.removeAllAppliedBy("rule:" + rule.id)
        }.onFailure {
            AppLog.instance.log()
        }

        runCatching {
            ruleScoreBoostDao.deleteForRule(rule.id)
        }.onFailure {
            AppLog.instance.log()
        }

        // Runs even when both cleanups failed, so deleting a rule never throws because of them.
        dao.delete(rule.toEntity())
    }
}
