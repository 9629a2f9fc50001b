/*
 * Provides an abstract kotlinx.serialization encoder and, in its companion, several Compose
 * screens and small helper functions. In the encoder every primitive write ends up in encodeValue,
 * which throws unless a subclass overrides it. Every element write first calls the encodeElement
 * hook and then the matching primitive write, so a subclass can produce a format by overriding
 * just those two methods. Structures and inline values reuse the same instance, so one encoder
 * carries its state across a whole value. The screen composables get their view models from
 * hiltViewModel() by default, and the call detail screen keeps dialog visibility in remembered
 * flags; the other helpers check arguments, pack float bits into a Long, collapse whitespace and
 * read a reader into a string.
 */
package la

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import auth.ForgotPasswordContent
import app.ui.screens.AuthViewModel as ForgotPasswordViewModel
import calldetail.CallDetailActions
import calldetail.CallDetailContent
import app.actions.CallDetailViewModel
import com.callvault.app.R
import app.ui.components.neo.NeoDialog as NeoAlertDialog
import app.calllog.Note
import docs.DocsList
import docs.DocsListViewModel
import app.util.DateFormats.formatDate as formatFollowUp
import kotlin.math.ceil
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import app.ui.compose.ButtonStyle as ButtonVariant
import notes.NoteEditorDialog
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import android.telephony.PhoneNumberUtils.formatNumber
import app.ui.components.neo.NeoScreen
import kotlinx.datetime.Instant
import shared.FollowUpPickerDialog
import summary.CallSummarySheet
import tags.TagPickerSheet
import theme.NeoColors as AccentColors
import theme.NeoColors as CallDetailColors
import theme.NeoColors
import theme.NeoSpacing
import app.ui.components.neo.NeoButton
import widgets.SnoozeDialog
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as ReflectModifier
import java.nio.charset.Charset

