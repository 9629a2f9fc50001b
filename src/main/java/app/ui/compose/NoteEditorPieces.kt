/*
 * Supplies the note editor's template section: mode toggle chips, a chip row of templates, and a
 * text area that shows either an editor or a markdown preview. State lives in MutableState objects
 * owned by the caller. These functions read and write those objects directly, so the caller
 * recomposes on every change without extra callbacks.
 */
package app.ui.compose

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.http.response.MarkdownText
import app.ui.components.neo.NeoChip
import com.callvault.app.R
import theme.NeoColors
import theme.NeoTextColors

/*
 * Pieces of the note editor's template section (ComposeLambda kind 4).
 */

/** One of the Edit / Preview toggles; [enabled] marks the mode that is currently on. */
@Composable
fun TextToggle(text: String, enabled: Boolean, onClick: () -> Unit) {
    // This is just a chip whose selected look follows enabled; the caller decides what a click
    // switches.
    NeoChip(label = text, selected = enabled, onClick = onClick)
}

/** A chip per template in [items]; tapping one puts its text into [selection]. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TemplateChips(items: List<String>, selection: MutableState<String>) {
    // Selection is compared by text, so duplicate strings in items light up together. A tap writes
    // the template string into selection, replacing its previous value.
    for (template in items) {
        NeoChip(label = template, selected = selection.value == template, onClick = { selection.value = template })
    }
}

/** The note text of [text]: rendered as markdown while [showPreview] is on, else editable. */
@Composable
fun NoteEditorPreview(text: MutableState<String>, showPreview: MutableState<Boolean>) {
    // Both modes share this modifier, so switching between preview and editing keeps the same
    // 120dp minimum height and padding.
    val modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(12.dp)
    if (showPreview.value) {
        // The preview is read-only. Edits happen only in the editor branch below.
        MarkdownText(text.value, modifier)
    } else {
        // onValueChange writes straight into text, so the preview shows the latest edit as soon as
        // it is toggled on. The placeholder is drawn under the input only while the text is empty.
        BasicTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = modifier,
            textStyle = LocalTextStyle.current.copy(color = NeoTextColors.primary),
            cursorBrush = SolidColor(NeoColors.cursor),
            decorationBox = { inner ->
                if (text.value.isEmpty()) Text(stringResource(R.string.note_editor_placeholder), color = NeoColors.hintText)
                inner()
            },
        )
    }
}
