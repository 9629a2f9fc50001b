/*
 * Renders the body of one of four Compose screens from a single Function3 object: a call-detail
 * list, a calls list with a toolbar and pull-to-refresh, a pipeline board, and an auto-save
 * settings form. A constructor stores up to nine captured values in untyped fields plus a variant
 * number. invoke casts those fields back to the types its branch needs, so what each field means
 * depends on the variant. Each branch works in the same order: decide whether to skip, open any
 * row or column nodes it builds itself, keep handler objects in the composer's remembered slots,
 * emit child composables, then close every node and group it opened.
 */
package app.actions

import E.E_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings2.AutoSaveSettingsUiState
import board.PipelineBoard
import buttons.ToolbarButtons
import app.calls.CallsRefreshContent
import app.calls.CallsUiState
import app.calls.CallsViewModel
import calls.CallsViewMode
import calls.StateActions
import com.callvault.app.R
import app.db.util.ButtonComponent
import content.AutoSaveInfoContent
import content.PipelineNoticeContent
import fields.ContactTextField
import groups.ReplaceGroups
import handlers.StateHandlers
import icons.AppIcons
import layout.LayoutModifiers
import nodes.CompositeKeys
import app.http.response.ComposeHelpers
import palette.AppColors
import palette.CardTones
import pipeline.PipelineRowContent
import pipeline.PipelineUiState
import pipeline.PipelineViewModel
import resources.StringResources
import scrolling.ScrollHelpers
import toggles.SettingToggles
import ui.NodeSetup
import ui.ThemeAccess
import kotlin.reflect.KFunction

