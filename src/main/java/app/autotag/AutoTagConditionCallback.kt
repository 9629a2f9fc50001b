/*
 * Writes one edited condition or action back into the rule draft by index, through the view
 * model's state update.
 */
package app.autotag

import app.calllog.RuleAction
import app.calllog.RuleCondition

/**
 * Change callback of one row of the rule editor (app.ui.screens.ScreenContentLambda variant 1):
 * kind 0 puts the edited condition at [index] of the draft's conditions, kind 1 the edited action
 * at [index] of its actions.
 */
class AutoTagConditionCallback(
    private val viewModel: AutoTagRuleEditViewModel,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // The cast runs only for the matching index, so an index past the end leaves the list
            // unchanged, while a wrongly typed value throws ClassCastException.
            viewModel.updateState { draft ->
                draft.copy(conditions = draft.conditions.mapIndexed { i, c -> if (i == index) value as RuleCondition else c })
            }
        } else {
            viewModel.updateState { draft ->
                draft.copy(actions = draft.actions.mapIndexed { i, a -> if (i == index) value as RuleAction else a })
            }
        }
    }
}
