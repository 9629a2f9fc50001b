/*
 * Lays out one filter group: a label above chips that wrap onto a new line when a row is full,
 * spaced 8dp in both directions.
 */
package app.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.NeoColors

/** A titled group of option chips in the calls filter sheet. */
object FilterSections {
    /**
     * FlowRow is an experimental layout API, so this function needs the opt-in to use it.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun section(title: String, content: @Composable FlowRowScope.() -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = NeoColors.label, style = MaterialTheme.typography.labelLarge)
            // The caller's content runs in FlowRowScope, so each chip it emits becomes a direct
            // child of the FlowRow.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = content,
            )
        }
    }
}
