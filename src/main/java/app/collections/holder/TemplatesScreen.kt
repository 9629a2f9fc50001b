/*
 * Shows the template list in a Scaffold and drives a single add-or-edit dialog from two sources:
 * the local adding flag, which the + button sets, and the view model's editing value. The list
 * body is drawn by ScreenLambda from the collected templates state. The dialog writes through the
 * view model's save or update on a coroutine and clears both sources when it closes.
 */
@file:JvmName("InquiryCard")
@file:JvmMultifileClass

package app.collections.holder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.TagPickerState
import app.ui.compose.ScreenLambda
import com.callvault.app.R
import kotlinx.coroutines.launch

/**
 * `settings/templates` route: the message templates (built-ins and the user's own) with a back
 * arrow, an empty hint while there are only built-ins, "+" to add one (name and text); a tap on
 * a user template edits it.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Card(onBack: () -> Unit, viewModel: TagPickerState?) {
    // A view model passed in wins; otherwise hiltViewModel supplies one from the current
    // ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<TagPickerState>()
    // Kept as a State rather than read with by, because it is handed to ScreenLambda, which reads
    // the list itself.
    val templates = vm.templates.collectAsState()
    // True only while a new template is being written; remember keeps it across recompositions but
    // not across configuration changes.
    var adding by remember { mutableStateOf(false) }
    // This scope is cancelled when the screen leaves composition, and a save still pending is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Message templates") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { adding = true }) { Icon(Icons.Filled.Add, contentDescription = "Add template") }
        },
    ) { padding ->
        // The screen body (ScreenLambda's templates kind): empty hint while only built-ins exist,
        // then the list.
        (ScreenLambda(TEMPLATES_BODY, templates, vm) as @Composable (PaddingValues) -> Unit)(padding)
    }
    val editing by vm.editing.collectAsState()
    // Closing clears both the adding flag and the editing value; clearing only one of them would
    // leave the dialog open.
    val close = { adding = false; vm.editing.value = null }
    if (adding || editing != null) {
        // A local val gives the keys and branches below one fixed template for this composition.
        val edited = editing
        // Keyed on the edited template, so opening a different one reloads both fields; a new
        // template starts with an empty name and message.
        var name by remember(edited) { mutableStateOf(edited?.label ?: "") }
        var body by remember(edited) { mutableStateOf(edited?.body ?: "") }
        // OK launches save for a new template or update for the edited one, then closes at once
        // without waiting. It stays disabled while either field is blank.
        AlertDialog(
            onDismissRequest = close,
            title = { Text(if (edited == null) "New template" else "Edit template") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Name") }, singleLine = true)
                    // Unlike the single-line name field, the message field can wrap onto several
                    // lines.
                    OutlinedTextField(value = body, onValueChange = { body = it }, label = { Text("Message") })
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch { if (edited == null) vm.save(name, body) else vm.update(edited, name, body) }
                        close()
                    },
                    enabled = name.isNotBlank() && body.isNotBlank(),
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** ScreenLambda draws the templates screen for any kind above 17. */
private const val TEMPLATES_BODY = 18
