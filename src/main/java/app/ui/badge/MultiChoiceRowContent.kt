package app.ui.badge

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seldeTia.app.domain.model.RuleCondition

/**
 * Renders one toggle chip per option; kind 0 reads codes from CallTypeIn.types, any other kind
 * from DayOfWeekIn.days.
 */
class MultiChoiceRowContent(
    private val options: List<Pair<Int, String>>,
    private val condition: RuleCondition,
    private val onValueChange: (Int) -> Unit,
    private val kind: Int
) : Function1<FlowRowScope, Unit> {
    @Composable
    override fun invoke(FlowRowScope: FlowRowScope) {
        when (kind) {
            0 -> for ((code, label) in options) {
                val selected = code in (condition as RuleCondition.CallTypeIn).types
                ContactTextField(
                    label = label,
                    selected = selected,
                    onClick = remember(condition, selected, code, onValueChange) {
                        // The last argument tells the callback which condition kind it is
                        // toggling.
                        ToggleOptionCallback(condition, onValueChange, selected, code, 0)
                    }
                )
            }

            else -> for ((code, label) in options) {
                val selected = code in (condition as RuleCondition.DayOfWeekIn).days
                ContactTextField(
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
