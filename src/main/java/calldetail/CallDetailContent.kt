/*
 * Builds the call-detail screen's share action and its scrolling body. CallDetailContent lays out
 * a keyed LazyColumn. Its fixed items come from shared item lambdas chosen by a kind number, with
 * one row per note between the tags and follow-up items. The content only raises the MutableState
 * flags it is given; the caller owns them and shows the sheets, pickers, editor and confirm
 * dialogs. NoteRow is the per-note item.
 */
package calldetail

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.CallDetailComposables
import app.actions.CallDetailItemLambda
import app.actions.CallDetailUiState
import app.actions.CallDetailViewModel
import app.actions.ScreenItemLambda
import app.calllog.Note
import app.ui.screens.ItemContentLambda
import com.callvault.app.R

/** The call-detail header's action (la/StringResources.kt CallDetailScreen): share the number. */
@Composable
fun CallDetailActions(uiState: State<CallDetailUiState>, context: Context) {
    // uiState is read when the button is clicked, so the current number is shared. The null
    // chooser title leaves the system's default heading.
    TextButton(onClick = {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, uiState.value.normalizedNumber)
        context.startActivity(Intent.createChooser(share, null))
    }) { Text(stringResource(R.string.detail_share)) }
}

/**
 * The call-detail list under la/StringResources.kt's header (its own compiled body,
 * app/actions/ScreenContentLambda.kt variant 0, is left out): the decompiled items hero, actions,
 * stats, tags, the notes (edit/delete raise [editingNote]/[showNoteEditor] and [noteToDelete]),
 * follow-up, history and manage, each handed the screen's flag it raises.
 */
@Composable
fun CallDetailContent(
    uiState: State<CallDetailUiState>,
    viewModel: CallDetailViewModel,
    showSummarySheet: MutableState<Boolean>,
    showTagPicker: MutableState<Boolean>,
    editingNote: MutableState<Note?>,
    showNoteEditor: MutableState<Boolean>,
    noteToDelete: MutableState<Note?>,
    showFollowUpPicker: MutableState<Boolean>,
    showDeleteConfirm: MutableState<Boolean>,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        // The kind number picks which item the shared lambda draws. Here 0, 1 and 2 pair the hero,
        // tags and follow-up items with the flag each one opens.
        item(key = "hero") { CallDetailItemLambda(0, viewModel, uiState, showSummarySheet)(this) }
        // Display-only items pass the lambda object itself as content, cast to the item-scope
        // composable type.
        item(key = "actions", content = ItemContentLambda(uiState, 1) as @Composable LazyItemScope.() -> Unit)
        item(key = "stats", content = ItemContentLambda(uiState, 2) as @Composable LazyItemScope.() -> Unit)
        item(key = "tags") { CallDetailItemLambda(1, viewModel, uiState, showTagPicker)(this) }
        // The note- prefix keeps note keys apart from the fixed item keys. Note ids must be unique
        // within the list, because LazyColumn rejects duplicate keys.
        items(uiState.value.notes, key = { "note-" + it.id }) { note -> NoteRow(note, editingNote, showNoteEditor, noteToDelete) }
        item(key = "followup") { CallDetailItemLambda(2, viewModel, uiState, showFollowUpPicker)(this) }
        item(key = "history", content = ItemContentLambda(uiState, 3) as @Composable LazyItemScope.() -> Unit)
        // The manage item gets the editing note and editor flag as untyped states, plus the
        // delete-confirm flag it raises.
        item(key = "manage") {
            @Suppress("UNCHECKED_CAST")
            ScreenItemLambda(0, editingNote as MutableState<Any?>, showNoteEditor as MutableState<Any?>, showDeleteConfirm)(this)
        }
        item(key = "footer", content = CallDetailComposables.spacerItem)
    }
}

/** One note of a detail list: its text, Edit (opens the editor on it) and Delete (asks first). */
@Composable
fun NoteRow(note: Note, editingNote: MutableState<Note?>, showNoteEditor: MutableState<Boolean>, noteToDelete: MutableState<Note?>) {
    // The text takes the remaining width through weight, so the two buttons keep their size while
    // a long note wraps.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(note.content, modifier = Modifier.weight(1f))
        // Edit writes both states in one click, so the editor opens already holding this note.
        TextButton(onClick = {
            editingNote.value = note
            showNoteEditor.value = true
        }) { Text("Edit") }
        // Nothing is removed here. Confirming the delete and clearing noteToDelete are left to the
        // caller.
        TextButton(onClick = { noteToDelete.value = note }) { Text("Delete") }
    }
}
