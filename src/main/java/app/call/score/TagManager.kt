/*
 * Applies each of a rule's actions to one call, in the rule's action order, and reads the call's
 * current state from the DAOs so a repeat match does not redo work. Tags and boosts are written
 * directly; follow-ups go through ScoreCalculator, which sets the reminder and keeps one follow-up
 * per number.
 */
package app.call.score

import app.calllog.AutoTagRule
import app.calllog.Call
import app.calllog.RuleAction
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Carries out the actions of a matched auto-tag rule on a call: tags applied as "rule:<id>",
 * lead-score boosts in rule_score_boosts, bookmarks and follow-ups.
 */
class TagManager(
    private val tagDao: TagDao,
    private val callDao: CallDao,
    private val ruleScoreBoostDao: RuleScoreBoostDao,
    private val scoreCalculator: ScoreCalculator,
) {
    suspend fun applyActions(rule: AutoTagRule, call: Call) {
        // Every action of this run shares one timestamp.
        val now = System.currentTimeMillis()
        for (action in rule.actions) {
            when (action) {
                is RuleAction.ApplyTag -> {
                    // A tag already on the call keeps who applied it; a deleted tag is skipped.
                    if (action.tagId !in tagDao.tagIdsForCall(call.systemId) && tagDao.getById(action.tagId) != null) {
                        // The source string records which rule applied the tag, for example
                        // "rule:12".
                        tagDao.applyTag(CallTagCrossRef(call.systemId, action.tagId, now, "rule:${rule.id}"))
                    }
                }
                is RuleAction.LeadScoreBoost ->
                    ruleScoreBoostDao.upsert(RuleScoreBoostEntity(call.systemId, rule.id, action.delta, now))
                is RuleAction.AutoBookmark -> {
                    // A missing call gives null, not false, so nothing is bookmarked; the reason
                    // defaults to the rule's name.
                    if (callDao.getById(call.systemId)?.isBookmarked == false) {
                        callDao.setBookmarked(call.systemId, true, action.reason ?: rule.name, now)
                    }
                }
                is RuleAction.MarkFollowUp -> {
                    // A call that already has a follow-up date keeps it, but scheduling may still
                    // clear a pending follow-up on another call of the same number.
                    if (callDao.getById(call.systemId)?.followUpDate == null) {
                        val zone = TimeZone.currentSystemDefault()
                        // For example, hoursFromNow 24 sets the follow-up exactly one day after
                        // now; it is passed as local time with no floor.
                        val at = Instant.fromEpochMilliseconds(now) + action.hoursFromNow.hours
                        scoreCalculator.scheduleFollowUp(
                            call.systemId, call.normalizedNumber, at.toLocalDateTime(zone), zone, null,
                        )
                    }
                }
            }
        }
    }
}
