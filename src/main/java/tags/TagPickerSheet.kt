/*
 * Shows the tag picker body in a bottom sheet and opens a naming dialog for a new tag. The picker
 * edits a working copy of the selection and reports no changes until Apply. At that point only the
 * tags whose membership differs from the starting set are sent to onToggle, one call each. The
 * body shares the creating flag, and the sheet reads the same flag to show the naming dialog.
 */
package tags

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.Tag
import app.navigation.LoadCallsCoroutine
import com.callvault.app.R

/**
 * The call-detail tag picker (la/StringResources.kt): the decompiled picker body (LoadCallsCoroutine's
 * tag-picker case: chips over [allTags] starting from [assignedTagIds], "New tag", "Apply") in a
 * bottom sheet. Apply toggles each tag whose membership changed ([onToggle]); "New tag" asks for a
 * name and hands it to [onCreate].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TagPickerSheet(
    allTags: List<Tag>,
    assignedTagIds: Set<Long>,
    onDismiss: () -> Unit,
    onCreate: (String) -> Unit,
    onToggle: (Tag) -> Unit,
) {
    // Keying on assignedTagIds starts a fresh working copy whenever the caller passes a new
    // assigned set, which drops any unapplied picks.
    val selection = remember(assignedTagIds) { mutableStateOf(assignedTagIds) }
    val creating = remember { mutableStateOf(false) }
    // A tag is toggled when being picked differs from being assigned. Starting from {1, 2} and
    // picking {2, 3} toggles tags 1 and 3 and leaves tag 2 alone.
    val onApply: (Set<Long>) -> Unit = { picked ->
        allTags.filter { (it.id in picked) != (it.id in assignedTagIds) }.forEach(onToggle)
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        val body = remember(allTags, selection, onApply, onDismiss) {
            // The body is built from the tags, the shared selection and creating states, and the
            // apply and dismiss callbacks.
            LoadCallsCoroutine(allTags, selection, onApply, onDismiss, creating, 4)
        }
        // The built body is called as a composable. The cast throws if LoadCallsCoroutine returns
        // anything else.
        @Suppress("UNCHECKED_CAST")
        (body as @Composable () -> Unit)()
    }
    if (creating.value) {
        // The name is remembered inside the if, so it leaves composition when the dialog closes
        // and starts empty the next time.
        val name = remember { mutableStateOf("") }
        // Dismissing only closes the dialog, and onCreate is not called. Save is enabled only for
        // a non-blank name, and onCreate gets the name exactly as typed.
        AlertDialog(
            onDismissRequest = { creating.value = false },
            title = { Text(stringResource(R.string.tag_picker_create_new)) },
            text = { OutlinedTextField(name.value, { name.value = it }, Modifier.padding(top = 4.dp)) },
            confirmButton = {
                TextButton(onClick = {
                    onCreate(name.value)
                    creating.value = false
                }, enabled = name.value.isNotBlank()) { Text("Save") }
            },
        )
    }
}
