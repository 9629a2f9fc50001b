package app.export

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.biometric.BiometricPrompt.AuthenticationResult as CallbackResult
import androidx.activity.compose.rememberLauncherForActivityResult as rememberLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.callvault.app.R
import app.calllog.Tag
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as AppNavController
import app.ui.components.neo.NeoDialog
import app.ui.components.neo.NeoToggle
import app.content.PermissionManager
import app.ui.components.neo.ScreenScaffold as AppPageScaffold
import app.settings2.SettingsScreenContent
import app.settings2.SettingsViewModel
import shared.SettingsCard
import app.ui.components.neo.NeoSurface
import app.tags.TagRow
import app.tags.TagListItem
import app.navigation.ActionFactory
import app.tags.TagViewModel
import app.tags.TagEditorDialog as tagEditorDialog
import theme.NeoShapes
import theme.OnSurface
import theme.OnSurfaceMuted
import theme.TextPrimary

abstract class Preconditions {
    /** No-op by default; subclasses override what they need. */
    open fun onSequenceReceived(messageType: Int, sequence: CharSequence) {
    }

    /** No-op by default; subclasses override what they need. */
    open fun onEventReceived(chunk: CallbackResult) {
    }

    companion object {
        @JvmField
        var messaging: androidx.biometric.BiometricPrompt.CryptoObject? = null

        /** Route `settings`: Java calls `Preconditions.Content(nav, null, null, composer, 0)`. */
        @JvmStatic
        @Composable
        fun Content(navController: AppNavController, modifier: Modifier?, viewModel: SettingsViewModel?) {
            settingsScreen(navController, modifier ?: Modifier, viewModel ?: hiltViewModel())
        }

        /** Restart form of the settings screen (same arguments as [Content]). */
        @JvmStatic
        @Composable
        fun SettingsScreen(navController: AppNavController, modifier: Modifier?, viewModel: SettingsViewModel?) {
            settingsScreen(navController, modifier ?: Modifier, viewModel ?: hiltViewModel())
        }

        /** Route `tags`: Java calls `Preconditions.PreferencesScreen(onBack, null, null, composer, 0)`. */
        @JvmStatic
        @Composable
        fun PreferencesScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: TagViewModel?) {
            tagsManagerScreen(onBack, modifier ?: Modifier, viewModel ?: hiltViewModel())
        }

        /** Restart form of the tags screen (same arguments as [PreferencesScreen]). */
        @JvmStatic
        @Composable
        fun TagsScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: TagViewModel?) {
            tagsManagerScreen(onBack, modifier ?: Modifier, viewModel ?: hiltViewModel())
        }

        /** A settings row with a switch; Java: `switchRow(String, boolean, Function1, Composer, int)`. */
        @JvmStatic
        @Composable
        fun switchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
            toggleRow(title, checked, onCheckedChange)
        }

        /** A titled settings card. */
        @JvmStatic
        @Composable
        fun Section(title: String, content: @Composable () -> Unit) {
            sectionCard(title, content)
        }
    }
}

/**
 * Remembers a launcher that requests permissions for [activity].
 *
 * @param permissionManager The permission manager service
 * @param activity The activity requesting the permissions
 * @param permissionGranted Callback for permission results
 * @return A launcher for permission requests
 */
