package labels

import app.calllog.RuleCondition
import app.calllog.statusIcon

/** Texts of the rule editor's duration-comparison dropdown. */
object ActionButton {
    /** The selected comparison as shown on the dropdown: its symbol, then its name (e.g. "> GreaterThan"). */
    fun label(op: RuleCondition.CompareOp): String = "${statusIcon(op)}  ${op.name}"
}
