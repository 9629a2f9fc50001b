package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.autotag.AutoTagActionCallback
import app.autotag.AutoTagConditionCallback
import app.autotag.AutoTagRuleEditViewModel
import app.autotag.RuleEditUiState
import app.backup.BackupUriCallback
import app.bulkblast.BulkBlastComposables
import app.actions.CallDetailUiState
import app.actions.CallDetailViewModel
import app.calls.ClearLambda
import app.components.ActionButton
import app.compose.ComposerHelpers
import app.composeutil.ComposerGroups
import app.controls.Toggles
import app.coroutines.TaskScope
import app.ui.compose.StateSetterLambda
import app.empty.EmptyStateView
import app.forms.InputField
import app.icons.CallMissedIconCache
import app.ui.inquiries.InquiriesUiState
import app.ui.inquiries.InquiriesViewModel
import app.ui.inquiries.InquiryComparator
import app.ui.inquiries.SortableInquiry
import app.layout.Arrangement
import app.layout.BoxHelper
import app.layout.BoxLayouts
import app.layout.ColumnHelper
import app.layout.ColumnScope
import app.layout.NeoDialogScope
import app.layout.PaddingValues
import app.layout.Spacer
import app.db.util.ButtonComponent
import app.db.util.ComposeNodeHelper
import app.db.util.LocalTypography
import app.db.util.TextKt
import app.calllog.ContactMeta
import app.calllog.MessageTemplate
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.navigation.CallListLambda
import app.navigation.ScreenComposable
import app.navigation.StateSetterAction
import app.node.ComposeUiNodeSetters
import app.pipeline.ContactPickLambda
import app.prefs.StateResetAction
import app.res.StringResources
import app.rules.ActionRowRenderer
import app.scroll.ScrollHelper
import app.search.SearchField
import app.settings.SecondarySettingsHolder
import app.settings.SettingsComposableSingletons
import app.tags.TagsManagerUiState
import app.tagsui.EmptyTagsAction
import app.theme.ColorPalette
import app.theme.SpacingTokens
import app.theme.ThemeColors
import app.ui.Alignment
import app.ui.ComposedModifierFactory
import app.ui.ModifierCompanion
import app.widgets.ComparisonUtils
import app.widgets.ContactTextField
import com.callvault.app.R
import java.util.SortedMap
import kotlin.reflect.KFunction

