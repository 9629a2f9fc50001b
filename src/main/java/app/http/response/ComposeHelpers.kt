/*
 * Groups shared helpers under one JVM class name: a text formatter, a small markdown parser whose
 * styled output MarkdownText lays out line by line, and Compose screens and bottom sheets that
 * pass view-model state and callbacks straight into body composables. Settings screens collect a
 * view model's uiState with lifecycle awareness and place a body inside a scaffold given localized
 * title and description strings. Route wrappers with nullable parameters replace nulls with
 * defaults (an empty Modifier, a Hilt view model, an empty lambda) before delegating to the Kotlin
 * screens. A coroutine wait helper, a float dot product and a reflective lookup of a platform
 * emoji set sit alongside.
 */
@file:JvmName("ComposeHelpers")

package app.http.response

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PhoneCallback
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.FeatureRowContent
import app.pipeline.BulkBlastProgressBody
import app.ui.pipeline.LeadInfo as CallRecord
import app.calllog.MessageTemplate
import app.settings2.AutoSaveSettingsUiState
import app.settings2.FormStateViewModel
import app.settings2.SettingsFlowViewModel as StartSource
import app.settings.autosave.AutoSaveSettingsBody
import app.ui.components.neo.NeoButtons.Render as AppButton
import app.ui.components.neo.NeoSurface as AppCard
import app.ui.compose.ButtonStyle
import app.ui.common.TemplatePickerList
import app.ui.common.UpdateSettingsBody
import app.ui.components.neo.ScreenScaffold as SettingsDetailScaffold
import theme.NeoColors as ColorPalette
import theme.NeoColors as SettingsPalette
import com.callvault.app.R
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Both constants hold 0, so code comparing against either one sees the same value.
 */
const val UNSET_INT = 0
const val DEFAULT_INT = 0

/**
 * Simple string template formatter that replaces each occurrence of "%s" with the
 * corresponding value from [args]; surplus arguments are appended in square brackets.
 * The entries of [args] are replaced by their string forms.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    // The cast lets each slot be overwritten with its String form, so the building loop below only
    // ever appends strings.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // Safely convert each argument to a string, handling nulls and exceptions.
    for (i in values.indices) {
        val arg = values[i]
        // A null argument becomes the text null instead of causing an exception.
        if (arg == null) {
            values[i] = "null"
        } else {
            // toString() can throw; catching here keeps one bad argument from aborting the whole
            // format call.
            try {
                values[i] = arg.toString()
            } catch (e: Exception) {
                // Exception during toString(), fall back to identity hash code + exception type
                val className = arg.javaClass.name
                // The identity hash is used rather than hashCode(), which is overridable and could
                // itself throw.
                val hashStr = Integer.toHexString(System.identityHashCode(arg))
                val identityString = "$className@$hashStr"
                // The failure is logged at WARNING together with the exception before the
                // replacement text is stored.
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $identityString", e)
                // The slot then reads like <com.example.Foo@1b6d3586 threw
                // java.lang.IllegalStateException>.
                values[i] = "<$identityString threw ${e.javaClass.name}>"
            }
        }
    }

    // Build the result string
    val result = StringBuilder(template.length + values.size * 16)
    // templatePos marks the first template character not yet copied; argPos is the next argument
    // to place.
    var templatePos = 0
    var argPos = 0

    // The loop ends when arguments run out or no further %s exists; any %s left after the
    // arguments run out stays in the output literally.
    while (argPos < values.size) {
        val placeholderPos = template.indexOf("%s", templatePos)
        if (placeholderPos == -1) {
            break
        }
        // Copies the text before this placeholder, then the argument, then skips the two
        // placeholder characters.
        result.append(template, templatePos, placeholderPos)
        result.append(values[argPos])
        templatePos = placeholderPos + 2
        argPos++
    }

    // The remaining template tail is always copied, even when no placeholder was found.
    result.append(template, templatePos, template.length)

    // Add any extra arguments that didn't have a corresponding %s
    if (argPos < values.size) {
        // Leftover arguments are listed comma-separated in brackets: formatTemplate("a %s", 1, 2,
        // 3) places 1, finds no more %s and gives "a 1 [2, 3]".
        result.append(" [")
        result.append(values[argPos])
        for (i in argPos + 1 until values.size) {
            result.append(", ")
            result.append(values[i])
        }
        result.append(']')
    }

    return result.toString()
}

/**
 * Parses a markdown string into an [AnnotatedString].
 *
 * Supported markdown features:
 * - **bold** → bold font weight
 * - *italic* → italic font style
 * - [link](url) → link text underlined in the link colour; the URL is dropped
 */
