/*
 * Turns chip clicks in the rule-condition editor into new RuleCondition values and hands them to
 * the editor's onValueChange callback. Neither class edits a condition in place; each click builds
 * a fresh condition from its kind and, for toggles, from the current set.
 */
package app.ui.badge

import app.calllog.CallTypeIn
import app.calllog.DayOfWeekIn
import app.calllog.IsInContacts
import app.calllog.RuleCondition
import app.calllog.SimSlotEquals

/**
 * Click of one chip of the "in contacts" / SIM slot rows of a rule condition: hands the condition
 * the chip stands for to [onValueChange] (kind 5 saved, 6 not saved, 7 SIM 1, 8 SIM 2).
 */
class CallbackLambda(private val kind: Int, private val onValueChange: (RuleCondition) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange(
            when (kind) {
                5 -> IsInContacts(true)
                6 -> IsInContacts(false)
                7 -> SimSlotEquals(0)
                else -> SimSlotEquals(1)
            }
        )
    }
}

/**
 * Click of one option chip of a call-type (kind 0) or weekday (kind 1) condition: removes [code]
 * from the set when [selected], else adds it, and hands the new condition to [onValueChange].
 */
class ToggleOptionCallback(
    private val condition: RuleCondition,
    private val onValueChange: (RuleCondition) -> Unit,
    private val selected: Boolean,
    private val code: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onValueChange(
            when (kind) {
                // Kind 0 expects a CallTypeIn and any other kind a DayOfWeekIn; the cast throws if
                // the condition does not match. With days {1, 3}, selected code 3 gives {1}, and
                // unselected code 5 gives {1, 3, 5}.
                0 -> {
                    val types = (condition as CallTypeIn).types
                    CallTypeIn(if (selected) types - code else types + code)
                }
                else -> {
                    val days = (condition as DayOfWeekIn).days
                    DayOfWeekIn(if (selected) days - code else days + code)
                }
            }
        )
    }
}
