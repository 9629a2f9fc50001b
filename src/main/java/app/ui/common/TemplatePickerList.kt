/*
 * Shows a titled, scrollable list of message templates, each as its label over a two-line preview
 * of its body. The tapped template is reported through onPick, and no selection is kept here.
 */
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calllog.MessageTemplate
import com.callvault.app.R
import theme.NeoColors

/** The template list of the bulk-message sheet: tapping a template picks it. */
@Composable
fun TemplatePickerList(templates: List<MessageTemplate>, onPick: (MessageTemplate) -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.bulk_blast_pick_template), style = MaterialTheme.typography.titleMedium, color = NeoColors.textPrimary)
        LazyColumn {
            // Items are keyed by template id, so ids must be unique within the list because
            // LazyColumn rejects duplicate keys. clickable comes before padding, so the whole
            // padded row is the tap target.
            items(templates, key = { it.id }) { template ->
                Column(Modifier.fillMaxWidth().clickable { onPick(template) }.padding(vertical = 12.dp)) {
                    Text(template.label, color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
                    // Long bodies are cut to two lines with an ellipsis.
                    Text(template.body, color = NeoColors.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                // A divider follows every template, the last one included.
                HorizontalDivider()
            }
        }
    }
}
