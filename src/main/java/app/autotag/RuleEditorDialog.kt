/*
 * Renders one auto-tag rule row as a card, passing RuleCard callbacks that each launch view-model
 * work or hand the rule's id out.
 */
package app.autotag

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.startup.RuleCard
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * One rule of the auto-tag rules list as a card wired to [viewModel] (active switch, move up and
 * down, clone, delete); its edit button hands the rule's id to [onClose], which opens the editor.
 */
@Composable
fun RuleEditorDialog(rule: RuleRow, viewModel: AutoTagRulesViewModel, onClose: (Any?) -> Any?) {
    // Every callback captures this rule as it was when the row was composed.
    val r = rule.rule
    Card(modifier = Modifier.fillMaxWidth()) {
        // Toggle, move, delete and clone each launch in viewModelScope, so they carry on after
        // this card leaves composition; a move passes -1 for up and 1 for down.
        RuleCard(
            row = rule,
            onToggle = { active: Boolean -> viewModel.viewModelScope.launch { InsertRuleWithFlagLambda(viewModel, r, active)(this) } },
            onMoveUp = { viewModel.viewModelScope.launch { InsertRuleLambda(r, -1, viewModel)(this) } },
            onMoveDown = { viewModel.viewModelScope.launch { InsertRuleLambda(r, 1, viewModel)(this) } },
            onDelete = { viewModel.viewModelScope.launch { RuleUpdateLambda(viewModel, r)(this) } },
            onEdit = { onClose(r.id) },
            // The copy is a new rule (id 0) after the original, with the same conditions and actions.
            onClone = {
                viewModel.viewModelScope.launch {
                    // A failing insert is swallowed by runCatching, and nothing is reported from
                    // here.
                    runCatching { viewModel.repository.insertRule(r.copy(id = 0L, name = r.name + " (copy)", sortOrder = r.sortOrder + 1, createdAt = Clock.System.now())) }
                }
            },
        )
    }
}
