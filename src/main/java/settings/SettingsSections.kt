/*
 * Draws one titled group of the settings list: a title in the primary colour, then a full-width
 * card that holds the caller's rows.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Section blocks of the settings list. */
object SettingsSections {
    /** A titled group of settings rows: the [title] above a card holding [content]. */
    @Composable
    fun Section(title: String, content: @Composable () -> Unit) {
        // The 8dp top and bottom padding add up to 16dp between two stacked sections.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The title sits 8dp above its card and uses titleSmall in the primary colour.
            Text(
                title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall,
            )
            // The card fills the section's width, less the 16dp side padding, and adds no padding
            // of its own, so the rows set their own insets.
            Card(Modifier.fillMaxWidth()) {
                content()
            }
        }
    }
}