fun parseMarkdown(s: String): AnnotatedString {
    // Each style is pushed just around its span's text and popped right after, so spans never nest
    // or overlap.
    val builder = AnnotatedString.Builder()
    var index = 0

    while (index < s.length) {
        val next = index + 1
        // The double asterisk is tested before the single one so that ** is read as a bold marker
        // first.
        if (next < s.length && s[index] == '*' && s[next] == '*') {
            val boldStart = index + 2
            val boldEnd = s.indexOf("**", boldStart)
            // Without a closing **, control falls through to the single-asterisk check. Example:
            // "a **b** c" emits "a ", bold "b", then " c".
            if (boldEnd > 0) {
                builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                builder.append(s.substring(boldStart, boldEnd))
                builder.pop()
                index = boldEnd + 2
                continue
            }
        }
        // Italic text runs to the next asterisk; with none, the asterisk is copied as a plain
        // character at the bottom of the loop.
        if (s[index] == '*') {
            val italicEnd = s.indexOf('*', next)
            if (italicEnd > 0) {
                builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                builder.append(s.substring(next, italicEnd))
                builder.pop()
                index = italicEnd + 1
                continue
            }
        }
        // A link needs a ], then ( immediately after it, then a later ); if any part is missing,
        // the [ is emitted as plain text and scanning resumes at the next character.
        if (s[index] == '[') {
            val labelEnd = s.indexOf(']', next)
            if (labelEnd > 0) {
                val urlStart = labelEnd + 1
                if (urlStart < s.length && s[urlStart] == '(') {
                    // The search starts at labelEnd + 2, just past the opening parenthesis.
                    val urlEnd = s.indexOf(')', labelEnd + 2)
                    if (urlEnd > 0) {
                        val label = s.substring(next, labelEnd)
                        // Only the label is appended; everything between ( and ) is skipped, so
                        // "[docs](x)" yields an underlined "docs".
                        builder.pushStyle(SpanStyle(color = ColorPalette.link, textDecoration = TextDecoration.Underline))
                        builder.append(label)
                        builder.pop()
                        index = urlEnd + 1
                        continue
                    }
                }
            }
        }
        // Any character that does not open a complete span is copied unchanged and the scan
        // advances by one.
        builder.append(s[index])
        index = next
    }
    return builder.toAnnotatedString()
}

/**
 * Stateless form of the auto-save page: it takes the UI state and setter callbacks and hands them
 * to AutoSaveSettingsBody inside the settings scaffold.
 */
@Composable
fun AutoSaveSettingsContent(
    state: AutoSaveSettingsUiState,
    onBack: () -> Unit,
    onSetEnabled: (Boolean) -> Unit,
    onSetPrefix: (String) -> Unit,
    onSetIncludeSimTag: (Boolean) -> Unit,
    onSetSuffix: (String) -> Unit,
    onSetGroupName: (String) -> Unit,
    onApplyGroupName: () -> Unit,
    onSetPhoneLabel: (String) -> Unit,
    onSetPhoneLabelCustom: (String) -> Unit,
    onSetRegion: (String) -> Unit,
    modifier: Modifier,
) {
    // The scaffold receives the localized title and description, a fixed string literal and
    // onBack, with the body as its trailing lambda.
    SettingsDetailScaffold(
        stringResource(R.string.cv_autosave_title),
        stringResource(R.string.cv_autosave_description),
        "\ud83d\udca1",
        onBack,
    ) {
        // Arguments are positional, so their order must match AutoSaveSettingsBody's parameters;
        // two String callbacks such as onSetPrefix and onSetRegion could be swapped and still
        // compile.
        AutoSaveSettingsBody(
            state,
            onSetPrefix,
            onSetRegion,
            onSetEnabled,
            onSetIncludeSimTag,
            onSetGroupName,
            onApplyGroupName,
            onSetPhoneLabel,
            onSetPhoneLabelCustom,
        )
    }
}

/**
 * Top-level composable for the AutoSave settings page.
 * Wires the view model's state and setters into [AutoSaveSettingsContent].
 */
@Composable
fun AutoSaveSettingsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FormStateViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
    // recomposes on each new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Setters are passed as bound method references, so each UI event calls straight into the view
    // model.
    AutoSaveSettingsContent(
        state = uiState,
        onBack = onBack,
        onSetEnabled = viewModel::setEnabled,
        onSetPrefix = viewModel::setPrefix,
        onSetIncludeSimTag = viewModel::setIncludeSimTag,
        onSetSuffix = viewModel::setSuffix,
        onSetGroupName = viewModel::setGroupName,
        onApplyGroupName = viewModel::applyGroupName,
        onSetPhoneLabel = viewModel::setPhoneLabel,
        onSetPhoneLabelCustom = viewModel::setPhoneLabelCustom,
        onSetRegion = viewModel::setRegion,
        modifier = modifier,
    )
}

