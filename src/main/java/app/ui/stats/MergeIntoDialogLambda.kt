/*
 * Renders one of two buttons for the stats screen, chosen by the index fixed at construction. Both
 * buttons call the same content callback when clicked.
 */
package app.ui.stats

import app.compose.util.asComposable
import app.ui.components.neo.NeoButtons.Render as ActionButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.ui.res.stringResource
import app.ui.compose.ButtonStyle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callvault.app.R

/** Item 0 is a full-width stats button; any other index is the cancel button of the merge dialog. */
internal class MergeIntoDialogLambda(
    private val index: Int,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Index 0 gives the stats button; every other value, negatives included, falls through to
        // the cancel button.
        when (index) {
            // The box fills the width with 16dp padding and centres the button inside it.
            0 -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                // The content callback is the click handler, and the label comes from statsLambda7
                // cast to a RowScope composable.
                Button(content, Modifier.fillMaxWidth(), content = StatsComposableSingletons.statsLambda7.asComposable<@Composable RowScope.() -> Unit>())
            }
            else -> ActionButton(
                text = stringResource(R.string.tag_editor_cancel),
                onClick = content,
                style = ButtonStyle.Tertiary,
            )
        }
    }
}