@Composable
fun rememberPermissionLauncher(
    permissionManager: PermissionManager,
    activity: Activity,
    permissionGranted: (Boolean) -> Unit
): ActivityResultLauncher<Array<String>> {
    val contract = ActivityResultContracts.RequestMultiplePermissions()
    // The callback is rebuilt whenever the activity, the manager or the result callback changes.
    val callback = remember(activity, permissionManager, permissionGranted) {
        { results: Map<String, Boolean> ->
            permissionGranted(results.values.all { granted -> granted })
        }
    }

    return rememberLauncher(contract, callback)
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateError(message: String) {
    throw IllegalStateException(message)
}

/**
 * Dialog that lets the user pick the tag that [tag] gets merged into.
 */
@Composable
fun mergeIntoDialog(
    tag: Tag,
    availableTags: ArrayList<Tag>,
    onDismiss: () -> Unit,
    onConfirm: (Tag) -> Unit
) {
    NeoDialog(
        onDismissRequest = onDismiss,
        title = { Text("Merge into") },
        text = {
            Column {
                Text(tag.name)
                availableTags.forEach { target ->
                    TextButton(onClick = { onConfirm(target) }) { Text(target.name) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    )
}

/**
 * Card component that displays a section with a title.
 *
 * @param title The section title text
 * @param content The composable content to display inside the card
 */
@Composable
fun sectionCard(
    title: String,
    content: @Composable () -> Unit
) {
    SettingsCard(Modifier.fillMaxWidth()) {
        Text(title, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        content()
    }
}

/**
 * Navigation row composable with a title and a navigation chevron.
 *
 * @param title The text label for this navigation item
 * @param onClick Navigation callback when tapped
 */
@Composable
fun navRow(
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
        Text("›", color = OnSurfaceMuted)
    }
}

/**
 * Settings screen.
 */
@Composable
fun settingsScreen(
    navController: AppNavController,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    var showReplaceDialog by remember { mutableStateOf(false) }
    var draftKey by remember { mutableStateOf("") }
    var revealKey by remember { mutableStateOf(false) }

    val title = stringResource(R.string.cv_settings_title)
    val subtitle = stringResource(R.string.cv_settings_description)

    AppPageScaffold(title, subtitle, "\u2699\ufe0f", { navController.popBackStack() }) {
        SettingsScreenContent(
            state = state,
            viewModel = viewModel,
            navController = navController,
            onReplaceKey = { key ->
                draftKey = key
                showReplaceDialog = true
            }
        )
    }

    if (showReplaceDialog) {
        NeoDialog(
            onDismissRequest = {
                revealKey = false
                showReplaceDialog = false
            },
            title = { Text("Replace key") },
            text = {
                OutlinedTextField(
                    value = draftKey,
                    onValueChange = { draftKey = it },
                    visualTransformation = if (revealKey) VisualTransformation.None else PasswordVisualTransformation()
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog stays open while replaceKey runs and closes only after it
                        // returns. Leaving the screen cancels the scope and the call.
                        viewModel.replaceKey(draftKey)
                        revealKey = false
                        showReplaceDialog = false
                    }
                }) { Text(stringResource(android.R.string.ok)) }
            }
        )
    }
}

/**
 * Composable for displaying a single tag row.
 *
 * @param item The tag context to display
 * @param tagClick Callback when the tag row is clicked
 * @param tagLongClick Callback when the tag row is long-clicked
 * @param onSecondaryAction Further row action, not used by the row itself
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun tagRowItem(
    item: TagRow,
    tagClick: () -> Unit,
    tagLongClick: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val tag = item.tag

    // Falls back to the primary text color when the stored hex can't be parsed
    val tagColor = remember(item.tag.colorHex) {
        runCatching { Color(android.graphics.Color.parseColor(item.tag.colorHex)) }
            .getOrDefault(TextPrimary)
    }

    NeoSurface(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = tagLongClick, onClick = tagClick),
        NeoShapes.Card
    ) {
        Text(item.tag.name, color = tagColor)
    }
}

/**
 * Tags management screen: lists the tags and hosts the editor, delete and merge dialogs.
 *
 * @param onBack Navigation callback to return to the previous screen
 * @param modifier Optional modifier for the layout
 */
@Composable
fun tagsManagerScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TagViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // UI States
    var selectedTag by remember { mutableStateOf<Tag?>(null) }
    var showTagEditor by remember { mutableStateOf(false) }
    val pendingDelete = remember { mutableStateOf<TagRow?>(null) }
    var tagToDelete by pendingDelete
    var tagToMerge by remember { mutableStateOf<Tag?>(null) }

    // Error handling with Toast
    LaunchedEffect(state.errorMessage) {
        // clearError resets the key to null, so a repeat of the same message fires the effect and
        // shows the toast again.
        state.errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }

    val title = stringResource(R.string.cv_tags_title)
    val subtitle = stringResource(R.string.cv_tags_description)

    AppPageScaffold(title, subtitle, "\ud83c\udff7\ufe0f", onBack) {
        // A lazy column, so that the lower tags and "New tag" scroll into reach.
        LazyColumn {
            items(state.rows, key = { it.tag.id }) { row ->
                TagListItem(
                    row,
                    onEdit = {
                        selectedTag = row.tag
                        showTagEditor = true
                    },
                    onMerge = { tagToMerge = row.tag },
                    onDelete = { tagToDelete = row }
                )
            }
            item {
                TextButton(onClick = {
                    selectedTag = null
                    showTagEditor = true
                }) { Text(stringResource(R.string.tags_fab_new)) }
            }
        }
    }

    // Dialogs
    if (showTagEditor) {
        tagEditorDialog(
            tag = selectedTag,
            onDismiss = {
                showTagEditor = false
            },
            onSave = { result ->
                viewModel.saveTag(result)
                showTagEditor = false
            }
        )
    }

    tagToDelete?.let { row ->
        NeoDialog(
            onDismissRequest = { tagToDelete = null },
            title = { Text(stringResource(R.string.tags_delete_confirm_title)) },
            text = { Text(if (row.usageCount == 0) stringResource(R.string.tags_delete_confirm_no_uses) else stringResource(R.string.tags_delete_confirm_with_uses, row.usageCount)) },
            confirmButton = {
                // System tags are refused there with a message; the pending delete clears either way.
                TextButton(onClick = ActionFactory(viewModel, row, pendingDelete, 13)) { Text(stringResource(android.R.string.ok)) }
            }
        )
    }

    tagToMerge?.let { tag ->
        mergeIntoDialog(
            tag = tag,
            // every other tag is a possible merge target
            availableTags = state.rows.map { it.tag }.filterTo(ArrayList()) { it.id != tag.id },
            onDismiss = { tagToMerge = null },
            onConfirm = { target ->
                viewModel.mergeTags(tag, target)
                tagToMerge = null
            }
        )
    }
}

/**
 * A settings row with a title and a toggle switch.
 */
@Composable
fun toggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = OnSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        NeoToggle(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

fun throwIllegalArgumentException(i: Int, string: String) {
    // An index outside the string throws StringIndexOutOfBoundsException before the hyphen check.
    if (string[i] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $i, but was '${string[i]}'")
    }
}

/**
 * Appends encoded parameters to a ParametersBuilder.
 *
 * @param builder The parameters builder to append to
 * @param parameters The parameters to encode and append
 */
fun appendEncodedParameters(builder: ParametersBuilder, parameters: Parameters) {
    parameters.names().forEach { key ->
        val values = parameters.getAll(key) ?: emptyList()
        // Keys are encoded with spaces as %20, while values use + for spaces. A key whose getAll
        // is null is still appended, with no values.
        builder.appendAll(key.encodeURLParameter(), values.map {
            it.encodeURLParameter(spaceToPlus = true)
        })
    }
}

/**
 * Requires that the specified reference is not null.
 *
 * @throws NullPointerException with the provided message if null
 */
fun requireNotNull(x: Any?, message: String) {
    if (x == null) {
        throw NullPointerException(message)
    }
}

/**
 * Checks if the specified radix is valid for number string conversion.
 *
 * @throws IllegalArgumentException if the radix is invalid
 */
fun checkRadix(radix: Int) {
    // 36 allows the digits 0-9 plus the letters a-z.
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * Validates that the end index is not greater than the size.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex is an exclusive end, so toIndex == size is allowed. Only the upper bound is checked.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Converts a Supabase URL to a storage key prefix.
 */
fun toStorageKeyPrefix(supabaseUrl: String): String {
    return "sb-" + supabaseUrl.removeSuffix("/")
        .replace('/', '-')
        .replace('.', '-')
}

fun stringValuesMap(parameters: StringValuesBuilder): Parameters {
    return ParametersBuilder().apply {
        // Decodes what appendEncodedParameters encodes. + becomes a space only in values, so the
        // value a+b becomes a b while a key a+b stays as it is.
        parameters.names().forEach { key ->
            val newKey = key.decodeURLQueryComponent()
            val newValues = parameters
                .getAll(key)
                .orEmpty()
                .map { value ->
                    value.decodeURLQueryComponent(plusIsSpace = true)
                }
            appendAll(newKey, newValues)
        }
    }.build()
}

/**
 * Helper function to determine if two characters are the same, with or without ignoring case
 */
fun Char.equalsIgnoreCase(character: Char, ignoreCase: Boolean): Boolean {
    if (this == character) return true
    if (!ignoreCase) return false
    // Lower-casing the upper-case forms catches pairs that upper-casing alone misses
    val thisUpper = this.uppercaseChar()
    val otherUpper = character.uppercaseChar()
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

/**
 * Checks if the property has no getter.
 */
fun PropertyDescriptor.hasNoGetter(): Boolean = getter == null

/**
 * Checks if all corner radii are the same in both directions.
 */
fun RoundRect.hasUniformCornerRadii(): Boolean {
    // Uses exact float equality against the top-left x radius.
    return topLeftCornerRadius.x == topLeftCornerRadius.y &&
            topLeftCornerRadius.x == topRightCornerRadius.x &&
            topLeftCornerRadius.x == topRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomRightCornerRadius.x &&
            topLeftCornerRadius.x == bottomRightCornerRadius.y &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
            topLeftCornerRadius.x == bottomLeftCornerRadius.y
}

