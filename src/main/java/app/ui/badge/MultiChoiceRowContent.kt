/*
 * Renders one chip per (code, label) option, in list order, for a multi-choice rule condition.
 * When kind is 0 the chosen codes come from CallTypeIn.types; any other kind reads
 * DayOfWeekIn.days. A chip is selected when its code is in that collection. Clicks go to a
 * ToggleOptionCallback built from the condition, the current selection, the code and the branch
 * marker 0 or 1.
 */
package app.ui.badge

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.calllog.CallTypeIn
import app.calllog.DayOfWeekIn
import app.calllog.RuleCondition
import app.ui.components.neo.NeoChip

@OptIn(ExperimentalLayoutApi::class)
class MultiChoiceRowContent(
    private val options: List<Pair<Int, String>>,
    private val condition: RuleCondition,
    private val onValueChange: (RuleCondition) -> Unit,
    private val kind: Int
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(FlowRowScope: FlowRowScope, composer: Composer, changed: Int) = composer.render {
        when (kind) {
            0 -> for ((code, label) in options) {
                // The cast runs inside the loop, so an empty options list shows no chips and never
                // throws on a mismatched condition.
                val selected = code in (condition as CallTypeIn).types
                NeoChip(
                    label = label,
                    selected = selected,
                    onClick = remember(condition, selected, code, onValueChange) {
                        ToggleOptionCallback(condition, onValueChange, selected, code, 0)
                    }
                )
            }

            else -> for ((code, label) in options) {
                val selected = code in (condition as DayOfWeekIn).days
                NeoChip(
                    label = label,
                    selected = selected,
                    onClick = remember(condition, selected, code, onValueChange) {
                        ToggleOptionCallback(condition, onValueChange, selected, code, 1)
                    }
                )
            }
        }
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
