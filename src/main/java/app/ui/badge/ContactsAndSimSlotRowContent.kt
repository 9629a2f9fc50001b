/*
 * Renders a pair of selectable chips for one rule condition as flow-row content, written as a
 * plain Function3 over the row scope, composer and change flags. When kind is 0 it shows
 * saved/not-saved chips for an IsInContacts condition; any other kind shows two SIM chips for a
 * SimSlotEquals condition. Each click goes to a remembered CallbackLambda built from a fixed
 * number and onValueChange.
 */
package app.ui.badge

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.calllog.IsInContacts
import app.calllog.RuleCondition
import app.calllog.SimSlotEquals
import app.ui.components.neo.NeoChip

@OptIn(ExperimentalLayoutApi::class)
class ContactsAndSimSlotRowContent(
    private val kind: Int,
    private val condition: RuleCondition,
    private val onValueChange: (RuleCondition) -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(FlowRowScope: FlowRowScope, composer: Composer, changed: Int) = composer.render {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind is 0 but the condition is another type; after
                // it, condition is smart-cast so expected can be read.
                condition as IsInContacts
                NeoChip(
                    label = "Saved",
                    selected = condition.expected,
                    onClick = remember(onValueChange) { CallbackLambda(5, onValueChange) }
                )
                // Both chips come from the same flag, so exactly one of them is selected.
                val selected2 = !condition.expected
                NeoChip(
                    label = "Not saved",
                    selected = selected2,
                    onClick = remember(onValueChange) { CallbackLambda(6, onValueChange) }
                )
            }

            else -> {
                condition as SimSlotEquals
                NeoChip(
                    label = "SIM 1",
                    selected = condition.slot == 0,
                    onClick = remember(onValueChange) { CallbackLambda(7, onValueChange) }
                )
                val selected2 = condition.slot == 1
                NeoChip(
                    label = "SIM 2",
                    selected = selected2,
                    onClick = remember(onValueChange) { CallbackLambda(8, onValueChange) }
                )
            }
        }
    }
}

/**
 * Calls the composable lambda directly with this composer, passing 1 as changed instead of the
 * caller's flags.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
