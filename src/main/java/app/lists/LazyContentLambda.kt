/*
 * Supplies LazyColumn content for several screens from one class. The constructor stores a kind
 * code and two untyped arguments, and invoke casts them to the types that kind needs before adding
 * one keyed item per entry. Article cards open a docs route, picker rows hand their template to a
 * callback, and template-screen rows edit, move or delete user templates through TagPickerState.
 */
package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.calllog.MessageTemplate
import app.content.ArticleMeta
import app.ui.compose.ComposeLambda2
import app.ui.screens.TagPickerState
import theme.NeoTextColors

/**
 * Lazy-list content of several screens, chosen by [kind]: 6 docs list (articles of [first], a
 * State, open `docs/{id}` through the NavHostController [second]); 9 bulk-blast template picker
 * (templates [first], [second] picks one); 16 templates screen (State of templates [first],
 * [second] the TagPickerState that deletes user templates).
 */
class LazyContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (LazyListScope) -> Unit {
    /**
     * Each branch casts first and second without checks, so callers must pass the types that their
     * kind expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            6 -> {
                val articles = (first as State<*>).value as List<ArticleMeta>
                val nav = second as NavHostController
                // Items are keyed by id, so ids must be unique within the list, and a card keeps
                // its identity when the list reorders. A tap navigates to docs/ followed by that
                // id.
                scope.items(articles, key = { it.id }) { meta ->
                    Card(modifier = Modifier.fillMaxWidth().clickable { nav.navigate("docs/${meta.id}") }) {
                        (ComposeLambda2(meta, 6) as @Composable () -> Unit)()
                    }
                }
            }

            9 -> {
                // Unlike the other two branches, the picker receives a plain list rather than a
                // State.
                val templates = first as List<MessageTemplate>
                val onPick = second as (MessageTemplate) -> Unit
                scope.items(templates, key = { it.id }) { template ->
                    Column(modifier = Modifier.fillMaxWidth().clickable { onPick(template) }.padding(vertical = 12.dp)) {
                        Text(template.label, color = NeoTextColors.primary, style = MaterialTheme.typography.titleSmall)
                        // The body is limited to two lines here, while the templates screen shows
                        // it in full.
                        Text(template.body, color = NeoTextColors.secondary, style = MaterialTheme.typography.bodySmall, maxLines = 2)
                    }
                }
            }

            else -> {
                // Every kind other than 6 and 9 takes this branch, reading the templates from a
                // State and the actions from TagPickerState.
                val templates = (first as State<*>).value as List<MessageTemplate>
                val viewModel = second as TagPickerState
                scope.items(templates, key = { it.id }) { template ->
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Tapping a user template opens its editor.
                            Column(modifier = Modifier.weight(1f).clickable(enabled = !template.builtIn) { viewModel.editing.value = template }) {
                                Text(template.label, color = NeoTextColors.primary, style = MaterialTheme.typography.titleSmall)
                                Text(template.body, color = NeoTextColors.secondary, style = MaterialTheme.typography.bodyMedium)
                            }
                            // Built-in templates get neither the editor tap nor the move and
                            // delete buttons, so only user templates can be changed.
                            if (!template.builtIn) {
                                // Moves pass the template id with a direction: -1 for up and 1 for
                                // down.
                                IconButton(onClick = { viewModel.move(template.id, -1) }) {
                                    Icon(Icons.Filled.ArrowUpward, contentDescription = "Move up")
                                }
                                IconButton(onClick = { viewModel.move(template.id, 1) }) {
                                    Icon(Icons.Filled.ArrowDownward, contentDescription = "Move down")
                                }
                                // Deletion is by id and happens on a single tap, without
                                // confirmation.
                                IconButton(onClick = { viewModel.delete(template.id) }) {
                                    Icon(Icons.Filled.Delete, contentDescription = "Delete template")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
