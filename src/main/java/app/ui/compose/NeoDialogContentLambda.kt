/*
 * Lays out a dialog's inside from three slots handed in as untyped function objects. Each slot is
 * cast to the composable shape it needs and arranged in a padded column. The object is itself a
 * (Composer, Int) function, so its holder invokes it with a Composer, and invoke then enters
 * composition through the file's private render helper.
 */
package app.ui.compose

import app.compose.util.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Inside of the dialog surface: the title slot, the content, then the actions row at the end. */
class NeoDialogContentLambda(
    val titleSlot: Function3<*, *, *, *>,
    val content: Function2<*, *, *>,
    val actionsSlot: Function3<*, *, *, *>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // 24dp of padding surrounds everything, with a 16dp gap between title and content and a
        // 24dp gap before the actions.
        composer.render {
            Column(Modifier.padding(24.dp)) {
                // The title slot is cast to a composable with a ColumnScope receiver and called
                // with this column as that receiver. A slot of any other shape fails the cast at
                // this point.
                titleSlot.asComposable<@Composable ColumnScope.() -> Unit>()(this)
                Spacer(Modifier.height(16.dp))
                (content as @Composable () -> Unit)()
                Spacer(Modifier.height(24.dp))
                // Actions are packed against the end edge with 8dp between them. A lone button
                // sits at the end, and further ones line up before it.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                    actionsSlot.asComposable<@Composable RowScope.() -> Unit>()(this)
                }
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Casts the lambda to (Composer, Int) -> Unit and calls it with this composer and 1, which is
    // how invoke above can run @Composable layout from a plain function.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
