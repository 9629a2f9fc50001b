/*
 * Draws one message template row of the templates screen through a composer the caller passes in.
 * templateRow emits the row through the local render helper, which calls the composable lambda
 * with that composer. The label sits above the body, and a delete button that calls the given
 * onDelete appears only for templates that are not built in.
 */
package app.templates.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.MessageTemplate
import theme.NeoTextColors

/** Rows of the templates screen (`settings/templates`). */
object TemplateRows {
    /**
     * One template: its label and text; a user template (not built in) has a delete button that
     * runs [onDelete]. Compiled form (composer, changed) for decompiled callers.
     */
    @JvmStatic
    fun templateRow(template: MessageTemplate, onDelete: Function0<*>, composer: Composer, changed: Int) =
        composer.render {
            // The text column takes the spare width, so the delete button stays at the end of the
            // row.
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(template.label, color = NeoTextColors.primary, style = MaterialTheme.typography.titleSmall)
                    Text(template.body, color = NeoTextColors.secondary, style = MaterialTheme.typography.bodyMedium)
                }
                if (!template.builtIn) {
                    // The call is wrapped in a lambda because onDelete is a Function0<*> whose
                    // result is dropped.
                    IconButton(onClick = { onDelete() }) {
                        Icon(Icons.Filled.Delete, contentDescription = "Delete template")
                    }
                }
            }
        }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