/**
 * One composable body shared by seven screens. Each constructor fixes variantIndex, and invoke
 * switches on it, so the six stored fields mean different things per variant. Always build through
 * the constructor that matches the screen, because invoke casts each field to the type that its
 * variant stored.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any> {
    val variantIndex: Int
    val sharedState: MutableState<*>
    val secondaryValue: Any
    val primaryValue: Any
    val tertiaryValue: Any
    val observedValue: Any

    /**
     * Variant 0. sharedState holds a Boolean that selects the sent or not-sent texts,
     * secondaryValue holds the String formatted into the sent subtitle, and the Function0 and the
     * other states are forwarded to ScreenComposable.
     */
    constructor(reference: Function0<*>, convertDialogState: ConvertDialogState, mutableState: MutableState<*>, mutableState2: MutableState<*>, state: State<*>) {
        this.variantIndex = 0
        this.sharedState = mutableState
        this.secondaryValue = mutableState2
        this.primaryValue = convertDialogState
        this.tertiaryValue = reference
        this.observedValue = state
    }

    /**
     * Variant 1. observedValue must hold a RuleEditUiState, and tertiaryValue the List of tag
     * names passed to every condition and action row.
     */
    constructor(reference: AutoTagRuleEditViewModel, state: State<*>, state2: State<*>, mutableState: MutableState<*>, mutableState2: MutableState<*>) {
        this.variantIndex = 1
        this.primaryValue = reference
        this.observedValue = state
        this.tertiaryValue = state2
        this.sharedState = mutableState
        this.secondaryValue = mutableState2
    }

    /**
     * Variant 2. observedValue must hold a CallDetailUiState, and the three MutableStates are
     * captured by the note callbacks.
     */
    constructor(reference: CallDetailViewModel, state: State<*>, mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>) {
        this.variantIndex = 2
        this.primaryValue = reference
        this.observedValue = state
        this.sharedState = mutableState
        this.secondaryValue = mutableState2
        this.tertiaryValue = mutableState3
    }

    /**
     * Variant 6, which invoke reaches through its else branch. observedValue must hold a
     * TagsManagerUiState.
     */
    constructor(state: State<*>, mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>) {
        this.variantIndex = 6
        this.observedValue = state
        this.sharedState = mutableState
        this.secondaryValue = mutableState2
        this.primaryValue = mutableState3
        this.tertiaryValue = mutableState4
    }

    /**
     * Variant 3. The view model goes into secondaryValue, not primaryValue, and primaryValue holds
     * the click callback, so the field order differs from the other constructors.
     */
    constructor(reference: InquiriesViewModel, state: State<*>, onInquiryClick: Function1<*, *>, state2: State<*>, mutableState: MutableState<*>) {
        this.variantIndex = 3
        this.secondaryValue = reference
        this.observedValue = state
        this.primaryValue = onInquiryClick
        this.tertiaryValue = state2
        this.sharedState = mutableState
    }

    /**
     * Variant 5. sharedState holds a Boolean that disables both buttons while it is true, and
     * observedValue holds the String that is compared with the reset keyword.
     */
    constructor(taskScope: TaskScope, secondarySettingsHolder: SecondarySettingsHolder, mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>) {
        this.variantIndex = 5
        this.primaryValue = taskScope
        this.tertiaryValue = secondarySettingsHolder
        this.sharedState = mutableState
        this.secondaryValue = mutableState2
        this.observedValue = mutableState3
    }

    /**
     * Variant 4. sharedState must hold a Set whose size counts the finished contacts, and list
     * holds all contacts, whose size is the total.
     */
    constructor(list: List<*>, mutableState: MutableState<*>, messageTemplate: MessageTemplate, context: Context, onClose: Function0<*>) {
        this.variantIndex = 4
        this.secondaryValue = list
        this.sharedState = mutableState
        this.primaryValue = messageTemplate
        this.observedValue = context
        this.tertiaryValue = onClose
    }

    /**
     * arg0 is the scope or padding, arg1 the Composer, and arg2 the Int change flags. Every branch
     * returns Unit.
     */
    override operator fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        // Any index other than 0 to 5 falls through to the tags list, so only index 6 should reach
        // else.
        return when (this.variantIndex) {
            0 -> {
                // Forgot Password
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                var flags = (arg2 as Number).toInt()
                // When neither bit of mask 6 is set, the caller did not report whether
                // paddingValues changed. The code asks the composer and records 4 for changed or 2
                // for same, so the skip check that follows has a definite answer.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The body is skipped only when the flag bits report no change and the composer
                // allows skipping. Otherwise it recomposes in full.
                if ((flags and 0x13) != 0x12 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1597452209, flags, -1, "com.seldeTia.app.ui.screen.auth.ForgotPasswordScreen.<anonymous> (ForgotPasswordScreen.kt:47)")
                    // Title and subtitle both switch on the same Boolean, so flipping sharedState
                    // swaps the whole header at once.
                    val title = StringResources.string(composer, if ((sharedState.value as Boolean)) R.string.auth_forgot_sent_title else R.string.auth_forgot_title)
                    val subtitle: String
                    if ((sharedState.value as Boolean)) {
                        // Each branch opens a replace group with its own key, so the two subtitle
                        // paths never reuse each other's slot contents.
                        composer.startReplaceGroup(307428424)
                        subtitle = StringResources.formattedString(R.string.auth_forgot_sent_subtitle, arrayOf<Any?>((secondaryValue as MutableState<*>).value as String), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(307431324)
                        subtitle = StringResources.string(composer, R.string.auth_forgot_subtitle)
                        composer.endReplaceGroup()
                    }
                    // The page is inset by the padding that the scaffold hands in as arg0.
                    val modifier = PaddingKt.g(ModifierCompanion.INSTANCE, paddingValues)
                    InputField.titledPage(title, subtitle, modifier, null, ComposableLambdaKt.rememberComposableLambda(-115607998, true, ScreenComposable(tertiaryValue as Function0<*>, primaryValue as ConvertDialogState, secondaryValue as MutableState<*>, sharedState, observedValue as State<*>), composer, 54), composer, 24576)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Auto Tag Rule Editor
                val columnScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                // The same skip rule applies here with mask 0x11. Content is skipped only when
                // nothing is reported changed and the composer is skipping.
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-462955593, flags, -1, "com.seldeTia.app.ui.screen.autotagrules.RuleEditorScreen.<anonymous> (RuleEditorScreen.kt:82)")
                    val modifier = ModifierCompanion.INSTANCE
                    val scrollModifier = ScrollHelper.verticalScroll(SizeKt.c, ScrollHelper.rememberScrollState(composer))
                    val columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.spacedBy(12f), Alignment.Start, composer, 6)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, scrollModifier)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    // Emitting a layout node needs an applier. Without one the code fails at once
                    // rather than building a detached tree.
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    // A new node is created on first insertion. On later passes the existing node
                    // is reused in place.
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val columnComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setCompositionLocalMap
                    Updater.set_impl_2(columnComposer, compositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the stored
                    // value, which avoids redundant node updates.
                    if (columnComposer.inserting || columnComposer.rememberedValue() != compositeKeyHash) ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, columnComposer, compositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    val state = observedValue as State<*>
                    val text = (state.value as RuleEditUiState).rule.name
                    composer.startReplaceGroup(554880519)
                    val viewModel = primaryValue as AutoTagRuleEditViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    // The method reference is rebuilt only when the view model instance changes.
                    // Across other recompositions the text field gets the same callback object, so
                    // it can skip.
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = viewModel::setName
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val setName = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    ContactTextField.textField(text, setName as (String) -> Unit, StringResources.string(composer, R.string.rule_editor_name_label), null, null, StringResources.string(composer, R.string.rule_editor_name_placeholder), false, composer, 0, 88)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = BoxHelper.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifierFactory.materialize(composer, modifier)
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val rowComposer = ComposeNodeHelper.setRowNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) ComposerHelpers.updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier)
                    val activeLabel = StringResources.string(composer, R.string.rule_editor_active)
                    val labelColor = ThemeColors.label
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    val typography = composer.consume(LocalTypography.key)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    val labelStyle = typography.k
                    // Weight 1 lets the label take the free width and pushes the toggle to the
                    // row's end.
                    val labelModifier = NeoDialogScope.weight(1.0f)
                    TextKt.Text(activeLabel, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65528)
                    val active = (state.value as RuleEditUiState).rule.active
                    composer.startReplaceGroup(-1012079512)
                    val changed2 = composer.changedInstance(viewModel)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = viewModel::setActive
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val setActive = rememberedValue2 as KFunction<*>
                    composer.endReplaceGroup()
                    Toggles.toggle(active, setActive as (Boolean) -> Unit, null, composer, 0)
                    // Closes the row node, so the summary and the sections below go back into the
                    // scrolling column.
                    composer.endNode()
                    ComparisonUtils.summaryRow((state.value as RuleEditUiState).preview, 0, null, composer)
                    ComparisonUtils.sectionHeader(composer, 0, StringResources.string(composer, R.string.rule_editor_when_all_true))
                    composer.startReplaceGroup(554908218)
                    // Tag names are read inside each row pass, so every row sees the current list.
                    val tagState = tertiaryValue as State<*>
                    ((state.value as RuleEditUiState).rule.conditions as Iterable<*>).forEachIndexed { conditionIndex, item ->
                        val condition = item as RuleCondition
                        val tagNames = tagState.value as List<*>
                        composer.startReplaceGroup(-1012066502)
                        // The callback is keyed on the view model and the row index. After a
                        // condition is removed and indices shift, each row rebuilds its callback
                        // for its new index instead of keeping one that edits the wrong slot.
                        val changed3 = composer.changedInstance(viewModel) or composer.changed(conditionIndex)
                        var onConditionChange = composer.rememberedValue()
                        if (changed3 || onConditionChange == Composer.Empty) {
                            // The last argument selects the condition flavour, 0, of the shared
                            // callback class. The action rows use 1.
                            onConditionChange = AutoTagConditionCallback(viewModel, conditionIndex, 0)
                            composer.updateRememberedValue(onConditionChange)
                        }
                        val conditionChange = onConditionChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1012064234)
                        val changed4 = composer.changedInstance(viewModel) or composer.changed(conditionIndex)
                        var removeCondition = composer.rememberedValue()
                        if (changed4 || removeCondition == Composer.Empty) {
                            removeCondition = AutoTagActionCallback(viewModel, conditionIndex, 0)
                            composer.updateRememberedValue(removeCondition)
                        }
                        val onRemoveCondition = removeCondition as () -> Unit
                        composer.endReplaceGroup()
                        ActionButton.conditionRow(condition, tagNames, conditionChange, onRemoveCondition, null, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val addConditionText = StringResources.string(composer, R.string.rule_editor_add_condition)
                    val addConditionIcon = CallMissedIconCache.addIcon()
                    val addConditionModifier = SizeKt.c(modifier, 1.0f)
                    composer.startReplaceGroup(554922643)
                    var addConditionButton = composer.rememberedValue()
                    // There is no key, so the callback is built once and keeps the sharedState
                    // captured on first composition. A new MutableState passed in later would not
                    // be seen.
                    if (addConditionButton == Composer.Empty) {
                        addConditionButton = StateSetterAction(5, sharedState)
                        composer.updateRememberedValue(addConditionButton)
                    }
                    val onAddCondition = addConditionButton as () -> Unit
                    composer.endReplaceGroup()
                    ActionButton.outlinedButton(addConditionText, onAddCondition, addConditionModifier, addConditionIcon, null, false, composer, 432, 48)
                    ComparisonUtils.sectionHeader(composer, 0, StringResources.string(composer, R.string.rule_editor_then))
                    composer.startReplaceGroup(554930254)
                    (state.value as RuleEditUiState).rule.actions.forEachIndexed { actionIndex, item ->
                        val action = item as RuleAction
                        val tagNames = tagState.value as List<*>
                        composer.startReplaceGroup(-1012044649)
                        val changed5 = composer.changedInstance(viewModel) or composer.changed(actionIndex)
                        var onActionChange = composer.rememberedValue()
                        if (changed5 || onActionChange == Composer.Empty) {
                            onActionChange = AutoTagConditionCallback(viewModel, actionIndex, 1)
                            composer.updateRememberedValue(onActionChange)
                        }
                        val actionChange = onActionChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1012042477)
                        val changed6 = composer.changedInstance(viewModel) or composer.changed(actionIndex)
                        var removeAction = composer.rememberedValue()
                        if (changed6 || removeAction == Composer.Empty) {
                            removeAction = AutoTagActionCallback(viewModel, actionIndex, 1)
                            composer.updateRememberedValue(removeAction)
                        }
                        val onRemoveAction = removeAction as () -> Unit
                        composer.endReplaceGroup()
                        ActionRowRenderer.render(action, tagNames, actionChange, onRemoveAction, null, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val addActionText = StringResources.string(composer, R.string.rule_editor_add_action)
                    val addActionIcon = CallMissedIconCache.addIcon()
                    val addActionModifier = SizeKt.c(modifier, 1.0f)
                    composer.startReplaceGroup(554944208)
                    var addActionButton = composer.rememberedValue()
                    if (addActionButton == Composer.Empty) {
                        // This is built once like the add-condition callback and captures
                        // secondaryValue at first composition.
                        addActionButton = StateSetterAction(6, secondaryValue as MutableState<*>)
                        composer.updateRememberedValue(addActionButton)
                    }
                    val onAddAction = addActionButton as () -> Unit
                    composer.endReplaceGroup()
                    ActionButton.outlinedButton(addActionText, onAddAction, addActionModifier, addActionIcon, null, false, composer, 432, 48)
                    val error = (state.value as RuleEditUiState).error
                    composer.startReplaceGroup(554948238)
                    // Error text is shown only when the state carries a non-null error. Its group
                    // is always opened, so slot positions stay stable either way.
                    if (error != null) {
                        TextKt.Text(error, null, ColorPalette.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
                    }
                    composer.endReplaceGroup()
                    // 8 units of space separate the error line, or the last button when there is
                    // no error, from Save.
                    Spacer.spacer(SizeKt.d(modifier, 8f), composer, 6)
                    val saveButtonLabelText = StringResources.string(composer, R.string.rule_editor_save)
                    composer.startReplaceGroup(554956132)
                    val changed7 = composer.changedInstance(viewModel)
                    var saveButtonRef = composer.rememberedValue()
                    if (changed7 || saveButtonRef == Composer.Empty) {
                        saveButtonRef = viewModel::save
                        composer.updateRememberedValue(saveButtonRef)
                    }
                    val save = saveButtonRef as KFunction<*>
                    composer.endReplaceGroup()
                    ActionButton.outlinedButton(saveButtonLabelText, save as () -> Unit, SizeKt.c(modifier, 1.0f), null, null, false, composer, 384, 56)
                    // Closes the scrolling column opened for this variant.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Call Detail Note
                val itemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1587259019, flags, -1, "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallDetailScreen.kt:149)")
                    val notes = ((observedValue as State<*>).value as CallDetailUiState).notes
                    composer.startReplaceGroup(1932623432)
                    val viewModel = primaryValue as CallDetailViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    // The addNote reference is rebuilt only when the view model instance changes.
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = viewModel::addNote
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val addNote = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    val onAddNote = addNote as (String) -> Unit
                    composer.startReplaceGroup(1932625235)
                    var noteDialog = composer.rememberedValue()
                    // Built once, capturing sharedState and secondaryValue as they were on first
                    // composition.
                    if (noteDialog == Composer.Empty) {
                        noteDialog = BackupUriCallback(sharedState, secondaryValue as MutableState<*>, 2)
                        composer.updateRememberedValue(noteDialog)
                    }
                    val dismissNoteDialog = noteDialog as (Any?) -> Unit
                    // Moves into the next remembered group and reads its slot. Empty means first
                    // composition, so the delete callback is created there.
                    var deleteNote = ComposerGroups.nextGroupRememberedValue(composer, 1932630329)
                    if (deleteNote == Composer.Empty) {
                        deleteNote = StateSetterLambda(14, tertiaryValue as MutableState<*>)
                        composer.updateRememberedValue(deleteNote)
                    }
                    val onDeleteNote = deleteNote as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // Notes come from the observed CallDetailUiState, so a new state value
                    // refreshes the list while the callbacks stay the same.
                    ActionButton.notesSection(notes, onAddNote, dismissNoteDialog, onDeleteNote, null, composer, 3456)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Inquiries Main List
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-935779724, flags, -1, "com.seldeTia.app.ui.screen.inquiries.InquiriesScreen.<anonymous> (InquiriesScreen.kt:110)")
                    val modifier = ModifierCompanion.INSTANCE
                    val fillMaxSize = SizeKt.c
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    val columnPolicy = ColumnHelper.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val columnComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setCompositionLocalMap
                    Updater.set_impl_2(columnComposer, compositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (columnComposer.inserting || columnComposer.rememberedValue() != currentCompositeKeyHash) ComposerHelpers.updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    // Horizontal 16-unit inset for the inner column that holds the search bar and
                    // the list.
                    val paddedModifier = PaddingKt.j(fillMaxSize, 16f, 0.0f, 2)
                    val innerPolicy = ColumnHelper.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val innerModifier = ComposedModifierFactory.materialize(composer, paddedModifier)
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val innerComposer = ComposeNodeHelper.setColumnNode(composer, innerPolicy, setMeasurePolicy, compositionLocalMap2, setLocalMap)
                    if (innerComposer.inserting || innerComposer.rememberedValue() != innerKeyHash) ComposerHelpers.updateCompositeKeyHash(innerKeyHash, innerComposer, innerKeyHash, setKeyHash)
                    Updater.set_impl_2(innerComposer, innerModifier, setModifier)
                    val spacing = 8f
                    Spacer.spacer(SizeKt.d(modifier, spacing), composer, 6)
                    // The query text comes from tertiaryValue, while the list comes from
                    // observedValue, so typing and the list update on separate states.
                    val query = (tertiaryValue as State<*>).value as String
                    composer.startReplaceGroup(844381496)
                    val viewModel = secondaryValue as InquiriesViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = viewModel::setQuery
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onQueryChange = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    val placeholderText = StringResources.string(composer, R.string.inquiries_search_hint)
                    val searchModifier = SizeKt.c(modifier, 1.0f)
                    SearchField.searchBar(query, onQueryChange as (String) -> Unit, searchModifier, placeholderText, composer, 384, 0)
                    Spacer.spacer(SizeKt.d(modifier, 12f), composer, 6)
                    val inquiriesState = observedValue as State<*>
                    // An empty list shows the empty view. The grouped list below is therefore
                    // never built from an empty map.
                    if ((inquiriesState.value as InquiriesUiState).inquiries.isEmpty()) {
                        composer.startReplaceGroup(406279871)
                        EmptyStateView.show(ComparisonUtils.inquiriesIcon(), StringResources.string(composer, R.string.inquiries_empty_title), StringResources.string(composer, R.string.inquiries_empty_body), fillMaxSize, null, composer, 3072, 16)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(406640990)
                        // The reference time is captured only when the inquiries list object
                        // changes. Ages are measured against the moment the list last changed, not
                        // the current clock, so an open screen does not move rows between buckets
                        // as time passes.
                        val refreshTimeKey1 = (inquiriesState.value as InquiriesUiState).inquiries
                        composer.startReplaceGroup(844400861)
                        val changedTimeKey1 = composer.changed(refreshTimeKey1)
                        var refreshTime = composer.rememberedValue()
                        if (changedTimeKey1 || refreshTime == Composer.Empty) {
                            refreshTime = System.currentTimeMillis()
                            composer.updateRememberedValue(refreshTime)
                        }
                        val nowMillis = (refreshTime as Number).toLong()
                        composer.endReplaceGroup()
                        val refreshTimeKey2 = (inquiriesState.value as InquiriesUiState).inquiries
                        composer.startReplaceGroup(844403831)
                        // Buckets are recomputed when either the list or the captured time
                        // changes, and cached otherwise.
                        val changedNow = composer.changed(refreshTimeKey2) or composer.changed(nowMillis)
                        var sortedBucketsRef = composer.rememberedValue()
                        if (changedNow || sortedBucketsRef == Composer.Empty) {
                            val originalInquiries = (inquiriesState.value as InquiriesUiState).inquiries as Iterable<*>
                            // Group inquiries by the number of days since their last call
                            val buckets = LinkedHashMap<SortableInquiry, MutableList<Any?>>()
                            for (contact in originalInquiries) {
                                val diffMs = nowMillis - (contact as ContactMeta).lastCallDate.toEpochMillis()
                                // Future dates are clamped to 0 before dividing by 86400000, the
                                // number of milliseconds in a day. Integer division truncates, so
                                // 23 hours gives 0 and falls into Today. 3 days is 259200000 ms,
                                // which gives 3.
                                val daysDiff = ContactTextField.coerceAtLeast(diffMs, 0L) / 86400000L
                                // 0 days is Today, 1 to 7 is ThisWeek, 8 to 30 is ThisMonth, and
                                // anything above 30 is Stale. Each bound is inclusive.
                                val category = when {
                                    daysDiff <= 0L -> SortableInquiry.Today
                                    daysDiff <= 7L -> SortableInquiry.ThisWeek
                                    daysDiff <= 30L -> SortableInquiry.ThisMonth
                                    else -> SortableInquiry.Stale
                                }
                                // The first contact of a category creates its list. Later contacts
                                // append, so within a bucket they keep their input order.
                                val list = buckets.get(category) ?: ArrayList<Any?>().also { buckets.put(category, it) }
                                list.add(contact)
                            }
                            // Bucket order on screen comes from InquiryComparator, not from the
                            // order in which the buckets were first seen.
                            sortedBucketsRef = buckets.toSortedMap(InquiryComparator())
                            composer.updateRememberedValue(sortedBucketsRef)
                        }
                        val sortedBuckets = sortedBucketsRef as SortedMap<*, *>
                        composer.endReplaceGroup()
                        val listModifier = SizeKt.c
                        // 88 units of bottom padding leave room below the last row.
                        val contentPadding = PaddingKt.c(0.0f, 0.0f, 0.0f, 88f, 7)
                        val spacedBy = Arrangement.spacedBy(spacing)
                        composer.startReplaceGroup(844419968)
                        // The row builder is rebuilt when the buckets, the state, the view model
                        // or the click callback changes. sharedState is captured but is not part
                        // of the key.
                        val changedMap = composer.changedInstance(sortedBuckets) or composer.changed(inquiriesState) or composer.changedInstance(viewModel)
                        val openContactCallback = primaryValue as Function1<*, *>
                        val changedAll = changedMap or composer.changed(openContactCallback)
                        var callListAdapter = composer.rememberedValue()
                        if (changedAll || callListAdapter == Composer.Empty) {
                            callListAdapter = CallListLambda(sortedBuckets, inquiriesState, viewModel, openContactCallback, sharedState, 1)
                            composer.updateRememberedValue(callListAdapter)
                        }
                        val lambda = callListAdapter as (Any?) -> Unit
                        composer.endReplaceGroup()
                        ContactTextField.lazyColumn(listModifier, null, contentPadding, false, spacedBy, null, null, false, lambda, composer, 24966, 234)
                        composer.endReplaceGroup()
                    }
                    // Two node ends close the padded inner column and then the outer column, in
                    // reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // BulkBlastProgressSheet
                val columnScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-335015129, flags, -1, "com.seldeTia.app.ui.screen.pipeline.BulkBlastProgressSheet.<anonymous> (BulkBlastSheet.kt:102)")
                    val modifier = ModifierCompanion.INSTANCE
                    val paddedModifier = PaddingKt.h(modifier, 16f)
                    val columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierFactory.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(columnComposer, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    Updater.set_impl_2(columnComposer, compositionLocalMap, ComposeUiNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (columnComposer.inserting || columnComposer.rememberedValue() != currentCompositeKeyHash) ComposerHelpers.updateCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash)
                    Updater.set_impl_2(columnComposer, columnModifier, ComposeUiNodeSetters.setModifier)
                    TextKt.Text(StringResources.string(composer, R.string.bulk_blast_progress_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ButtonComponent.typography(composer).h, composer, 0, 0, 65534)
                    val subtitle = StringResources.string(composer, R.string.bulk_blast_progress_subtitle)
                    val subtitleStyle = ButtonComponent.typography(composer).l
                    TextKt.Text(subtitle, null, ButtonComponent.colorScheme(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                    val spacing = 8f
                    Spacer.spacer(SizeKt.d(modifier, spacing), composer, 6)
                    // The done count is the size of the Set in sharedState. The total is the
                    // contact list size, and both fill the format string.
                    val doneSize = (sharedState.value as Set<*>).size
                    val contacts = secondaryValue as List<*>
                    val doneText = StringResources.formattedString(R.string.bulk_blast_done_count_fmt, arrayOf<Any?>(doneSize, contacts.size), composer)
                    TextKt.Text(doneText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ButtonComponent.typography(composer).m, composer, 0, 0, 65534)
                    Spacer.spacer(SizeKt.d(modifier, spacing), composer, 6)
                    composer.startReplaceGroup(2049341872)
                    // Row content is rebuilt when the contact list, the set state, the template or
                    // the context changes, so the rows always send with the current template.
                    val changedSelection = composer.changedInstance(contacts) or composer.changed(sharedState)
                    val template = primaryValue as MessageTemplate
                    val changedTemplate = changedSelection or composer.changed(template)
                    val context = observedValue as Context
                    val changedCtx = changedTemplate or composer.changedInstance(context)
                    var contactPickerSelector = composer.rememberedValue()
                    if (changedCtx || contactPickerSelector == Composer.Empty) {
                        contactPickerSelector = ContactPickLambda(contacts, sharedState, template, context, 2)
                        composer.updateRememberedValue(contactPickerSelector)
                    }
                    val rowContent = contactPickerSelector as (Any?) -> Unit
                    composer.endReplaceGroup()
                    ContactTextField.lazyColumn(null, null, null, false, null, null, null, false, rowContent, composer, 0, 255)
                    Spacer.spacer(SizeKt.d(modifier, 12f), composer, 6)
                    val elementsModifier = SizeKt.c(modifier, 1.0f)
                    val closeText = BulkBlastComposables.lambdaOverdueMessage
                    // Close runs the Function0 stored at construction.
                    ButtonComponent.button(tertiaryValue as () -> Unit, elementsModifier, false, null, null, null, null, null, null, closeText, composer, 805306416, 508)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Settings Screen
                val neodialogScope = arg0 as NeoDialogScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1499670098, flags, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:241)")
                    // Cancel is enabled only while sharedState is false.
                    val isEnabled = !(sharedState.value as Boolean)
                    composer.startReplaceGroup(-1349880018)
                    var resetFlow = composer.rememberedValue()
                    val confirmState = secondaryValue as MutableState<*>
                    // Built once, capturing the confirm state from first composition.
                    if (resetFlow == Composer.Empty) {
                        resetFlow = StateResetAction(22, confirmState)
                        composer.updateRememberedValue(resetFlow)
                    }
                    val cancelFun = resetFlow as () -> Unit
                    composer.endReplaceGroup()
                    ButtonComponent.button(cancelFun, null, isEnabled, null, null, null, null, null, null, SettingsComposableSingletons.settingsFooterLambda, composer, 805306374, 506)
                    Spacer.spacer(SizeKt.p(ModifierCompanion.INSTANCE, SpacingTokens.small), composer, 6)
                    // Reset is enabled only when the typed text equals the localised keyword
                    // exactly, case included, and sharedState is false.
                    val isResetConfirmed = (observedValue as MutableState<*>).value as String == StringResources.string(composer, R.string.settings_privacy_reset_keyword) && !(sharedState.value as Boolean)
                    composer.startReplaceGroup(-1349868252)
                    val taskScope = primaryValue as TaskScope
                    val changedScope = composer.changedInstance(taskScope)
                    val settingsHolder = tertiaryValue as SecondarySettingsHolder
                    val changedSettings = changedScope or composer.changedInstance(settingsHolder)
                    var doReset = composer.rememberedValue()
                    // The reset action is rebuilt when the task scope or the settings holder
                    // changes. sharedState and confirmState are captured from that build.
                    if (changedSettings || doReset == Composer.Empty) {
                        doReset = ReplaceAction(taskScope, sharedState, settingsHolder, confirmState)
                        composer.updateRememberedValue(doReset)
                    }
                    val resetSubmitFun = doReset as () -> Unit
                    composer.endReplaceGroup()
                    ButtonComponent.button(resetSubmitFun, null, isResetConfirmed, null, null, null, null, null, null, SettingsComposableSingletons.settingsDialogLambda, composer, 805306368, 506)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Tags Manager List
                val columnScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1291345362, flags, -1, "com.seldeTia.app.ui.screen.tags.TagsManagerScreen.<anonymous> (TagsManagerScreen.kt:91)")
                    val modifier = ModifierCompanion.INSTANCE
                    val fillMaxSize = SizeKt.c
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierFactory.materialize(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    val boxComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(boxComposer, boxPolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    Updater.set_impl_2(boxComposer, compositionLocalMap, ComposeUiNodeSetters.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (boxComposer.inserting || boxComposer.rememberedValue() != currentCompositeKeyHash) ComposerHelpers.updateCompositeKeyHash(currentCompositeKeyHash, boxComposer, currentCompositeKeyHash, setKeyHash)
                    Updater.set_impl_2(boxComposer, boxModifier, ComposeUiNodeSetters.setModifier)
                    val boxReceiver = BoxScopeInstance.a
                    val tagsState = observedValue as State<*>
                    // An empty rows list shows the empty view with its own create action.
                    // Otherwise the list is shown. The add button is drawn in both cases.
                    val isEmpty = (tagsState.value as TagsManagerUiState).rows.isEmpty()
                    val draftName = secondaryValue as MutableState<*>
                    if (isEmpty) {
                        composer.startReplaceGroup(-1828221780)
                        EmptyStateView.show(ActionButton.tagIcon(), StringResources.string(composer, R.string.tags_empty_title), StringResources.string(composer, R.string.tags_empty_body), null, ComposableLambdaKt.rememberComposableLambda(-1751322624, true, EmptyTagsAction(sharedState, draftName, 2), composer, 54), composer, 24576, 8)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1827561666)
                        val listModifier = PaddingKt.i(fillMaxSize, 16f, 8f)
                        val vSpacedBy = Arrangement.spacedBy(10f)
                        composer.startReplaceGroup(-1998607958)
                        // Keyed only on the tagsState object. The other four states are captured
                        // when the builder is built.
                        val changed = composer.changed(tagsState)
                        var rowContent = composer.rememberedValue()
                        if (changed || rowContent == Composer.Empty) {
                            val tagRenameState = primaryValue as MutableState<*>
                            val tagDeleteState = tertiaryValue as MutableState<*>
                            rowContent = CallListLambda(tagsState, sharedState, draftName, tagRenameState, tagDeleteState)
                            composer.updateRememberedValue(rowContent)
                        }
                        val listContent = rowContent as (Any?) -> Unit
                        composer.endReplaceGroup()
                        ContactTextField.lazyColumn(listModifier, null, null, false, vSpacedBy, null, null, false, listContent, composer, 24582, 238)
                        composer.endReplaceGroup()
                    }
                    val addIcon = CallMissedIconCache.addIcon()
                    val newTagText = StringResources.string(composer, R.string.tags_fab_new)
                    // The add button is pinned to the bottom end of the box with a 24-unit inset,
                    // so it floats over the list.
                    val fabModifier = PaddingKt.h(boxReceiver.a(modifier, Alignment.BottomEnd), 24f)
                    composer.startReplaceGroup(-1998586733)
                    var showNewTagDialog = composer.rememberedValue()
                    // Built once, capturing sharedState and draftName as they were on first
                    // composition.
                    if (showNewTagDialog == Composer.Empty) {
                        showNewTagDialog = ClearLambda(sharedState, draftName, 5)
                        composer.updateRememberedValue(showNewTagDialog)
                    }
                    val onNewTag = showNewTagDialog as () -> Unit
                    composer.endReplaceGroup()
                    InputField.fab(addIcon, onNewTag, fabModifier, newTagText, composer, 48, 0)
                    // Closes the box that holds the list or empty view and the add button.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
