package app.ui.badge

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seldeTia.app.domain.model.RuleCondition
import app.calllog.CallbackLambda

/**
 * Renders a pair of chips for one rule condition; kind 0 expects RuleCondition.IsInContacts and
 * any other kind expects RuleCondition.SimSlotEquals, otherwise the cast throws.
 */
class ContactsAndSimSlotRowContent(
    private val kind: Int,
    private val condition: RuleCondition,
    private val onValueChange: (Int) -> Unit
) : Function1<FlowRowScope, Unit> {
    @Composable
    override fun invoke(FlowRowScope: FlowRowScope) {
        when (kind) {
            0 -> {
                // Smart-casts condition for the rest of this branch; a mismatched condition throws
                // ClassCastException here.
                condition as RuleCondition.IsInContacts
                ContactTextField(
                    label = "Saved",
                    selected = condition.inContacts,
                    onClick = remember(onValueChange) { CallbackLambda(5, onValueChange) }
                )
                // Exactly one of the two chips is selected, since they show inContacts and its
                // negation.
                val selected2 = !condition.inContacts
                ContactTextField(
                    label = "Not saved",
                    selected = selected2,
                    onClick = remember(onValueChange) { CallbackLambda(6, onValueChange) }
                )
            }

            else -> {
                condition as RuleCondition.SimSlotEquals
                ContactTextField(
                    label = "SIM 1",
                    selected = condition.slot == 0,
                    onClick = remember(onValueChange) { CallbackLambda(7, onValueChange) }
                )
                val selected2 = condition.slot == 1
                ContactTextField(
                    label = "SIM 2",
                    selected = selected2,
                    onClick = remember(onValueChange) { CallbackLambda(8, onValueChange) }
                )
            }
        }
    }
}
