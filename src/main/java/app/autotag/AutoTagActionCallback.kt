/*
 * Deletes one condition or action of the rule draft by index, through the view model's state
 * update.
 */
package app.autotag

/**
 * Remove callback of one row of the rule editor (app.ui.screens.ScreenContentLambda variant 1):
 * kind 0 drops the condition at [index] of the draft, kind 1 the action at [index].
 */
class AutoTagActionCallback(
    private val viewModel: AutoTagRuleEditViewModel,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind but 0 takes the action branch; [a, b, c] without index 1 gives [a, c], and an
        // index past the end removes nothing.
        if (kind == 0) {
            viewModel.updateState { draft -> draft.copy(conditions = draft.conditions.filterIndexed { i, _ -> i != index }) }
        } else {
            viewModel.updateState { draft -> draft.copy(actions = draft.actions.filterIndexed { i, _ -> i != index }) }
        }
    }
}