/** Composable content of several screens; [variant] selects which screen's body runs. */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 is the call-detail list, 1 the calls screen, 2 the pipeline
     * screen, and any other value the auto-save settings form. The first and third constructors
     * fix it at 1 and 2; the general constructor takes it as given.
     */
    val variant: Int
    /**
     * Variant 0 casts this to CallDetailViewModel and variant 1 to CallsViewModel. Variant 2
     * treats it as the pipeline item list, which is checked only for emptiness. In the settings
     * form it is the prefix change callback.
     */
    val target: Any?
    val action: Any?
    val flag: Any?
    val uiState: Any?
    val extra: Any?
    val secondState: Any?
    val handler: Any?
    val callback: Any?
    val holder: Any?

    constructor(
        viewModel: CallsViewModel,
        onSearch: Function0<*>,
        showFilters: MutableState<*>,
        uiState: State<*>,
        listState: E_2,
        secondState: State<*>,
        onSecondAction: Function0<*>,
        onCallAction: Function1<*, *>,
        holder: MutableState<*>
    ) {
        // Variant 1 branches on this value and then casts the fields below to the types this
        // constructor was given, so the assignments must stay in step with the casts in that
        // branch.
        variant = 1
        target = viewModel
        action = onSearch
        flag = showFilters
        this.uiState = uiState
        extra = listState
        this.secondState = secondState
        handler = onSecondAction
        callback = onCallAction
        this.holder = holder
    }

    /**
     * General form used for variant 0 and the settings form. The caller must pass values whose
     * runtime types match the casts in the branch that variant picks; a mismatch surfaces as a
     * ClassCastException only when invoke runs.
     */
    constructor(
        uiState: Any?,
        target: Any?,
        flag: Any?,
        holder: Any?,
        action: Any?,
        extra: Any?,
        secondState: Any?,
        handler: Any?,
        callback: Any?,
        variant: Int
    ) {
        // Stored first because every other field is read through the branch this value selects.
        this.variant = variant
        this.uiState = uiState
        this.target = target
        this.flag = flag
        this.holder = holder
        this.action = action
        this.extra = extra
        this.secondState = secondState
        this.handler = handler
        this.callback = callback
    }

    /**
     * Builds the pipeline screen's content. The parameters are scattered over the generic fields,
     * so the sheet state lands in extra and the selection anchor in action. Variant 2 reads them
     * back from those same fields.
     */
    constructor(
        items: List<*>,
        onStageChange: Function1<*, *>,
        viewModel: PipelineViewModel,
        uiState: State<*>,
        showNotice: State<*>,
        selectionMode: MutableState<*>,
        selected: MutableState<*>,
        anchor: MutableState<*>,
        sheet: MutableState<*>
    ) {
        // Fixed at 2 so invoke takes the pipeline branch.
        variant = 2
        target = items
        // The stage-change callback is kept in secondState. It feeds the move handler and keys
        // whether that handler is rebuilt.
        secondState = onStageChange
        handler = viewModel
        this.uiState = uiState
        // The notice flag is stored in callback and read as a State of Boolean when the notice
        // card is decided.
        callback = showNotice
        flag = selectionMode
        holder = selected
        action = anchor
        extra = sheet
    }

    /**
     * Called by Compose with a scope (used only by variant 2, as the scaffold padding), the
     * Composer, and the changed bitmask. Every branch returns Unit; the Any? return type only
     * satisfies Function3.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The bare Modifier companion, used as the starting point for the width, padding and
        // spacer chains below.
        val modifier = Modifier
        when (variant) {
            0 -> {
                // The scope argument is ignored here; only the composer and changed mask are used.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the mask, masked with 0x11, equals 16 and the
                // composer reports that it may skip. Otherwise the whole list is composed again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace calls run only while a composition trace is being recorded. Each
                    // traceEventStart here is paired with the traceEventEnd at the end of the same
                    // branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2045133699, changed, -1,
                            "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous> (CallDetailScreen.kt:110)"
                        )
                    }
                    val fillMaxSize = Modifier.fillMaxSize()
                    // The replace group brackets the remembered item builder so its slot sits at a
                    // fixed position whatever else this lambda emits.
                    composer.startReplaceGroup(1974525861)
                    val state = uiState as State<*>
                    val viewModel = target as CallDetailViewModel
                    // Kotlin's Boolean or evaluates both sides. Both change checks therefore
                    // always run and use their slots in the same order on every pass, which the
                    // slot table requires.
                    val invalid = composer.changed(state) or composer.changedInstance(viewModel)
                    var items = composer.rememberedValue()
                    // The item builder is rebuilt only when the state object or view model
                    // instance changes, or on first composition. The seven MutableState values are
                    // captured at build time and do not themselves force a rebuild.
                    if (invalid || items === Composer.Empty) {
                        val state1 = extra as MutableState<*>
                        val state2 = secondState as MutableState<*>
                        val state3 = flag as MutableState<*>
                        val state4 = holder as MutableState<*>
                        val state5 = action as MutableState<*>
                        val state6 = handler as MutableState<*>
                        val state7 = callback as MutableState<*>
                        // The argument order differs from the field order: flag, holder and action
                        // come before extra and secondState. Any change to the builder's
                        // parameters must keep this mapping.
                        items = CallDetailItems(viewModel, state, state3, state4, state5, state1, state2, state6, state7)
                        composer.updateRememberedValue(items)
                    }
                    val content = items as Function1<*, *>
                    composer.endReplaceGroup()
                    // The remembered builder becomes the LazyColumn's content, and the list fills
                    // the available space.
                    LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, content, composer, 6, 254)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same skip rule as variant 0: the mask must equal 16 under 0x11 and the composer
                // must allow skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2099526692, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsScreen.<anonymous> (CallsScreen.kt:137)"
                        )
                    }
                    // This one fill-max-size modifier sizes both the outer column and, later, the
                    // pull-to-refresh box.
                    val fillMaxSize = Modifier.fillMaxSize()
                    // The outer column stacks the toolbar row above the refreshable list, from the
                    // top with start alignment.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fillMaxSize)
                    val constructor = ComposeUiNode.Constructor
                    // Emitting a node needs an applier. invalidApplier is reached only when none
                    // is present.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // A new layout node is created only while the composer is inserting. On
                    // recomposition the existing node is reused and only its properties are
                    // updated below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(columnComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(columnComposer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the node is new, or when the stored hash
                    // differs from the current one. That way an unchanged node is not updated
                    // again.
                    if (columnComposer.inserting || columnComposer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, columnComposer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(columnComposer, columnModifier, setModifier)
                    // The toolbar spans the full width with 16 dp horizontal and 8 dp vertical
                    // padding. The 8 dp value is also reused for the gaps between icons.
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val spacing = 8.dp
                    val toolbarModifier = fullWidth.padding(16.dp, spacing)
                    // Arrangement.End pushes the three toolbar icons to the trailing edge, centred
                    // vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(toolbarModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // NodeSetup.initRowNode returns the composer used to update the row node. The
                    // key hash and modifier are then set on it in the same way as on the column.
                    val rowComposer = NodeSetup.initRowNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    Updater.set_impl(rowComposer, rowModifier, setModifier)
                    val searchIcon = ContactTextField.searchIcon()
                    val iconSize = 36.dp
                    val onSearch = action as Function0<*>
                    // Each toolbar icon is 36 dp. The search icon calls the onSearch callback
                    // passed to the constructor directly, without remembering it.
                    ToolbarButtons.IconAction(searchIcon, onSearch, "Search calls", null, iconSize, false, composer, 24960, 40)
                    SpacerKt.Spacer(modifier.width(spacing), composer, 6)
                    val filterIcon = AppIcons.filter()
                    composer.startReplaceGroup(-1160909121)
                    // The filter handler has no key, so it is built once at first composition and
                    // then reused. Later passes keep the handler bound to the first showFilters
                    // state object.
                    var showFilters = composer.rememberedValue()
                    if (showFilters === Composer.Empty) {
                        val filtersState = flag as MutableState<*>
                        showFilters = StateActions(5, filtersState)
                        composer.updateRememberedValue(showFilters)
                    }
                    val onFilter = showFilters as Function0<*>
                    composer.endReplaceGroup()
                    ToolbarButtons.IconAction(filterIcon, onFilter, "Filter calls", null, iconSize, false, composer, 25008, 40)
                    SpacerKt.Spacer(modifier.width(spacing), composer, 6)
                    val state = uiState as State<*>
                    // The icon shows the current mode: Grouped shows the agenda icon, and every
                    // other mode shows the list icon.
                    val viewModeIcon: ImageVector =
                        if ((state.value as CallsUiState).viewMode == CallsViewMode.Grouped) {
                            Icons.Filled.ViewAgenda
                        } else {
                            Icons.AutoMirrored.Filled.ViewList
                        }
                    composer.startReplaceGroup(-1160897218)
                    val viewModel = target as CallsViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var toggleViewMode = composer.rememberedValue()
                    // Remembering the bound reference keeps the same function object across
                    // passes, so the button sees a stable callback. A different view model
                    // instance replaces it.
                    if (viewModelChanged || toggleViewMode === Composer.Empty) {
                        toggleViewMode = viewModel::toggleViewMode
                        composer.updateRememberedValue(toggleViewMode)
                    }
                    val toggleFunction = toggleViewMode as KFunction<*>
                    composer.endReplaceGroup()
                    ToolbarButtons.IconAction(
                        viewModeIcon, toggleFunction as Function0<*>, "Toggle view mode", null, iconSize, false,
                        composer, 24960, 40
                    )
                    // Closes the toolbar row. The next endNode closes the outer column, so the
                    // pull-to-refresh box becomes the column's second child.
                    composer.endNode()
                    // Read from the same state object as the view-mode icon, so both reflect one
                    // snapshot of CallsUiState per pass.
                    val isRefreshing = (state.value as CallsUiState).isRefreshing
                    composer.startReplaceGroup(-2016173672)
                    val viewModelChanged1 = composer.changedInstance(viewModel)
                    var refresh = composer.rememberedValue()
                    // The refresh reference is cached separately from the toggle reference, in its
                    // own replace group, and is rebuilt only when the view model instance changes.
                    if (viewModelChanged1 || refresh === Composer.Empty) {
                        refresh = viewModel::refresh
                        composer.updateRememberedValue(refresh)
                    }
                    val refreshFunction = refresh as KFunction<*>
                    composer.endReplaceGroup()
                    val onRefresh = refreshFunction as Function0<*>
                    val listSecondState = secondState as State<*>
                    val onSecondAction = handler as Function0<*>
                    val listState = extra as E_2
                    val onCallAction = callback as Function1<*, *>
                    val heldState = holder as MutableState<*>
                    // The refresh indicator follows isRefreshing, and a pull calls
                    // viewModel.refresh. The list inside is a remembered composable lambda that
                    // receives the search callback, list state, second state and call handlers
                    // captured by this object.
                    PullToRefreshKt.PullToRefreshBox(
                        isRefreshing, onRefresh, fillMaxSize, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1613517228, true,
                            CallsRefreshContent(
                                onSearch, listState, listSecondState, onSecondAction, state, onCallAction,
                                viewModel, heldState
                            ),
                            composer, 54
                        ),
                        composer, 1573248
                    )
                    // Closes the outer column opened at the start of this branch. Every
                    // startReusableNode must be matched by an endNode in the same order.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                // Only this variant uses the scope argument, as PaddingValues applied to the
                // screen's outer column.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When the caller gave no change information for the padding, the composer
                // compares it itself. It records 4 if it differs and 2 if it is the same.
                if ((6 and changed) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Example: a caller passing 16 with unchanged padding gives 18, and 18 under 0x13
                // is 18, so the body skips if the composer allows it. Changed padding gives 20,
                // and 20 under 0x13 is 16, so the body runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2058605992, changed, -1,
                            "com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous> (PipelineScreen.kt:165)"
                        )
                    }
                    // The padding is applied before filling, so the column fills only the space
                    // left inside the scaffold padding.
                    val padded = modifier.padding(padding)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val screenModifier = padded.then(fillMaxSize)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(screenModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater.set_impl(columnComposer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(columnComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (columnComposer.inserting || columnComposer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, columnComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl(columnComposer, columnModifier, ComposeUiNode.SetModifier)
                    // This outer group is closed either by the empty branch below or by the
                    // endReplaceGroup after the board and list choice. Both paths must close
                    // exactly what they opened.
                    composer.startReplaceGroup(-1526753846)
                    composer.startReplaceGroup(1197673480)
                    // The notice flag and view model are read before the notice group's content,
                    // so both are available to the card and the later board handlers.
                    val showNotice = (callback as State<*>).value as Boolean
                    val viewModel = handler as PipelineViewModel
                    if (showNotice) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                -561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                            )
                        }
                        // The colour scheme is read from the Material composition local. The
                        // surrounding trace calls bracket only this read.
                        val colorScheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        val cardColors = ThemeAccess.cardColors(colorScheme.l, composer)
                        // The notice card spans the width with 12 dp horizontal and 8 dp vertical
                        // padding. Its content is remembered with the view model captured.
                        CardKt.Card(
                            modifier.fillMaxWidth(1.0f).padding(12.dp, 8.dp), null, cardColors, null, null,
                            ComposableLambdaKt.rememberComposableLambda(
                                1387102379, true, PipelineNoticeContent(viewModel, 5), composer, 54
                            ),
                            composer, 196614, 26
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1197713252)
                    // An empty item list shows the empty-state message in place of both layouts.
                    // The board state and handlers are then never built on this pass.
                    if ((target as List<*>).isEmpty()) {
                        ButtonComponent.EmptyState(
                            "\ud83c\udfaf",
                            StringResources.get(composer, R.string.pipeline_empty_title),
                            StringResources.get(composer, R.string.pipeline_empty_body),
                            null, composer, 6
                        )
                        // This path closes both the empty-check group and the outer group itself,
                        // because the final endReplaceGroup of the outer group lies only on the
                        // non-empty path.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.endReplaceGroup()
                        // Screens narrower than 600 dp get the board layout, and wider ones get a
                        // horizontal row of columns. For example, a width of 411 gives the board
                        // and 800 gives the row.
                        val compact = (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())
                            as Configuration).screenWidthDp < 600
                        composer.startReplaceGroup(1197728391)
                        val onStageChange = secondState as Function1<*, *>
                        // The change check runs before the remembered value is read on every pass,
                        // keeping the slot order fixed even when the handler is not rebuilt.
                        val stageChanged = composer.changed(onStageChange)
                        var move = composer.rememberedValue()
                        val selectionMode = flag as MutableState<*>
                        val selected = holder as MutableState<*>
                        // The move handler is rebuilt only when the stage-change callback changes.
                        // It captures selectionMode and selected, but changes to those state
                        // objects do not rebuild it.
                        if (stageChanged || move === Composer.Empty) {
                            move = StateHandlers(onStageChange, selectionMode, selected, 8)
                            composer.updateRememberedValue(move)
                        }
                        val onMove = move as Function1<*, *>
                        var toggle = ReplaceGroups.next(composer, 1197735725)
                        // The toggle handler has no key. It is built once, binding selectionMode,
                        // selected and the anchor state, and then kept.
                        if (toggle === Composer.Empty) {
                            val anchor = action as MutableState<*>
                            toggle = StateHandlers(selectionMode, selected, anchor, 9)
                            composer.updateRememberedValue(toggle)
                        }
                        val onToggle = toggle as Function1<*, *>
                        composer.endReplaceGroup()
                        val boardState = uiState as State<*>
                        val sheet = extra as MutableState<*>
                        if (compact) {
                            composer.startReplaceGroup(-1524717674)
                            // The board receives plain values read from the states on this pass,
                            // not the states themselves. Reading them here makes this composition
                            // depend on them.
                            val board = boardState.value as PipelineUiState
                            val selectedIds = selected.value as Set<*>
                            val selecting = selectionMode.value as Boolean
                            composer.startReplaceGroup(1197750148)
                            val viewModelChanged = composer.changedInstance(viewModel)
                            var drop = composer.rememberedValue()
                            // The drop handler captures the view model and the sheet state, and is
                            // rebuilt only for a new view model instance.
                            if (viewModelChanged || drop === Composer.Empty) {
                                drop = PipelineMoveHandler(viewModel, sheet, 1)
                                composer.updateRememberedValue(drop)
                            }
                            val onDrop = drop as Function2<*, *, *>
                            var open = ReplaceGroups.next(composer, 1197753617)
                            // The open and close sheet handlers both act on the same sheet state.
                            // Neither has a key, so each is built once.
                            if (open === Composer.Empty) {
                                open = StateActions(20, sheet)
                                composer.updateRememberedValue(open)
                            }
                            val onOpen = open as Function0<*>
                            var close = ReplaceGroups.next(composer, 1197755442)
                            if (close === Composer.Empty) {
                                close = StateActions(21, sheet)
                                composer.updateRememberedValue(close)
                            }
                            val onClose = close as Function0<*>
                            composer.endReplaceGroup()
                            // The board gets the selection set, the selecting flag and all five
                            // handlers. Move and toggle are shared with the wide layout.
                            PipelineBoard.Board(
                                board, selectedIds, selecting, onMove, onToggle, onDrop, onOpen, onClose, null,
                                composer, 14180352
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1524200470)
                            val gap = 12.dp
                            // The wide layout uses 12 dp for the padding on all four sides and for
                            // the gaps between pipeline columns.
                            val contentPadding = PaddingValues(gap, gap, gap, gap)
                            val arrangement = Arrangement.spacedBy(gap)
                            composer.startReplaceGroup(1197765755)
                            // Both sides of each or are evaluated, so all three change checks run
                            // on every pass. The row builder is rebuilt when the board state, the
                            // move handler or the view model changes.
                            val invalid = composer.changed(boardState) or composer.changed(onMove) or
                                composer.changedInstance(viewModel)
                            var rows = composer.rememberedValue()
                            if (invalid || rows === Composer.Empty) {
                                // Unlike the board, the row builder receives the states themselves
                                // and reads them when it runs.
                                rows = PipelineRowContent(
                                    onMove, onToggle, viewModel, boardState, selected, selectionMode, sheet
                                )
                                composer.updateRememberedValue(rows)
                            }
                            val content = rows as Function1<*, *>
                            composer.endReplaceGroup()
                            LazyDslKt.LazyRow(
                                fillMaxSize, null, contentPadding, false, arrangement, null, null, false, content,
                                composer, 24966, 234
                            )
                            composer.endReplaceGroup()
                        }
                        // Closes the outer group opened before the notice. It is reached only on
                        // the non-empty path, matching the two ends in the empty branch.
                        composer.endReplaceGroup()
                    }
                    // Closes the padded column, which contains the optional notice card and then
                    // the empty state, board or row.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same skip rule as the other zero-scope variants.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1101865191, changed, -1,
                            "com.seldeTia.app.ui.screen.settings.AutoSaveSettingsContent.<anonymous> (AutoSaveSettingsScreen.kt:95)"
                        )
                    }
                    val page = Modifier
                    // Scrolling is attached before padding, so the 16 dp padding scrolls along
                    // with the content. The scroll state is remembered by the composer.
                    val scrolled = ScrollHelpers.verticalScroll(
                        Modifier.fillMaxSize(), ScrollHelpers.rememberScrollState(composer)
                    )
                    val pagePadding = 16.dp
                    val pageModifier = scrolled.padding(pagePadding)
                    // The same 16 dp value is used as the page padding and as the gap between the
                    // form's sections.
                    val spacedBy = Arrangement.spacedBy(pagePadding)
                    val start = Alignment.Start
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spacedBy, start, composer, 6)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(pageModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(columnComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(columnComposer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (columnComposer.inserting || columnComposer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, columnComposer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(columnComposer, columnModifier, setModifier)

                    // Master toggle row
                    val masterRowModifier = page.fillMaxWidth(1.0f)
                    // Alignment and arrangement are captured once and reused by the later rows so
                    // they all share the same alignment.
                    val centerVertically = Alignment.CenterVertically
                    val startArrangement = Arrangement.Start
                    val masterRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
                    val masterRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val masterRowLocalMap = composer.currentCompositionLocalMap
                    val masterRowMaterialized = composer.materializeModifier(masterRowModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val masterRowComposer = NodeSetup.initRowNode(
                        composer, masterRowPolicy, setMeasurePolicy, masterRowLocalMap, setLocals
                    )
                    if (masterRowComposer.inserting || masterRowComposer.rememberedValue() != masterRowKeyHash) {
                        CompositeKeys.update(masterRowKeyHash, masterRowComposer, masterRowKeyHash, setKeyHash)
                    }
                    Updater.set_impl(masterRowComposer, masterRowMaterialized, setModifier)
                    // The weight of 1 lets the title column take all width the toggle does not
                    // use, keeping the switch at the end of the row.
                    val textColumnModifier = LayoutModifiers.weight(1.0f)
                    val top = Arrangement.Top
                    val textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val textColumnLocalMap = composer.currentCompositionLocalMap
                    val textColumnMaterialized = composer.materializeModifier(textColumnModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val textColumnComposer = NodeSetup.initColumnNode(
                        composer, textColumnPolicy, setMeasurePolicy, textColumnLocalMap, setLocals
                    )
                    if (textColumnComposer.inserting || textColumnComposer.rememberedValue() != textColumnKeyHash) {
                        CompositeKeys.update(textColumnKeyHash, textColumnComposer, textColumnKeyHash, setKeyHash)
                    }
                    Updater.set_impl(textColumnComposer, textColumnMaterialized, setModifier)
                    val masterTitle = StringResources.get(composer, R.string.auto_save_master_toggle)
                    val titleStyle = ThemeAccess.typography(composer).i
                    val primaryText = AppColors.textPrimary
                    // The master title uses the primary text colour and an explicit font weight.
                    // The subtitle below uses the secondary colour.
                    TextKt.Text(
                        masterTitle, null, primaryText, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 196992, 0, 65498
                    )
                    val masterSubtitle = StringResources.get(composer, R.string.auto_save_master_subtitle)
                    val subtitleStyle = ThemeAccess.typography(composer).l
                    val secondaryText = AppColors.textSecondary
                    TextKt.Text(
                        masterSubtitle, null, secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, subtitleStyle, composer, 384, 0, 65530
                    )
                    // The first endNode closes the text column. The second, after the switch,
                    // closes the master row.
                    composer.endNode()
                    // Here uiState holds the settings value itself, not a State, so this pass
                    // renders whatever snapshot the constructor was given.
                    val state = uiState as AutoSaveSettingsUiState
                    // The master switch shows state.enabled, and a change is passed to the
                    // callback stored in holder.
                    SettingToggles.ToggleSwitch(state.enabled, holder as Function1<*, *>, null, composer, 0)
                    composer.endNode()

                    // Name prefix
                    val prefixLabel = StringResources.get(composer, R.string.auto_save_prefix_label)
                    val prefixHint = StringResources.get(composer, R.string.auto_save_prefix_hint)
                    // The prefix field shows state.prefix, and each edit goes to the callback
                    // stored in target.
                    ContactTextField.LabeledField(
                        state.prefix, target as Function1<*, *>, prefixLabel, null, null, prefixHint, false,
                        composer, 0, 88
                    )

                    // SIM tag row
                    val simRowModifier = page.fillMaxWidth(1.0f)
                    val simRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
                    val simRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val simRowLocalMap = composer.currentCompositionLocalMap
                    val simRowMaterialized = composer.materializeModifier(simRowModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val simRowComposer = NodeSetup.initRowNode(
                        composer, simRowPolicy, setMeasurePolicy, simRowLocalMap, setLocals
                    )
                    if (simRowComposer.inserting || simRowComposer.rememberedValue() != simRowKeyHash) {
                        CompositeKeys.update(simRowKeyHash, simRowComposer, simRowKeyHash, setKeyHash)
                    }
                    Updater.set_impl(simRowComposer, simRowMaterialized, setModifier)
                    val simTagLabel = StringResources.get(composer, R.string.auto_save_sim_tag_label)
                    val simTagStyle = ThemeAccess.typography(composer).k
                    // The SIM tag label takes the leftover width so the switch sits at the end.
                    // Changes go to the callback stored in action.
                    TextKt.Text(
                        simTagLabel, LayoutModifiers.weight(1.0f), primaryText, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, simTagStyle, composer, 384, 0, 65528
                    )
                    val onSimTagChange = action as Function1<*, *>
                    SettingToggles.ToggleSwitch(state.simTag, onSimTagChange, null, composer, 0)
                    composer.endNode()

                    // Info card
                    val cardModifier = page.fillMaxWidth(1.0f)
                    // The info card spans the width, with rounded corners at 14 percent. Its
                    // content is a remembered lambda built from the current settings state.
                    ButtonComponent.InfoCard(
                        cardModifier, CardTones.surface, RoundedCornerShape(14), 0L,
                        ComposableLambdaKt.rememberComposableLambda(
                            129964437, true, AutoSaveInfoContent(state, 11), composer, 54
                        ),
                        composer, 24630, 8
                    )

                    // Contact group row
                    val groupRowModifier = page.fillMaxWidth(1.0f)
                    // Bottom alignment lines the apply button up with the bottom of the labelled
                    // group field, not its centre.
                    val groupRowPolicy = RowKt.rowMeasurePolicy(startArrangement, Alignment.Bottom, composer, 48)
                    val groupRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val groupRowLocalMap = composer.currentCompositionLocalMap
                    val groupRowMaterialized = composer.materializeModifier(groupRowModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val groupRowComposer = NodeSetup.initRowNode(
                        composer, groupRowPolicy, setMeasurePolicy, groupRowLocalMap, setLocals
                    )
                    if (groupRowComposer.inserting || groupRowComposer.rememberedValue() != groupRowKeyHash) {
                        CompositeKeys.update(groupRowKeyHash, groupRowComposer, groupRowKeyHash, setKeyHash)
                    }
                    Updater.set_impl(groupRowComposer, groupRowMaterialized, setModifier)
                    val groupLabel = StringResources.get(composer, R.string.auto_save_group_label)
                    val groupHint = StringResources.get(composer, R.string.auto_save_group_hint)
                    val groupFieldModifier = LayoutModifiers.weight(1.0f)
                    // The group name field takes the remaining width. Edits go to the callback in
                    // extra.
                    ContactTextField.LabeledField(
                        state.groupName, extra as Function1<*, *>, groupLabel, groupFieldModifier, null, groupHint,
                        false, composer, 0, 80
                    )
                    SpacerKt.Spacer(page.width(8.dp), composer, 6)
                    // The apply button calls the callback stored in secondState and takes no
                    // arguments.
                    ButtonComponent.PrimaryButton(
                        StringResources.get(composer, R.string.auto_save_group_apply), secondState as Function0<*>,
                        null, null, null, false, composer, 0, 60
                    )
                    composer.endNode()

                    // Phone label section
                    val labelColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val labelColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val labelColumnLocalMap = composer.currentCompositionLocalMap
                    // The label column uses the bare modifier, so it sizes to its content within
                    // the padded page column.
                    val labelColumnMaterialized = composer.materializeModifier(page)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val labelColumnComposer = NodeSetup.initColumnNode(
                        composer, labelColumnPolicy, setMeasurePolicy, labelColumnLocalMap, setLocals
                    )
                    if (labelColumnComposer.inserting || labelColumnComposer.rememberedValue() != labelColumnKeyHash) {
                        CompositeKeys.update(labelColumnKeyHash, labelColumnComposer, labelColumnKeyHash, setKeyHash)
                    }
                    Updater.set_impl(labelColumnComposer, labelColumnMaterialized, setModifier)
                    // The section title sits 6 dp above the options, and the same 6 dp is used
                    // before the custom field.
                    val sectionTitle = StringResources.get(composer, R.string.auto_save_phone_label_section)
                    val sectionStyle = ThemeAccess.typography(composer).m
                    val labelGap = 6.dp
                    TextKt.Text(
                        sectionTitle, page.padding(bottom = labelGap), secondaryText, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 432, 0, 65528
                    )
                    val mobileLabel = StringResources.get(composer, R.string.auto_save_phone_label_mobile)
                    val phoneLabel = state.phoneLabel
                    val onPhoneLabelSelect = handler as Function1<*, *>
                    // Each option pairs a fixed key with a localised label and compares it with
                    // state.phoneLabel to show the selection. Any choice goes to the handler
                    // callback.
                    ComposeHelpers.LabelOption("Mobile", mobileLabel, phoneLabel, onPhoneLabelSelect, composer, 6)
                    ComposeHelpers.LabelOption(
                        "Work", StringResources.get(composer, R.string.auto_save_phone_label_work), state.phoneLabel,
                        onPhoneLabelSelect, composer, 6
                    )
                    ComposeHelpers.LabelOption(
                        "Home", StringResources.get(composer, R.string.auto_save_phone_label_home), state.phoneLabel,
                        onPhoneLabelSelect, composer, 6
                    )
                    ComposeHelpers.LabelOption(
                        "Custom", StringResources.get(composer, R.string.auto_save_phone_label_other),
                        state.phoneLabel, onPhoneLabelSelect, composer, 6
                    )
                    // The replace group wraps the conditional custom field so that showing or
                    // hiding it does not shift the slots of what follows.
                    composer.startReplaceGroup(1200960005)
                    // The custom text field appears only when the stored label is exactly
                    // "Custom", the key of the last option. Its edits go to the callback in the
                    // callback field.
                    if (state.phoneLabel == "Custom") {
                        SpacerKt.Spacer(page.height(labelGap), composer, 6)
                        val customHint = StringResources.get(composer, R.string.auto_save_phone_label_custom_hint)
                        ContactTextField.LabeledField(
                            state.phoneLabelCustom, callback as Function1<*, *>, customHint, null, null, null, false,
                            composer, 0, 120
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()

                    // Region
                    val regionLabel = StringResources.get(composer, R.string.auto_save_region_label)
                    val regionHint = StringResources.get(composer, R.string.auto_save_region_hint)
                    // The region field shows state.region, and edits go to the callback stored in
                    // flag.
                    ContactTextField.LabeledField(
                        state.region, flag as Function1<*, *>, regionLabel, null, null, regionHint, false,
                        composer, 0, 88
                    )
                    // A 24 dp spacer ends the scrolling column, leaving room below the last field.
                    SpacerKt.Spacer(page.height(24.dp), composer, 6)
                    // Closes the scrolling page column opened at the start of this branch, after
                    // all of its rows, fields and the card.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