/**
 * Bottom sheet shown while a bulk message is sent to [targets] using [template].
 *
 * @param targets The call records to send messages to
 * @param template The message template to send to each target
 * @param onDismiss Callback invoked when the sheet is dismissed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BulkBlastProgressSheet(
    targets: List<CallRecord>,
    template: MessageTemplate?,
    onDismiss: () -> Unit,
) {
    // The current Android context is read during composition and passed to the body together with
    // the targets and template.
    val context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a partial height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps this flag, which starts false, across configuration changes, so the
    // body sees the same value after a rotation.
    val progressState = rememberSaveable { mutableStateOf(false) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        BulkBlastProgressBody(targets, progressState, template, context, onDismiss)
    }
}

/**
 * Full-height modal sheet listing the templates; picks go to onPick through TemplatePickerList and
 * dismiss requests go to onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BulkBlastTemplatePickerSheet(
    templates: List<MessageTemplate>,
    onPick: (MessageTemplate) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        TemplatePickerList(templates, onPick)
    }
}

/**
 * Full-width card wrapping FeatureRowContent, which takes the tint before the two texts, unlike
 * this function's own parameter order.
 */
@Composable
fun FeatureRow(
    vec: ImageVector,
    text: String,
    description: String,
    tint: Color,
) {
    AppCard(Modifier.fillMaxWidth()) {
        FeatureRowContent(vec, tint, text, description)
    }
}

/**
 * Onboarding page: a title, three feature cards sharing one tint, a tagline and a full-width
 * continue button, all centred vertically.
 */
@Composable
fun FeaturesPage(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding calls stack: 24dp on both sides first, then 4dp top and 16dp bottom inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(top = 4.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.onboarding_features_title),
            color = ColorPalette.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(24.dp))
        // The theme's primary colour is read once so all three rows share the same tint.
        val iconTint = MaterialTheme.colorScheme.primary
        FeatureRow(
            Icons.AutoMirrored.Filled.PhoneCallback,
            stringResource(R.string.onboarding_features_capture_title),
            stringResource(R.string.onboarding_features_capture_body),
            iconTint,
        )
        Spacer(Modifier.height(12.dp))
        FeatureRow(
            Icons.Filled.PersonAddAlt1,
            stringResource(R.string.onboarding_features_autosave_title),
            stringResource(R.string.onboarding_features_autosave_body),
            iconTint,
        )
        Spacer(Modifier.height(12.dp))
        FeatureRow(
            Icons.Filled.Insights,
            stringResource(R.string.onboarding_features_insights_title),
            stringResource(R.string.onboarding_features_insights_body),
            iconTint,
        )
        Spacer(Modifier.height(32.dp))
        Text(
            stringResource(R.string.brand_tagline),
            Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(16.dp))
        // The primary-styled button is the page's only action and calls onContinue.
        AppButton(
            stringResource(R.string.onboarding_continue),
            onContinue,
            Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
        )
    }
}

/**
 * Radio option row whose selection is derived by comparing value with selected, so the caller owns
 * the chosen value.
 */
@Composable
fun LabelRadioRow(
    value: String,
    label: String,
    selected: String,
    onSelect: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(value) }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both the row and the RadioButton call onSelect, so a tap anywhere selects it; tapping
        // the current choice fires the callback again.
        RadioButton(selected = selected == value, onClick = { onSelect(value) })
        Spacer(Modifier.width(4.dp))
        Text(
            label,
            color = SettingsPalette.labelText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Renders markdown-style text as a column of lines, using [parseMarkdown] for each line.
 * Lines starting with `- ` are rendered as bullet points.
 *
 * @param source The markdown source string to render.
 * @param modifier Modifier applied to the outer column.
 */
@Composable
fun MarkdownText(
    source: String,
    modifier: Modifier = Modifier,
) {
    // Each source line becomes its own Text, so markdown spans cannot cross line breaks.
    Column(modifier) {
        source.lines().forEachIndexed { index, line ->
            val trimmed = line.trimEnd()
            // Only a hyphen followed by a space at the very start marks a bullet; trimEnd removes
            // trailing whitespace only, so an indented "  - x" renders as a plain line.
            if (trimmed.startsWith("- ")) {
                // Every line except the first gets 2dp of top padding.
                Row(Modifier.padding(top = if (index == 0) 0.dp else 2.dp)) {
                    Text("\u2022", color = ColorPalette.bullet)
                    Spacer(Modifier.width(8.dp))
                    // The marker is removed before parsing, so bold, italic and links still work
                    // inside bullets.
                    Text(parseMarkdown(trimmed.removePrefix("- ")), color = ColorPalette.textPrimary)
                }
            } else {
                Text(
                    parseMarkdown(trimmed),
                    Modifier.padding(top = if (index == 0) 0.dp else 2.dp),
                    color = ColorPalette.textPrimary,
                )
            }
        }
    }
}

/**
 * Update settings page in the same scaffold as the auto-save page; the body receives the view
 * model itself and the collected State object.
 */
@Composable
fun UpdateSettingsScreen(
    onBack: () -> Unit = {},
    viewModel: StartSource = hiltViewModel(),
) {
    // Without a delegate this is the State holder, not its value, so reads happen inside
    // UpdateSettingsBody.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    SettingsDetailScaffold(
        stringResource(R.string.cv_update_settings_title),
        stringResource(R.string.cv_update_settings_description),
        "\ud83c\udd99",
        onBack,
    ) {
        UpdateSettingsBody(viewModel, state)
    }
}

