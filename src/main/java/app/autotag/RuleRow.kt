package app.autotag

import app.calllog.AutoTagRule

/**
 * Pairs a rule with how many existing calls it currently matches.
 */
data class RuleRow(val rule: AutoTagRule, val matchCount: Int)
