/*
 * Draws the rule editor's field labels in the secondary text colour, with Label as an entry point
 * that takes an explicit composer.
 */
@file:JvmName("FieldLabels")

package app.autotag

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme.NeoColors

/** A small field label of the rule editor, above a field or a row of chips. */
@Composable
fun FieldLabel(text: String) {
    Text(text = text, color = NeoColors.textSecondary, style = MaterialTheme.typography.labelMedium)
}

/** [FieldLabel] in the argument order of the decompiled Java caller (composer, changed, text). */
fun Label(composer: Composer, changed: Int, text: String) {
    // Wrapping FieldLabel in a composable lambda lets it be called with the given composer,
    // drawing into that caller's composition.
    val content: @Composable () -> Unit = { FieldLabel(text) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
