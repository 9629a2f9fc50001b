package app.autotag

import app.calllog.RuleAction
import app.calllog.RuleCondition
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant as Timestamp

/**
 * The rule being edited, field by field as in [app.calllog.AutoTagRule]; an id of 0 is a rule not
 * yet stored.
 */
data class RuleDraft(
    val ruleId: Long = 0L,
    val name: String = "",
    val isActive: Boolean = true,
    val sortOrder: Int = 0,
    val conditions: List<RuleCondition> = emptyList(),
    val actions: List<RuleAction> = emptyList(),
    val createdAt: Timestamp = Clock.System.now(),
)
