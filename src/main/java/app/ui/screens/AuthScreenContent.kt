/*
 * Renders the primary save button, labelled with the tag editor save string. A click runs a
 * TagSaveAction built from the tag fields, and the button is disabled while canSave is false.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.calllog.Tag
import com.callvault.app.R
import app.ui.compose.ButtonStyle
import app.tags.TagSaveAction
import app.ui.components.neo.NeoButtons as ActionButton

@Composable
fun AuthScreenContent(
    existingTag: Tag?,
    onSave: (Tag) -> Unit,
    tagName: MutableState<String>,
    colorState: MutableState<String>,
    emojiState: MutableState<String>,
    noteState: String,
    canSave: Boolean,
) {
    val title = stringResource(R.string.tag_editor_save)

    ActionButton.Render(
        text = title,
        onClick = remember(canSave, existingTag, tagName, noteState, colorState, emojiState, onSave) {
            // Rebuilt only when a remember key changes, so recompositions reuse the same click
            // handler.
            TagSaveAction(existingTag, onSave, tagName, colorState, emojiState, noteState, canSave)
        },
        style = ButtonStyle.Primary,
        enabled = canSave,
    )
}
