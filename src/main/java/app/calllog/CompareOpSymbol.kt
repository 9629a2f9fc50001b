/*
 * Maps each comparison operator to its one-character symbol; the when covers both operators, so it
 * needs no else branch.
 */
package app.calllog

/** The symbol shown before a duration comparison's name in the rule editor's dropdown. */
fun statusIcon(op: RuleCondition.CompareOp): String = when (op) {
    RuleCondition.CompareOp.GreaterThan -> ">"
    RuleCondition.CompareOp.LessThan -> "<"
}