/**
 * Suspends until [scope] is closed, then runs [block]; [block] also runs if the wait
 * is cancelled or fails.
 */
suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
    // Passes only when the current coroutine's Job is the scope object itself, i.e. the caller
    // runs in the producer's own coroutine; otherwise IllegalStateException is thrown.
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        // The coroutine stays suspended until the scope's channel closes, when the close handler
        // resumes it with Unit.
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // finally runs block after normal resumption, cancellation or any exception, once per
        // call.
        block()
    }
}

/**
 * Dot product of two float vectors; iterates over the length of [fs].
 */
fun dotProduct(fs: FloatArray, other: FloatArray): Float {
    // Sums pairwise products: fs = [1, 2], other = [3, 4] gives 1*3 + 2*4 = 11; an empty fs
    // returns 0. other must be at least as long as fs, or indexing throws.
    var result = 0f
    for (i in fs.indices) {
        result += fs[i] * other[i]
    }
    return result
}

/**
 * Plain Int equality; intEquals and sameInt give identical results for every input.
 */
fun intEquals(i: Int, j: Int) = i == j

fun sameInt(i: Int, j: Int) = i == j

/**
 * Retrieves the set of `IntArray` emoji consistency entries from Android's hidden
 * `EmojiConsistency` class, or an empty set if the API is unavailable or returns
 * anything else.
 */
fun loadEmojiConsistencySet(): Set<*> {
    // Reflection finds the static method by name, so a missing class or method, an access failure
    // or an invocation error is caught below and yields an empty set.
    try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.emptySet<Any>()
        // A result that is not a Set makes this cast throw ClassCastException, which is caught
        // below.
        val set = result as Set<*>
        // Every element must be an IntArray; one element of another type empties the whole result
        // instead of being filtered out.
        for (item in set) {
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        // Throwable is caught, so errors as well as exceptions end in an empty set.
        return Collections.emptySet<Any>()
    }
}

/**
 * Route `settings/auto_save` as the route holders call it from Java:
 * `ComposeHelpers.AutoSaveSettingsScreen(onBack, null, null, composer, 0)`.
 */
@Composable
@JvmName("AutoSaveSettingsScreen")
fun AutoSaveSettingsRoute(
    onBack: () -> Unit,
    modifier: Modifier?,
    viewModel: FormStateViewModel?,
) {
    // A null modifier or view model falls back to an empty Modifier and a Hilt-provided view
    // model, the same defaults the Kotlin screen declares.
    AutoSaveSettingsScreen(onBack, modifier ?: Modifier, viewModel ?: hiltViewModel())
}

/**
 * Route `settings/updates` as the route holder calls it from Java:
 * `ComposeHelpers.UpdateSettingsScreen(onBack, null, composer, 0)`; a null [onBack] leaves the
 * screen to the system back button.
 */
@Composable
@JvmName("UpdateSettingsScreen")
fun UpdateSettingsRoute(
    onBack: (() -> Unit)?,
    viewModel: StartSource?,
) {
    // Nulls are replaced by an empty lambda and a Hilt view model before UpdateSettingsScreen is
    // called.
    UpdateSettingsScreen(onBack ?: {}, viewModel ?: hiltViewModel())
}

/** Restart form of [FeaturesPage] (Java: `actionContent(onContinue, modifier, composer, changed)`). */
@Composable
fun actionContent(onContinue: () -> Unit, modifier: Modifier?) {
    // A null modifier becomes the empty Modifier before FeaturesPage is called.
    FeaturesPage(onContinue, modifier ?: Modifier)
}

/** A small section label of the settings screens (Java: `SettingsLabel(label, modifier, composer, changed, default)`). */
@Composable
fun SettingsLabel(label: String, modifier: Modifier = Modifier) {
    // The caller's modifier is extended with 8dp top and 4dp bottom padding rather than replaced,
    // so the caller's modifiers apply outside that padding.
    Text(
        label,
        modifier.padding(top = 8.dp, bottom = 4.dp),
        color = SettingsPalette.labelText,
        style = MaterialTheme.typography.labelLarge,
    )
}