/**
 * A subclass overrides encodeValue, and optionally encodeElement, to produce output, and must
 * implement the four reflection lookups declared near the end; nothing in this class writes bytes
 * or text on its own.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class StringResources : Encoder, CompositeEncoder {
    /**
     * A null that reaches this encoder ends here and fails the whole encode unless a subclass
     * overrides this method; one route here is encodeNullableSerializableValue with a null value.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    /**
     * The serializer walks the value and calls back into this encoder's begin and encode methods,
     * so control comes back here recursively for nested values.
     */
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    /**
     * Every primitive write below ends up here: Boolean, Byte, Short, Int, Long, Float, Double,
     * Char, String and enum ordinals are boxed to Any and passed in. The default throws a
     * SerializationException that names both the value's class and the encoder's class.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Hook called before each element value with its descriptor and index, for example to write a
     * field name or a separator. The default does nothing, so elements are written back to back.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * Every *Element method follows the same two steps in this order. It announces the element
     * through encodeElement and then writes the value through the plain encode method, so a
     * subclass always sees the position before the value.
     */
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    /**
     * The returned encoder is whatever encodeInline gives for the element's own descriptor, and
     * here that is this same instance.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Returning this means nested objects are written by the same encoder and share its state.
     * endStructure also does nothing, so any brackets or delimiters have to come from overrides.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    /**
     * encodeNullableSerializableValue is the Encoder interface's default, which sends a null value
     * to encodeNull, so a null element throws here unless that method is overridden.
     */
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    /**
     * Enums are written as their Int ordinal, so the third constant reaches encodeValue as 2; the
     * constant names are not used.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * Inline (value) classes are not unwrapped into a separate encoder; their underlying value is
     * written straight into this one.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    /**
     * The size is ignored, and a collection starts exactly like any other structure.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    /**
     * Returning true means properties that still hold their default value are written like any
     * other property.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    /**
     * Reflection lookups for subclasses: a getter for a field, the parameter names of a class, a
     * value-class test and a constructor choice. None of them is called from this class.
     */
    abstract fun findFieldGetter(
        cls: Class<*>?,
        field: Field?
    ): Method?

    abstract fun findParameterNames(cls: Class<*>?): Array<String>

    abstract fun isValueClass(cls: Class<*>?): Boolean

    abstract fun findConstructor(cls: Class<*>?): Constructor<*>?

    companion object {
        // Builds the call detail screen from the view model's state and controls the tag picker,
        // note editor, both delete confirmations, follow-up picker, snooze dialog and summary
        // sheet. Most flags are passed to CallDetailContent, which can set them. Each dialog below
        // is composed only while its flag is set, and it clears the flag when it closes.
        @Composable
        fun CallDetailScreen(
            onBack: () -> Unit,
            modifier: Modifier = Modifier,
            viewModel: CallDetailViewModel = hiltViewModel(),
        ) {
            // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED,
            // so the screen keeps showing the last value it received until it resumes.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            // These flags use remember rather than rememberSaveable, so any open dialog closes
            // again when the activity is recreated, for example on rotation.
            val showOverflowMenu = remember { mutableStateOf(false) }
            val showDeleteConfirm = remember { mutableStateOf(false) }
            val showTagPicker = remember { mutableStateOf(false) }
            // editingNote holds the note passed to the editor. noteToDelete also acts as the
            // delete dialog's flag: a non-null value means the confirmation is showing.
            val editingNote = remember { mutableStateOf<Note?>(null) }
            val showNoteEditor = remember { mutableStateOf(false) }
            val noteToDelete = remember { mutableStateOf<Note?>(null) }
            val showFollowUpPicker = remember { mutableStateOf(false) }
            val showSnoozeDialog = remember { mutableStateOf(false) }
            val showSummarySheet = remember { mutableStateOf(false) }
            val summary = viewModel.summary.collectAsStateWithLifecycle()
            // Prefer the saved contact name, fall back to the formatted number
            val title = uiState.value.contact?.displayName ?: formatNumber(uiState.value.normalizedNumber)
            NeoScreen(
                title = title,
                description = stringResource(R.string.cv_calldetail_description),
                emoji = "\uD83D\uDC64",
                onBack = onBack,
                actions = { CallDetailActions(uiState, context) },
                backgroundColor = CallDetailColors.Background,
                headerColors = Pair(CallDetailColors.HeaderStart, CallDetailColors.HeaderEnd),
            ) {
                CallDetailContent(
                    uiState,
                    viewModel,
                    showSummarySheet,
                    showTagPicker,
                    editingNote,
                    showNoteEditor,
                    noteToDelete,
                    showFollowUpPicker,
                    showDeleteConfirm,
                )
            }
            if (showTagPicker.value) {
                // The picker receives the set of assigned tag ids so it can mark each tag. A
                // toggle passes the current normalized number together with the tag to the view
                // model.
                val assignedTagIds = uiState.value.tags.map { it.id }.toSet()
                TagPickerSheet(
                    uiState.value.allTags,
                    assignedTagIds,
                    { showTagPicker.value = false },
                    { name -> viewModel.createTag(name) },
                    { tag -> viewModel.toggleTag(uiState.value.normalizedNumber, tag) },
                )
            }
            if (showNoteEditor.value) {
                // Saving passes the opened note (editingNote.value) with the new text and then
                // closes the editor. Cancelling only closes it, so editingNote keeps its last
                // value until something sets it again.
                NoteEditorDialog(
                    editingNote.value,
                    { showNoteEditor.value = false },
                    { text ->
                        viewModel.saveNote(editingNote.value, text)
                        showNoteEditor.value = false
                    },
                )
            }
            // The note is read into a local first so that the confirm lambda deletes that exact
            // note, even though noteToDelete is cleared right after the coroutine is launched.
            val pendingDelete = noteToDelete.value
            if (pendingDelete != null) {
                NeoAlertDialog(
                    onDismissRequest = { noteToDelete.value = null },
                    title = { Text("Delete note?") },
                    text = { Text("This note will be removed.") },
                    confirmButton = {
                        TextButton(onClick = {
                            coroutineScope.launch { viewModel.deleteNote(pendingDelete) }
                            noteToDelete.value = null
                        }) { Text("Delete") }
                    },
                )
            }
            if (showFollowUpPicker.value) {
                // Picking a date and time stores them through setFollowUp and closes the picker;
                // dismissing closes it without saving anything.
                FollowUpPickerDialog(
                    { showFollowUpPicker.value = false },
                    { date, time ->
                        viewModel.setFollowUp(date, time)
                        showFollowUpPicker.value = false
                    },
                )
            }
            if (showSnoozeDialog.value) {
                // The chosen snooze length, in minutes, goes to snoozeFollowUp before the dialog
                // closes.
                SnoozeDialog(
                    { showSnoozeDialog.value = false },
                    { minutes ->
                        viewModel.snoozeFollowUp(minutes)
                        showSnoozeDialog.value = false
                    },
                )
            }
            if (showDeleteConfirm.value) {
                // Confirming calls deleteCall on the view model and closes the dialog; dismissing
                // only closes it.
                NeoAlertDialog(
                    onDismissRequest = { showDeleteConfirm.value = false },
                    title = { Text("Delete call?") },
                    text = { Text("This call will be removed from the history.") },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.deleteCall()
                            showDeleteConfirm.value = false
                        }) { Text("Delete") }
                    },
                )
            }
            // Because the effect is keyed on the number, the summary is fetched on first
            // composition and again whenever the number in the state changes. A change cancels any
            // fetch still running for the old number.
            LaunchedEffect(uiState.value.normalizedNumber) {
                viewModel.refreshSummary(uiState.value.normalizedNumber)
            }
            // When this flag turns true, the effect restarts, resets the flag, closes the snooze
            // dialog and launches refresh. The reset restarts the effect again and cancels the
            // first run, and the new run finds false and does nothing. refresh is launched in the
            // screen's scope rather than the effect's, so it keeps running through that
            // cancellation.
            val refreshRequested = remember { mutableStateOf(false) }
            LaunchedEffect(refreshRequested.value) {
                if (refreshRequested.value) {
                    refreshRequested.value = false
                    showSnoozeDialog.value = false
                    coroutineScope.launch { viewModel.refresh() }
                }
            }
            // The sheet needs both the flag and a loaded summary, so while the summary is null the
            // flag can be set and nothing appears.
            if (showSummarySheet.value) {
                val currentSummary = summary.value
                if (currentSummary != null) {
                    CallSummarySheet(currentSummary, { showSummarySheet.value = false })
                }
            }
        }

        // Shows the documents list inside the shared page layout. Back pops the navigation stack,
        // and the list receives the same NavController so its items can navigate.
        @Composable
        fun DocsListScreen(
            navController: NavController,
            modifier: Modifier = Modifier,
            viewModel: DocsListViewModel = hiltViewModel(),
        ) {
            val docs = viewModel.docs.collectAsStateWithLifecycle()
            NeoScreen(
                title = stringResource(R.string.cv_docs_title),
                description = stringResource(R.string.cv_docs_description),
                emoji = "\uD83D\uDCDA",
                onBack = { navController.popBackStack() },
            ) {
                DocsList(docs, navController)
            }
        }

        // With a follow-up set, shows its formatted time and offers Edit (onSet), Snooze and
        // Cancel (onClear). With none, shows only a primary Set follow-up button, which also calls
        // onSet.
        @Composable
        fun FollowUpSection(
            followUp: Instant?,
            onSet: () -> Unit,
            onClear: () -> Unit,
            onSnooze: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(
                    "Follow-up",
                    color = AccentColors.Heading,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                if (followUp != null) {
                    Text(
                        formatFollowUp(followUp),
                        modifier = Modifier.padding(top = 6.dp),
                        color = AccentColors.Body,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        NeoButton("Edit", onSet, variant = ButtonVariant.Secondary)
                        NeoButton("Snooze", onSnooze, variant = ButtonVariant.Tertiary)
                        NeoButton("Cancel", onClear, variant = ButtonVariant.Tertiary)
                    }
                } else {
                    NeoButton(
                        "Set follow-up",
                        onSet,
                        modifier = Modifier.padding(top = 6.dp),
                        variant = ButtonVariant.Primary,
                    )
                }
            }
        }

        // Password reset screen whose email field and sent flag use rememberSaveable, so both
        // survive activity recreation.
        @Composable
        fun ForgotPasswordScreen(
            onBack: () -> Unit,
            viewModel: ForgotPasswordViewModel = hiltViewModel(),
        ) {
            val email = rememberSaveable { mutableStateOf("") }
            val linkSent = rememberSaveable { mutableStateOf(false) }
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val snackbarHostState = remember { SnackbarHostState() }
            // Keyed on Unit, this collection starts once and lasts as long as the screen is
            // composed. Every message, whatever its text, marks the link as sent before it is
            // shown. showSnackbar suspends until the snackbar is gone, so later messages wait
            // their turn.
            LaunchedEffect(Unit) {
                viewModel.messages.collect { message ->
                    linkSent.value = true
                    snackbarHostState.showSnackbar(message)
                }
            }
            // The scaffold's inner padding is passed to the content along with the saved email,
            // the sent flag and the view-model state.
            Scaffold(
                snackbarHost = { SnackbarHost(snackbarHostState) },
            ) { padding ->
                ForgotPasswordContent(padding, onBack, viewModel, linkSent, email, uiState)
            }
        }

        // Header row for pages: an optional emoji, then a title above a description that together
        // take all the free width, then an optional trailing slot pushed to the end.
        @Composable
        fun NeoPageHeader(
            title: String,
            description: String,
            emoji: String?,
            trailing: (@Composable () -> Unit)? = null,
            background: Brush? = null,
            modifier: Modifier = Modifier,
        ) {
            val baseModifier = Modifier.fillMaxWidth()
            // The background is applied before the padding, so the brush also fills the padded
            // area; without a brush the row has no background.
            Row(
                modifier = (if (background != null) baseModifier.background(background) else baseModifier)
                    .padding(horizontal = NeoSpacing.ScreenHorizontal, vertical = NeoSpacing.ScreenVertical),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null emoji drops both the text and its spacer, so the title starts at the
                // padded edge.
                if (emoji != null) {
                    Text(emoji, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(NeoSpacing.Small))
                }
                Column(Modifier.weight(1f)) {
                    Text(
                        title,
                        color = NeoColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Text(
                        description,
                        color = NeoColors.TextSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                if (trailing != null) {
                    trailing()
                }
            }
        }

        // Only checks the type: it throws IllegalStateException for any encoder that is not a
        // JsonEncoder and returns nothing, so callers still have to cast themselves.
        fun requireJsonEncoder(encoder: Encoder) {
            encoder as? JsonEncoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        // Same check for decoders, but this one returns the cast JsonDecoder for the caller to
        // use.
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        // The message may be null, which gives an IllegalArgumentException with no message. The
        // message comes first here, unlike the value-first order of requireNotEmpty.
        fun require(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // Never returns normally. Errors and RuntimeExceptions are rethrown unchanged, anything
        // else (an IOException, for example) is wrapped in a RuntimeException, and a null cause
        // gives a RuntimeException with a null cause.
        fun rethrowUnchecked(cause: Throwable?) {
            if (cause is Error) {
                throw cause
            }
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }

        // A null value fails with NullPointerException and an empty string with
        // IllegalArgumentException, each with paramName as the message. TextUtils.isEmpty only
        // checks the length, so "  " passes.
        fun requireNotEmpty(actualValue: String?, paramName: String?) {
            requireNonNull(actualValue, paramName)
            require(paramName, !TextUtils.isEmpty(actualValue))
        }

        fun requireNonNull(actualValue: Any?, paramName: String?) {
            if (actualValue == null) {
                throw NullPointerException(paramName)
            }
        }

        // Null is accepted here; only a non-null empty string fails.
        fun requireNotEmptyIfNotNull(actualValue: String?, paramName: String?) {
            if (actualValue != null) {
                requireNotEmpty(actualValue, paramName)
            }
        }

        // Normalizes whitespace by mode. Modes 0 and 1 return the input untouched. Mode 2 turns
        // each newline, tab and carriage return into a space. Any other value does the same and
        // then collapses each run of spaces to one space and trims spaces at both ends. Example
        // with mode 3: "\t a\n\nb " becomes " a  b " after the replacement and "a b" after
        // collapsing. Only the space character is collapsed; other whitespace, such as a form
        // feed, is kept.
        fun collapseWhitespace(
            whiteSpaceHandling: Int,
            s: String
        ): String {
            if (whiteSpaceHandling == 1 || whiteSpaceHandling == 0) {
                return s
            }
            // The indexOf checks skip each replace call when that character does not appear.
            var text = s
            if (text.indexOf('\n') >= 0) {
                text = text.replace('\n', ' ')
            }
            if (text.indexOf('\t') >= 0) {
                text = text.replace('\t', ' ')
            }
            val str = if (text.indexOf('\r') >= 0) text.replace('\r', ' ') else text
            if (whiteSpaceHandling == 2) {
                return str
            }
            val len = str.length
            if (len == 0) {
                return str
            }
            var readIdx: Int
            var writeIdx: Int
            // If the text does not start with a space, a scan tries to show that nothing needs
            // collapsing, so the string can be returned as it is. Otherwise the leading spaces are
            // skipped and writing starts at 0.
            if (str[0] != ' ') {
                // Find the first place where spaces need collapsing; return early if there is none
                readIdx = 2
                // The scan steps two characters at a time and tests each even index. A space there
                // breaks the loop if the previous character is also a space or if it is the last
                // character; otherwise the following odd index is checked as well. A pair of
                // spaces that starts at an odd index is caught when the next even index sees a
                // space before it.
                while (true) {
                    if (readIdx < len) {
                        if (str[readIdx] == ' ') {
                            if (str[readIdx - 1] == ' ' || readIdx == len - 1) {
                                break
                            }
                            readIdx++
                            if (str[readIdx] == ' ') {
                                break
                            }
                        }
                        readIdx += 2
                        continue
                    }
                    // On leaving the loop, readIdx is len or len + 1. Exactly len with a space at
                    // the end means a trailing space to trim; any other case means there is no run
                    // of spaces and no trailing space, so the input is returned. For example, "ab
                    // c" checks indices 2 and 3, ends at 5 and comes back unchanged.
                    if (readIdx != len || str[readIdx - 1] != ' ') {
                        return str
                    }
                    break
                }
                // Everything before readIdx is already collapsed and is kept as it is. The
                // character at readIdx is a space to drop, or the end of the text, and the main
                // loop's pre-increment moves reading past it.
                writeIdx = readIdx
            } else {
                // Skip leading spaces
                readIdx = 0
                while (true) {
                    val next = readIdx + 1
                    if (next >= str.length || str[next] != ' ') {
                        break
                    }
                    readIdx = next
                }
                // readIdx stops on the last leading space, so the pre-increment below starts
                // reading at the first non-space character.
                writeIdx = 0
            }
            // Compaction happens in place: writeIdx never passes readIdx, so reading
            // chars[nextRead] still sees the original text.
            val chars = str.toCharArray()
            // The outer loop skips spaces at readIdx. A non-space starts the copy loop, which
            // copies characters, keeps one space after a word, and hands control back to the outer
            // loop when a second space follows.
            outer@ while (++readIdx < len) {
                if (str[readIdx] != ' ') {
                    while (true) {
                        val nextWrite = writeIdx + 1
                        val nextRead = readIdx + 1
                        chars[writeIdx] = chars[readIdx]
                        if (nextRead >= len) {
                            writeIdx = nextWrite
                            break@outer
                        }
                        val c = chars[nextRead]
                        // A single space is copied along with the character before it, and both
                        // indices move two places. If the character after that space is another
                        // space, the inner loop breaks and the outer loop skips the rest of the
                        // run.
                        if (c == ' ') {
                            writeIdx += 2
                            readIdx += 2
                            chars[nextWrite] = c
                            if (readIdx >= len) {
                                break@outer
                            }
                            if (chars[readIdx] == ' ') {
                                break
                            }
                        } else {
                            writeIdx = nextWrite
                            readIdx = nextRead
                        }
                    }
                }
            }
            // Drop a trailing space
            if (writeIdx != 0) {
                // At most one trailing space can remain, because runs were already collapsed. An
                // input made only of spaces leaves writeIdx at 0 and gives an empty string.
                val last = writeIdx - 1
                if (chars[last] == ' ') {
                    writeIdx = last
                }
            }
            return String(chars, 0, writeIdx)
        }

        // A plain equality test; it gives the same result as actualValue == expectedValue.
        fun areIntsEqual(
            actualValue: Int,
            expectedValue: Int
        ): Boolean {
            if (actualValue != expectedValue) {
                return false
            }
            return true
        }

        // Builds the icon on the first call and stores it in callReceivedIcon; later calls return
        // that same ImageVector.
        fun callReceivedIconVector(): ImageVector {
            val cached = callReceivedIcon
            if (cached != null) {
                return cached
            }
            // autoMirror = true makes Compose flip the icon horizontally in right-to-left layouts.
            // The 24 by 24 viewport matches the 24dp default size.
            val builder = ImageVector.Builder(
                name = "AutoMirrored.Filled.CallReceived",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true,
            )
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The path draws a diagonal shaft from near the top-right corner at (20, 4) down to
            // (7, 15.59). It then draws an L-shaped head whose corner sits at (5, 19), giving an
            // arrow that points down and to the left, filled in black.
            path.moveTo(20.0f, 5.41f)
            path.lineTo(18.59f, 4.0f)
            path.lineTo(7.0f, 15.59f)
            path.verticalLineTo(9.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineToRelative(10.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(8.41f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            callReceivedIcon = icon
            return icon
        }

        // Converts to Float and packs its bits with bit 32 set, so 1.0 gives 0x1_3F80_0000. The
        // Int version also goes through Float, so ints larger than 2^24 in magnitude can lose
        // precision (16777217 becomes 16777216).
        fun colorFromDouble(c: Double): Long {
            return packFloatPair(c.toFloat(), 4294967296L)
        }

        fun colorFromInt(c: Int): Long {
            return packFloatPair(c.toFloat(), 4294967296L)
        }

        // Returns true for VirtualMachineError (such as OutOfMemoryError or StackOverflowError),
        // ThreadDeath, InterruptedException and LinkageError. Any other throwable, and null, gives
        // false.
        fun isFatalThrowable(throwable: Throwable?): Boolean {
            if (throwable is VirtualMachineError) {
                return true
            }
            if (throwable is ThreadDeath) {
                return true
            }
            if (throwable is InterruptedException) {
                return true
            }
            return throwable is LinkageError
        }

        // True only when bits 32 to 39 are all zero. A value from packFloatPair with type
        // 4294967296 has bit 32 set and so gives false, while 0L gives true.
        fun isUnsetSize(bitfields: Long): Boolean {
            return bitfields and 0xff00000000L == 0L
        }

        // The type bits are ORed over the float's raw bits, which sit in the low 32 bits.
        fun packFloatPair(value: Float, type: Long): Long {
            // The mask matters because a negative float such as -1.0f has the bits 0xBF800000,
            // which form a negative Int. toLong would sign-extend that and set all 32 upper bits,
            // hiding the type.
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        // Reads in chunks of DEFAULT_BUFFER_SIZE until read returns -1 and returns everything as
        // one string; an empty reader gives "". The reader is not closed here. An IOException from
        // read propagates, and the text read so far is discarded.
        @Throws(IOException::class)
        fun readAllText(reader: BufferedReader): String {
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            val stringWriter = writer.toString()
            return stringWriter
        }

        var initialized = false
        // Cache for callReceivedIconVector; it stays null until the first call builds the icon.
        var callReceivedIcon: ImageVector? = null
        var cachedIconD: ImageVector? = null
        var cachedIconE: ImageVector? = null
        var cachedIconF: ImageVector? = null
        var cachedIconG: ImageVector? = null
        const val stable = 0
    }
}
