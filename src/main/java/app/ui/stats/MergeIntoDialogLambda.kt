package app.ui.stats

import S6.ActionButton
import app.ui.compose.ButtonStyle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import la.StringResources

/** Item 0 is a full-width stats button; any other index is the cancel button of the merge dialog. */
internal class MergeIntoDialogLambda(
    private val index: Int,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Only index 0 gets the stats button; every other value, negative ones included, renders
        // cancel.
        when (index) {
            0 -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                // The same callback serves as the click action for both branches.
                T.l2_2.b(content, Modifier.fillMaxWidth(), content = StatsComposableSingletons.statsLambda7)
            }
            else -> ActionButton(
                text = StringResources.stringOf(R.string.tag_editor_cancel),
                onClick = content,
                style = ButtonStyle.Tertiary,
            )
        }
    }
}
