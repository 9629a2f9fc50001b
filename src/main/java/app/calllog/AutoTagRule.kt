package app.calllog

import kotlinx.datetime.Instant as Timestamp

/**
 * A persisted auto-tag rule: WHEN all [conditions] match, THEN apply all
 * [actions].
 */
data class AutoTagRule(
    val id: Long,
    val name: String,
    val isActive: Boolean,
    val sortOrder: Int,
    val conditions: List<RuleCondition>,
    val actions: List<RuleAction>,
    val createdAt: Timestamp
)
