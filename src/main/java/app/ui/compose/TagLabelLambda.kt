/*
 * Gives a dropdown entry a plain function object taking row scope, composer and change flags. When
 * invoked, it builds the label text and composes one Text through the file's render helper.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calllog.Tag

/** Label of one tag dropdown entry: the tag's emoji (when it has one) before [label]. */
class TagLabelLambda(val kind: Int, val tag: Tag, val label: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // A null or empty emoji leaves just the label; otherwise the emoji and the label are
        // joined by one space, so label "Work" shows the emoji, a space, then "Work".
        val text = if (tag.emoji.isNullOrEmpty()) label else "${tag.emoji} $label"
        composer.render { Text(text) }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls content directly with this composer and a changed value of 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
