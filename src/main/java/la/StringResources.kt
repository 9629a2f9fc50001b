package la

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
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
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBringIntoViewSpec
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.foundation.pager.dragDirectionDetector
import androidx.compose.foundation.pager.pagerSemantics
import androidx.compose.foundation.pager.rememberPagerBeyondBoundsState
import androidx.compose.foundation.pager.rememberPagerItemProviderLambda
import androidx.compose.foundation.pager.rememberPagerMeasurePolicy
import androidx.compose.foundation.pager.rememberPagerSemanticState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import auth.ForgotPasswordContent
import auth.ForgotPasswordViewModel
import calldetail.CallDetailActions
import calldetail.CallDetailContent
import calldetail.CallDetailViewModel
import calls.BoundInstanceFieldGetter
import calls.BoundInstanceFieldSetter
import calls.BoundInstanceMethodCaller
import calls.BoundJvmStaticFieldGetter
import calls.BoundJvmStaticFieldSetter
import calls.BoundJvmStaticMethodCaller
import calls.BoundMethodCaller
import calls.BoundStaticMethodCaller
import calls.Caller
import calls.FieldCaller
import calls.FieldGetter
import calls.FieldSetter
import calls.InstanceMethodCaller
import calls.MethodCaller
import calls.ThrowingCaller
import classids.classIdOf
import com.callvault.app.R
import common.NeoAlertDialog
import common.coerceReceiver
import common.toInlineClass
import common.unboxMethodOf
import common.wrapInlineClassCaller
import app.calllog.Note
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Visibilities
import deserialization.DeserializedPropertyDescriptor
import docs.DocsList
import docs.DocsListViewModel
import errors.KotlinReflectionInternalError
import format.formatFollowUp
import http.BytesRequestBody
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
import mapping.CompanionObjectMapping
import neo.ButtonVariant
import notes.NoteEditorDialog
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.checkOffsetAndCount
import phone.formatNumber
import reflect.DeclarationContainer
import reflect.JavaFieldSignature
import reflect.JavaMethodPropertySignature
import reflect.JvmStaticNames
import reflect.KotlinPropertySignature
import reflect.MappedPropertySignature
import reflect.PropertyAccessor
import reflect.PropertySignatureMapper
import resolveutil.isCompanionObject
import resolveutil.isKind
import resolveutil.isUnderlyingPropertyOfInlineClass
import scaffold.NeoScreen
import schedule.FollowUp
import shared.FollowUpPickerDialog
import shared.resources
import signatures.isMovedFromInterfaceCompanion
import summary.CallSummarySheet
import tags.TagPickerSheet
import theme.AccentColors
import theme.CallDetailColors
import theme.NeoColors
import theme.NeoSpacing
import types.isNullableType
import widgets.NeoButton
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
 * Base encoder in which every primitive funnels into encodeValue, which throws unless overridden.
 * Subclasses override encodeValue and encodeElement to produce output.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class StringResources : Encoder, CompositeEncoder {
    /**
     * Null is rejected unless a subclass overrides this.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Hook run before each element is written; it does nothing here.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Structures and collections reuse this same encoder, so nested values go to the same output
     * and endStructure has nothing to close.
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
     * Enums are written as their index in the descriptor, not by name.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * Inline values are written through this encoder as if they were not wrapped.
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
     * The collection size is ignored.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    /**
     * Elements equal to their default values are always encoded.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    abstract fun findFieldGetter(
        cls: Class<*>?,
        field: Field?
    ): Method?

    abstract fun findParameterNames(cls: Class<*>?): Array<String>

    abstract fun isValueClass(cls: Class<*>?): Boolean

    abstract fun findConstructor(cls: Class<*>?): Constructor<*>?

    companion object {
        @Composable
        fun CallDetailScreen(
            onBack: () -> Unit,
            modifier: Modifier = Modifier,
            viewModel: CallDetailViewModel = hiltViewModel(),
        ) {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val context = LocalContext.current
            val coroutineScope = rememberCoroutineScope()
            val showOverflowMenu = remember { mutableStateOf(false) }
            val showDeleteConfirm = remember { mutableStateOf(false) }
            val showTagPicker = remember { mutableStateOf(false) }
            val editingNote = remember { mutableStateOf<Note?>(null) }
            val showNoteEditor = remember { mutableStateOf(false) }
            val noteToDelete = remember { mutableStateOf<Note?>(null) }
            val showFollowUpPicker = remember { mutableStateOf(false) }
            val showSnoozeDialog = remember { mutableStateOf(false) }
            val showSummarySheet = remember { mutableStateOf(false) }
            val summary = viewModel.summary.collectAsStateWithLifecycle()
            // Prefer the saved contact name, fall back to the formatted number
            val title = uiState.value.contact?.displayName ?: formatNumber(uiState.value.number)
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
                // Assigned tags are reduced to a set of ids for the picker's membership checks.
                val assignedTagIds = uiState.value.tags.map { it.id }.toSet()
                TagPickerSheet(
                    uiState.value.allTags,
                    assignedTagIds,
                    { showTagPicker.value = false },
                    { name -> viewModel.createTag(name) },
                    { tag -> viewModel.toggleTag(uiState.value.number, tag) },
                )
            }
            if (showNoteEditor.value) {
                NoteEditorDialog(
                    editingNote.value,
                    { showNoteEditor.value = false },
                    { text ->
                        viewModel.saveNote(editingNote.value, text)
                        showNoteEditor.value = false
                    },
                )
            }
            // The note is read once into a local, so the confirm action deletes the note the
            // dialog was shown for and then clears the selection.
            val pendingDelete = noteToDelete.value
            if (pendingDelete != null) {
                NeoAlertDialog(
                    onDismiss = { noteToDelete.value = null },
                    title = { Text("Delete note?") },
                    text = { Text("This note will be removed.") },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.deleteNote(pendingDelete)
                            noteToDelete.value = null
                        }) { Text("Delete") }
                    },
                )
            }
            if (showFollowUpPicker.value) {
                FollowUpPickerDialog(
                    { showFollowUpPicker.value = false },
                    { date, time ->
                        viewModel.setFollowUp(date, time)
                        showFollowUpPicker.value = false
                    },
                )
            }
            if (showSnoozeDialog.value) {
                SnoozeDialog(
                    { showSnoozeDialog.value = false },
                    { minutes ->
                        viewModel.snoozeFollowUp(minutes)
                        showSnoozeDialog.value = false
                    },
                )
            }
            if (showDeleteConfirm.value) {
                NeoAlertDialog(
                    onDismiss = { showDeleteConfirm.value = false },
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
            // This re-runs whenever the normalized number changes, refreshing the summary for the
            // new number.
            LaunchedEffect(uiState.value.normalizedNumber) {
                viewModel.refreshSummary(uiState.value.normalizedNumber)
            }
            val refreshRequested = remember { mutableStateOf(false) }
            // The flag is reset before the refresh is launched, so each true value triggers one
            // refresh. The effect re-run caused by the reset does nothing.
            LaunchedEffect(refreshRequested.value) {
                if (refreshRequested.value) {
                    refreshRequested.value = false
                    showSnoozeDialog.value = false
                    // The refresh runs in the screen's scope, so it is not cancelled when this
                    // effect restarts after the flag reset.
                    coroutineScope.launch { viewModel.refresh() }
                }
            }
            // The sheet stays flagged open but draws nothing while the summary is null.
            if (showSummarySheet.value) {
                val currentSummary = summary.value
                if (currentSummary != null) {
                    CallSummarySheet(currentSummary, { showSummarySheet.value = false })
                }
            }
        }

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

        @Composable
        fun FollowUpSection(
            followUp: FollowUp?,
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
                // Without a follow-up only the set button appears; Edit reuses onSet.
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

        @Composable
        fun ForgotPasswordScreen(
            onBack: () -> Unit,
            viewModel: ForgotPasswordViewModel = hiltViewModel(),
        ) {
            // rememberSaveable keeps the typed email and the sent flag across configuration
            // changes and process recreation.
            val email = rememberSaveable { mutableStateOf("") }
            val linkSent = rememberSaveable { mutableStateOf(false) }
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val snackbarHostState = remember { SnackbarHostState() }
            // Messages are collected for as long as the screen is composed, and each one marks the
            // link as sent before it is shown. showSnackbar suspends until the snackbar is
            // dismissed, so later messages wait their turn.
            LaunchedEffect(Unit) {
                viewModel.messages.collect { message ->
                    linkSent.value = true
                    snackbarHostState.showSnackbar(message)
                }
            }
            Scaffold(
                snackbarHost = { SnackbarHost(snackbarHostState) },
            ) { padding ->
                ForgotPasswordContent(padding, onBack, viewModel, linkSent, email, uiState)
            }
        }

        @Composable
        fun HandlePopup(
            positionProvider: OffsetProvider,
            handleReferencePoint: Alignment,
            content: @Composable () -> Unit,
        ) {
            // The position provider is rebuilt only when the reference point or the offset
            // provider changes.
            val popupPositioner = remember(handleReferencePoint, positionProvider) {
                HandlePositionProvider(handleReferencePoint, positionProvider)
            }
            Popup(
                popupPositionProvider = popupPositioner,
                properties = PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false),
                content = content,
            )
        }

        @Composable
        fun LeadScoreBadge(
            score: Int,
            modifier: Modifier = Modifier,
            showValue: Boolean = true,
        ) {
            // Out-of-range scores are clamped first, so 150 shows as 100 and -5 shows as 0.
            val clamped = score.coerceIn(0, 100)
            // The bands are 67–100 high, 34–66 medium and 0–33 low.
            val color = if (clamped >= 67) {
                NeoColors.ScoreHigh
            } else if (clamped >= 34) {
                NeoColors.ScoreMedium
            } else {
                NeoColors.ScoreLow
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(8.dp).background(color, CircleShape))
                if (showValue) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        clamped.toString(),
                        color = NeoColors.TextSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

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
            // The background is applied before the padding, so it fills the padded area too.
            Row(
                modifier = (if (background != null) baseModifier.background(background) else baseModifier)
                    .padding(horizontal = NeoSpacing.ScreenHorizontal, vertical = NeoSpacing.ScreenVertical),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (emoji != null) {
                    Text(emoji, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(NeoSpacing.Small))
                }
                // weight(1f) takes the remaining width and pushes the trailing content to the end.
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

        @Composable
        fun Pager(
            pageSpacing: Dp,
            beyondViewportPageCount: Int,
            flingBehavior: TargetedFlingBehavior,
            snapPosition: SnapPosition,
            contentPadding: PaddingValues,
            state: PagerState,
            pageSize: PageSize,
            key: ((index: Int) -> Any)?,
            verticalAlignment: Alignment.Vertical,
            modifier: Modifier,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
            pageNestedScrollConnection: NestedScrollConnection,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean,
        ) {
            // Orientation is fixed to horizontal and pages are centered horizontally; only the
            // vertical alignment comes from the caller.
            val orientation = Orientation.Horizontal
            val horizontalAlignment = Alignment.CenterHorizontally
            // A negative count is rejected before any state is remembered.
            require(beyondViewportPageCount >= 0) {
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
            }
            // pageCount is passed as a lambda so the current state.pageCount is read when needed,
            // not the value at composition.
            val pagerItemProvider = rememberPagerItemProviderLambda(
                state = state,
                pageContent = pageContent,
                key = key,
                pageCount = { state.pageCount },
            )
            val coroutineScope = rememberCoroutineScope()
            val measurePolicy = rememberPagerMeasurePolicy(
                itemProviderLambda = pagerItemProvider,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                orientation = orientation,
                beyondViewportPageCount = beyondViewportPageCount,
                pageSpacing = pageSpacing,
                pageSize = pageSize,
                horizontalAlignment = horizontalAlignment,
                verticalAlignment = verticalAlignment,
                snapPosition = snapPosition,
                coroutineScope = coroutineScope,
                pageCount = { state.pageCount },
            )
            val pagerSemanticState = rememberPagerSemanticState(state, false)
            val pagerFlingBehavior = remember(flingBehavior, state) {
                PagerWrapperFlingBehavior(flingBehavior, state)
            }
            val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
            val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
                PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
            }
            val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(
                    itemProviderLambda = pagerItemProvider,
                    state = pagerSemanticState,
                    orientation = orientation,
                    userScrollEnabled = userScrollEnabled,
                    reverseScrolling = reverseLayout,
                )
            // Scroll semantics actions are added only when the user may scroll.
            val scrollSemanticsModifier = if (userScrollEnabled) {
                semanticsModifier.then(Modifier.pagerSemantics(state, false, coroutineScope))
            } else {
                semanticsModifier.then(Modifier)
            }
            val beyondBoundsState = rememberPagerBeyondBoundsState(state, beyondViewportPageCount)
            val layoutDirection = LocalLayoutDirection.current
            LazyLayout(
                itemProvider = pagerItemProvider,
                modifier = scrollSemanticsModifier
                    .lazyLayoutBeyondBoundsModifier(
                        beyondBoundsState,
                        state.beyondBoundsInfo,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                        userScrollEnabled,
                    )
                    .scrollingContainer(
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        pagerFlingBehavior,
                        state.interactionSource,
                        pagerBringIntoViewSpec,
                    )
                    .dragDirectionDetector(state)
                    .nestedScroll(pageNestedScrollConnection),
                prefetchState = state.prefetchState,
                measurePolicy = measurePolicy,
            )
        }

        @Composable
        fun SelectionHandle(
            offsetProvider: OffsetProvider,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: DpSize = DpSize.Unspecified,
            modifier: Modifier,
        ) {
            // A start handle points left in LTR text and right in RTL text, and crossed handles
            // swap sides. The end handle is always the opposite of what a start handle would be in
            // the same state.
            val isLeft = if (isStartHandle) {
                direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                !(direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            // The popup hangs from the corner nearest the selection: a left-pointing handle from
            // its top-right corner at the offset, a right-pointing one from its top-left.
            val handleReferencePoint = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
            val semanticsModifier = modifier.semantics {
                selectionHandleInfo(offsetProvider, isStartHandle, isLeft)
            }
            val viewConfiguration = LocalViewConfiguration.current
            HandlePopup(offsetProvider, handleReferencePoint) {
                CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                    // Visibility is read through a lambda, so the icon follows later offset
                    // changes and is hidden while the offset is unspecified.
                    SelectionHandleIcon(
                        semanticsModifier.then(
                            if (minTouchTargetSize.isSpecified) {
                                Modifier.requiredSizeIn(
                                    minWidth = minTouchTargetSize.width,
                                    minHeight = minTouchTargetSize.height,
                                )
                            } else {
                                Modifier
                            },
                        ),
                        { offsetProvider.provide().isSpecified },
                        isLeft,
                    )
                }
            }
        }

        @Composable
        fun SelectionHandleIcon(
            modifier: Modifier,
            iconVisible: () -> Boolean,
            isLeft: Boolean,
        ) {
            Spacer(
                modifier
                    .size(HandleWidth, HandleHeight)
                    .composed { drawSelectionHandleIcon(iconVisible, isLeft) },
            )
        }

        // Binary search over intervals sorted by their start index
        fun findIntervalIndex(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
            // Returns the position of the last interval whose startIndex is <= index, assuming
            // index is not below the first start. With starts [0, 5, 12] and index 7 the result is
            // 1. An empty vector yields 0 without reading any element.
            var right = intervals.size - 1
            var left = 0
            while (left < right) {
                val middle = left + (right - left) / 2
                val middleStart = intervals.content[middle]!!.startIndex
                if (middleStart == index) {
                    return middle
                }
                if (middleStart >= index) {
                    right = middle - 1
                    continue
                }
                left = middle + 1
                // left was just set to middle + 1 <= right, so this read stays in range. If the
                // next interval already starts after index, middle is the containing one.
                if (index < intervals.content[left]!!.startIndex) {
                    return middle
                }
            }
            return left
        }

        fun createAccessorCaller(accessor: PropertyAccessor, isGetter: Boolean): Caller {
            // Local properties have no JVM accessor to call, so both getter and setter get a
            // caller that throws.
            if (DeclarationContainer.LOCAL_PROPERTY_SIGNATURE.matches(accessor.property.signature)) {
                return ThrowingCaller
            }
            val caller: Caller = when (val jvmSignature = PropertySignatureMapper.mapPropertySignature(accessor.property.descriptor)) {
                is KotlinPropertySignature -> {
                    val signature = jvmSignature.signature
                    // Bit 4 of the signature's bitField gates the getter signature and bit 8 the
                    // setter. With the bit clear no method lookup is made, and the code falls
                    // through to the inline-class or field paths.
                    val accessorSignature = if (isGetter) {
                        if (signature.bitField and 4 == 4) signature.getter else null
                    } else if (signature.bitField and 8 == 8) {
                        signature.setter
                    } else {
                        null
                    }
                    var method: Method? = null
                    if (accessorSignature != null) {
                        val container = accessor.property.container
                        val nameResolver = jvmSignature.nameResolver
                        method = container.findMethodBySignature(
                            nameResolver.getString(accessorSignature.name),
                            nameResolver.getString(accessorSignature.desc),
                        )
                    }
                    // When no matching method exists, an internal underlying property of an inline
                    // class is read through its unbox method. Anything else must have a backing
                    // field, or an internal error is thrown.
                    if (method == null) {
                        if (isUnderlyingPropertyOfInlineClass(accessor.property.descriptor) &&
                            accessor.property.descriptor.visibility == Visibilities.INTERNAL
                        ) {
                            val inlineClass = toInlineClass(accessor.property.descriptor.containingDeclaration)
                                ?: throw KotlinReflectionInternalError(
                                    "Underlying property of inline class ${accessor.property} should have a field"
                                )
                            val unboxMethod = unboxMethodOf(inlineClass, accessor.property.descriptor)
                            if (accessor.isBound) {
                                BoundInstanceMethodCaller(unboxMethod, boundReceiver(accessor))
                            } else {
                                InstanceMethodCaller(unboxMethod, listOf(unboxMethod.declaringClass))
                            }
                        } else {
                            val field = accessor.property.javaField.value
                                ?: throw KotlinReflectionInternalError(
                                    "No accessors or field is found for property ${accessor.property}"
                                )
                            createFieldCaller(accessor, isGetter, field)
                        }
                    } else if (!ReflectModifier.isStatic(method.modifiers)) {
                        // For a non-static method, an unbound accessor passes the receiver as an
                        // argument, and a bound one fixes it up front through boundReceiver.
                        if (accessor.isBound) BoundMethodCaller(method, boundReceiver(accessor)) else MethodCaller(0, method)
                    } else if (accessor.property.descriptor.annotations.hasAnnotation(JvmStaticNames.JVM_STATIC)) {
                        // A static method on a @JvmStatic property gets MethodCaller with 1,
                        // against 0 for instance methods and 2 for other static methods.
                        if (accessor.isBound) BoundJvmStaticMethodCaller(method) else MethodCaller(1, method)
                    } else {
                        // For other static methods, a bound accessor still hands its receiver to
                        // BoundStaticMethodCaller.
                        if (accessor.isBound) {
                            BoundStaticMethodCaller(method, false, boundReceiver(accessor))
                        } else {
                            MethodCaller(2, method)
                        }
                    }
                }
                is JavaFieldSignature -> createFieldCaller(accessor, isGetter, jvmSignature.field)
                is JavaMethodPropertySignature -> {
                    val method = if (isGetter) {
                        jvmSignature.getterMethod
                    } else {
                        // A Java method property always supplies a getter; asking for a setter
                        // when there is none throws.
                        jvmSignature.setterMethod ?: throw KotlinReflectionInternalError(
                            "No source found for setter of Java method property: ${jvmSignature.getterMethod}"
                        )
                    }
                    if (accessor.isBound) BoundMethodCaller(method, boundReceiver(accessor)) else MethodCaller(0, method)
                }
                is MappedPropertySignature -> {
                    val signature = if (isGetter) {
                        jvmSignature.getterSignature
                    } else {
                        jvmSignature.setterSignature ?: throw KotlinReflectionInternalError(
                            "No setter found for property ${accessor.property}"
                        )
                    }
                    val memberSignature = signature.memberSignature
                    val method = accessor.property.container.findMethodBySignature(
                        memberSignature.name,
                        memberSignature.desc,
                    ) ?: throw KotlinReflectionInternalError("No accessor found for property ${accessor.property}")
                    ReflectModifier.isStatic(method.modifiers)
                    // This branch returns directly, so its caller is not passed through
                    // wrapInlineClassCaller like the other branches.
                    return if (accessor.isBound) {
                        BoundMethodCaller(method, boundReceiver(accessor))
                    } else {
                        MethodCaller(0, method)
                    }
                }
            }
            return wrapInlineClassCaller(caller, accessor.descriptor, false)
        }

        fun requireJsonEncoder(encoder: Encoder) {
            // Only the type is checked here; the cast result is discarded.
            encoder as? JsonEncoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        // The message comes first and the condition second. A false condition throws
        // IllegalArgumentException with that message.
        fun require(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        // This always throws. Errors and unchecked exceptions are rethrown unchanged, while
        // checked ones and null are wrapped in RuntimeException.
        fun rethrowUnchecked(cause: Throwable?) {
            if (cause is Error) {
                throw cause
            }
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }

        fun requireNotEmpty(actualValue: String?, paramName: String?) {
            // A null value gives NullPointerException and an empty one gives
            // IllegalArgumentException; both carry paramName as the message.
            requireNonNull(actualValue, paramName)
            require(paramName, !TextUtils.isEmpty(actualValue))
        }

        fun requireNonNull(actualValue: Any?, paramName: String?) {
            if (actualValue == null) {
                throw NullPointerException(paramName)
            }
        }

        // Null is allowed; only a non-null empty string fails.
        fun requireNotEmptyIfNotNull(actualValue: String?, paramName: String?) {
            if (actualValue != null) {
                requireNotEmpty(actualValue, paramName)
            }
        }

        fun collapseWhitespace(
            whiteSpaceHandling: Int,
            s: String
        ): String {
            // Modes 0 and 1 return the input untouched. Mode 2 only turns newline, tab and
            // carriage return into spaces. Any other mode also collapses each run of spaces into
            // one and strips leading and trailing spaces. For example, "a\n\n b\t" in mode 3
            // becomes "a   b " and then "a b".
            if (whiteSpaceHandling == 1 || whiteSpaceHandling == 0) {
                return s
            }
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
            // Both branches set up readIdx and writeIdx for the compaction loop below. Afterwards,
            // chars before writeIdx are already final and readIdx sits on a space that is not
            // copied. The loop's pre-increment therefore starts on the next character.
            if (str[0] != ' ') {
                // Find the first place where spaces need collapsing; return early if there is none
                readIdx = 2
                // Stepping by two still finds every pair of adjacent spaces. A checked space looks
                // back one place and, if it is alone, forward one place. A space in the last
                // position also stops the scan, since it must be trimmed.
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
                    // Reaching here means no double space was found. readIdx == len with a space
                    // at len - 1 is the one trailing-space case the stride can leave unchecked.
                    // Anything else returns the original string without copying.
                    if (readIdx != len || str[readIdx - 1] != ' ') {
                        return str
                    }
                    break
                }
                // The first space of the pair is kept (or a lone trailing space is dropped), and
                // the copy overwrites from here. In "a  b" the scan stops at 2, so chars[0..1] =
                // "a " are kept and 'b' is written to index 2.
                writeIdx = readIdx
            } else {
                // Skip leading spaces
                readIdx = 0
                // This stops with readIdx on the last leading space, so the copy loop begins at
                // the first non-space character. For an all-space string it reaches the end and
                // the result is empty.
                while (true) {
                    val next = readIdx + 1
                    if (next >= str.length || str[next] != ' ') {
                        break
                    }
                    readIdx = next
                }
                writeIdx = 0
            }
            val chars = str.toCharArray()
            // This copies in place into chars. writeIdx never passes readIdx, so each source
            // character is read before its slot can be overwritten. Spaces met at the top of this
            // loop are the second and later spaces of a run, and they are skipped.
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
                        // A single space after a word is copied along with it. If another space
                        // follows, the inner loop exits and the outer loop skips the rest of the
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
                val last = writeIdx - 1
                if (chars[last] == ' ') {
                    writeIdx = last
                }
            }
            // writeIdx is the result length; chars past it still hold leftover input and are
            // ignored.
            return String(chars, 0, writeIdx)
        }

        fun createFieldCaller(accessor: PropertyAccessor, isGetter: Boolean, field: Field): FieldCaller {
            val descriptor = accessor.property.descriptor
            val container = descriptor.containingDeclaration
            // A companion-object field skips the static check when the companion belongs to
            // anything other than an interface or annotation class. It also skips the check when
            // the deserialized descriptor marks the field as moved from an interface companion.
            // Such fields take the instance paths below even if the JVM field is static.
            val skipStaticCheck = isCompanionObject(container) && (
                !(isKind(container.containingDeclaration, ClassKind.INTERFACE) ||
                    isKind(container.containingDeclaration, ClassKind.ANNOTATION_CLASS)) ||
                    descriptor is DeserializedPropertyDescriptor && isMovedFromInterfaceCompanion(descriptor.proto)
                )
            if (!skipStaticCheck && ReflectModifier.isStatic(field.modifiers)) {
                // @JvmStatic static fields get bound or unbound JvmStatic callers (passing 1).
                // Other static fields always get unbound callers with 2, whatever isBound says.
                if (accessor.property.descriptor.annotations.hasAnnotation(JvmStaticNames.JVM_STATIC)) {
                    if (isGetter) {
                        return if (accessor.isBound) BoundJvmStaticFieldGetter(field, false) else FieldGetter(field, true, 1)
                    }
                    if (accessor.isBound) {
                        // Only setters receive the not-null flag from isNotNullProperty; getters
                        // never take it.
                        return BoundJvmStaticFieldSetter(field, isNotNullProperty(accessor), false)
                    }
                    return FieldSetter(field, isNotNullProperty(accessor), true, 1)
                }
                if (isGetter) {
                    return FieldGetter(field, false, 2)
                }
                return FieldSetter(field, isNotNullProperty(accessor), false, 2)
            }
            // For instance fields, bound accessors fix the receiver via boundReceiver and unbound
            // ones pass 0.
            return if (isGetter) {
                if (accessor.isBound) {
                    BoundInstanceFieldGetter(field, boundReceiver(accessor))
                } else {
                    FieldGetter(field, true, 0)
                }
            } else if (accessor.isBound) {
                BoundInstanceFieldSetter(field, isNotNullProperty(accessor), boundReceiver(accessor))
            } else {
                FieldSetter(field, isNotNullProperty(accessor), true, 0)
            }
        }

        fun isNotNullProperty(accessor: PropertyAccessor): Boolean {
            return !isNullableType(accessor.property.descriptor.type)
        }

        fun createRequestBody(content: String, contentType: MediaType?): BytesRequestBody {
            // UTF-8 is used unless the content type names its own charset.
            var charset: Charset = Charsets.UTF_8
            var finalContentType = contentType
            if (contentType != null) {
                val resolvedCharset = contentType.charset(null)
                if (resolvedCharset == null) {
                    // A content type without a charset gets "; charset=utf-8" appended so the
                    // header matches the encoded bytes. If the combined string fails to parse, the
                    // body goes out with no content type rather than throwing.
                    val withCharset = "$contentType; charset=utf-8"
                    finalContentType = try {
                        withCharset.toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = content.toByteArray(charset)
            val length = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0, length.toLong())
            return BytesRequestBody(finalContentType, length, bytes, 0)
        }

        fun renderHandleImage(cacheDrawScope: CacheDrawScope, radius: Float): ImageBitmap {
            // The bitmap is a square twice the rounded-up radius; for example, radius 10.3 gives
            // 11 * 2 = 22 px.
            val bitmapSize = ceil(radius).toInt() * 2
            var imageBitmap = HandleImageCache.imageBitmap
            var canvas = HandleImageCache.canvas
            var canvasDrawScope = HandleImageCache.canvasDrawScope
            // HandleImageCache is shared across calls. The bitmap is rebuilt only when it is
            // missing or too small, so it only grows and may be larger than this radius needs.
            if (imageBitmap == null || canvas == null ||
                bitmapSize > imageBitmap.asAndroidBitmap().width ||
                bitmapSize > imageBitmap.asAndroidBitmap().height
            ) {
                imageBitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
                HandleImageCache.imageBitmap = imageBitmap
                canvas = Canvas(imageBitmap)
                HandleImageCache.canvas = canvas
            }
            // The draw scope is created once and kept even when the bitmap is replaced.
            if (canvasDrawScope == null) {
                canvasDrawScope = CanvasDrawScope()
                HandleImageCache.canvasDrawScope = canvasDrawScope
            }
            val layoutDirection = cacheDrawScope.layoutDirection
            val bitmap = imageBitmap.asAndroidBitmap()
            // Drawing uses the bitmap's actual size, which can exceed bitmapSize after a larger
            // handle was rendered.
            canvasDrawScope.draw(
                cacheDrawScope,
                layoutDirection,
                canvas,
                Size(bitmap.width.toFloat(), bitmap.height.toFloat()),
            ) {
                // Clearing first removes the previous handle's pixels from the shared bitmap. The
                // square over the top-left quadrant plus the circle gives a round shape with one
                // sharp corner at the top left. With Alpha8 only coverage is kept, so the black
                // color carries no hue.
                drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
                drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
                drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            }
            return imageBitmap
        }

        fun areIntsEqual(
            actualValue: Int,
            expectedValue: Int
        ): Boolean {
            if (actualValue != expectedValue) {
                return false
            }
            return true
        }

        fun boundReceiver(accessor: PropertyAccessor): Any? {
            val property = accessor.property
            val descriptor = property.descriptor
            return coerceReceiver(property.rawBoundReceiver, descriptor)
        }

        fun callReceivedIconVector(): ImageVector {
            // The icon is built on first use and then served from callReceivedIcon.
            val cached = callReceivedIcon
            if (cached != null) {
                return cached
            }
            // autoMirror flips the arrow in right-to-left layouts.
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

        fun colorFromDouble(c: Double): Long {
            // 4294967296 is 1 shl 32, so values built here never read as unset in isUnsetSize.
            return packFloatPair(c.toFloat(), 4294967296L)
        }

        fun colorFromInt(c: Int): Long {
            return packFloatPair(c.toFloat(), 4294967296L)
        }

        // Null is not fatal.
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

        fun isMappedCompanionObject(descriptor: ClassDescriptor): Boolean {
            if (isCompanionObject(descriptor)) {
                val classId = classIdOf(descriptor)
                // A missing class id puts null into the lookup, so such a companion is not mapped
                // unless the set holds null.
                if (CompanionObjectMapping.classIds.contains(classId?.outerClassId)) {
                    return true
                }
            }
            return false
        }

        // Bits 32–39 hold the tag written by packFloatPair; zero there means no tag was set.
        fun isUnsetSize(bitfields: Long): Boolean {
            return bitfields and 0xff00000000L == 0L
        }

        // The float bits are masked to 32 bits so that sign extension of a negative value cannot
        // overwrite the tag in the high half. For example, packFloatPair(1f, 1L shl 32) =
        // 0x1_3F800000.
        fun packFloatPair(value: Float, type: Long): Long {
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        @Throws(IOException::class)
        fun readAllText(reader: BufferedReader): String {
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            // This reads until read returns -1. The reader is left open for the caller to close.
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            val stringWriter = writer.toString()
            return stringWriter
        }

        @Composable
        fun stringResourceWithArgs(
            id: Int,
            vararg formatArgs: Any?
        ): String {
            // The vararg is spread so that each argument reaches getString as a separate format
            // argument.
            return resources().getString(id, *formatArgs)
        }

        @Composable
        fun stringResource(id: Int): String {
            return resources().getString(id)
        }

        var sharedStore: SharedStore? = null
        var initialized = false
        var callReceivedIcon: ImageVector? = null
        var cachedIconD: ImageVector? = null
        var cachedIconE: ImageVector? = null
        var cachedIconF: ImageVector? = null
        var cachedIconG: ImageVector? = null
        const val stable = 0
    }
}
