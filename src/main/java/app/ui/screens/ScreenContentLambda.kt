/*
 * Renders one of seven screen bodies through a single three-argument function object, whose
 * constructor picks the body by setting variantIndex. Each constructor stores its five captured
 * values in the same six fields, so a field's type depends on the variant, and invoke casts it
 * back before use. A caller passes invoke a layout scope or padding, the current Composer and an
 * Int of change flags. Each branch decides whether to run or skip, builds its layout through
 * render, and reads strings through stringOf or formattedStringOf. Callbacks are built once and
 * cached in the composer's remembered slots, and are rebuilt only when their keys change.
 */
package app.ui.screens

import app.compose.util.asComposable
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScope as NeoDialogScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material3.Button
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions.ResetAllLambda
import app.autotag.AutoTagActionCallback
import app.autotag.AutoTagConditionCallback
import app.autotag.AutoTagRuleEditViewModel
import app.autotag.RuleEditUiState
import app.backup.BackupUriCallback
import app.ui.pipeline.PipelineScreenSingletons as BulkBlastComposables
import app.actions.CallDetailUiState
import app.actions.CallDetailViewModel
import app.components.ActionButton
import app.dialer.work.Remember
import app.export.SectionTitle
import app.navigation.LoadCallsCoroutine as ScreenComposable
import app.ui.compose.StateSetterLambda
import app.ui.common.AuthScaffold
import app.ui.components.neo.ActionButtons
import app.ui.components.neo.EmptyState
import app.ui.components.neo.NeoSearchBar
import app.ui.components.neo.NeoToggle
import app.ui.badge.BadgeComposable
import app.ui.inquiries.InquiriesUiState
import app.ui.inquiries.InquiriesViewModel
import app.ui.inquiries.InquiryComparator
import app.ui.inquiries.SortableInquiry
import app.calllog.ContactMeta
import app.calllog.MessageTemplate
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.navigation.CallListLambda
import app.navigation.StateSetterAction
import app.pipeline.ContactPickLambda
import app.navigation.StateSetterAction as StateResetAction
import app.rules.ActionRowRenderer
import app.settings2.SettingsViewModel as SecondarySettingsHolder
import app.settings2.ComposableSingletons2 as SettingsComposableSingletons
import app.tags.TagsManagerUiState
import app.tagsui.EmptyTagsAction
import app.ui.screens.AuthViewModel as ConvertDialogState
import app.ui.screens.UiActionCallback as ReplaceAction
import com.callvault.app.R
import java.util.SortedMap
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope as TaskScope
import theme.NeoColors as ColorPalette
import theme.NeoColors as ThemeColors
import theme.NeoSpacing as SpacingTokens

/**
 * Unchecked casts run through the whole class because every field is typed Any or star-projected,
 * and each branch casts it back to the type its constructor stored.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any> {
    /**
     * Selects the branch of invoke. Indexes 0 to 5 have their own branches, and 6 reaches the else
     * branch (tags manager). The constructors do not set the indexes in declaration order: the
     * fourth sets 6 and the fifth sets 3.
     */
    val variantIndex: Int
    /**
     * The only field typed MutableState. In variant 0 and variant 5 it holds a Boolean that picks
     * texts or disables buttons, and in variant 4 it holds a Set whose size is the done count. In
     * the other variants it is passed into callbacks and list adapters.
     */
    val sharedState: MutableState<*>
    /**
     * Variant 0: the MutableState whose String fills the sent subtitle. Variant 1: the state used
     * by the add-action callback. Variant 2: the second state of the note dialog callback. Variant
     * 3: the InquiriesViewModel. Variant 4: the contact List. Variant 5: the confirm state.
     * Variant 6: the draft name state.
     */
    val secondaryValue: Any
    /**
     * Variant 0: the ConvertDialogState alias of AuthViewModel. Variants 1 and 2: the screen's
     * view model. Variant 3: the callback that opens an inquiry. Variant 4: the MessageTemplate.
     * Variant 5: the coroutine scope used by the reset action. Variant 6: the tag rename state.
     */
    val primaryValue: Any
    /**
     * Variant 0: a Function0 handed on to ScreenComposable. Variant 1: the State of tag names.
     * Variant 2: the state that backs note deletion. Variant 3: the State of the search query
     * String. Variant 4: the close callback. Variant 5: the settings holder. Variant 6: the tag
     * delete state.
     */
    val tertiaryValue: Any
    /**
     * Variants 1, 2, 3 and 6 use it as the State of their UiState object, and variant 0 only
     * forwards it. Variant 4 stores a Context in it. Variant 5 stores a MutableState with the
     * typed confirmation String.
     */
    val observedValue: Any

    /**
     * Builds variant 0. All five arguments are forwarded to ScreenComposable inside the scaffold
     * content, and only the two MutableStates are also read directly.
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
     * Builds variant 1. The two MutableStates are only captured by the add-condition and
     * add-action callbacks.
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
     * Builds variant 2. The three MutableStates only reach the note callbacks.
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
     * Builds the else branch of invoke (index 6), even though it is declared before the index 3
     * and 5 constructors.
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
     * Builds variant 3. The view model lands in secondaryValue and the click callback lands in
     * primaryValue, unlike the other view-model constructors.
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
     * Builds variant 5. observedValue here is a MutableState, and the reset check reads its
     * String.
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
     * Builds variant 4. The Context lands in observedValue and is only passed on to the row
     * content.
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
     * arg0 is the receiver scope or padding, arg1 the Composer and arg2 the change flags as a
     * Number. Every branch ends in Unit, so the Any result is Unit.
     */
    override operator fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        return when (this.variantIndex) {
            0 -> {
                // Forgot Password
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                // Only this branch reassigns flags, because only it checks its first argument for
                // changes.
                var flags = (arg2 as Number).toInt()
                // When bits 6 are clear, the caller gave no change state for the padding, so the
                // code asks the composer. For example, flags 0 with unchanged padding becomes 2,
                // and with changed padding it becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // The body is skipped only if the masked flags equal 0x12 and the composer is
                // skipping. For example, flags 0x10 with unchanged padding becomes 0x12, and the
                // body can skip. Flags 0 becomes 2, so the body runs.
                if ((flags and 0x13) != 0x12 || !composer.skipping) {
                    // Tracing runs only while a trace is in progress, and the traceEventEnd at the
                    // end of the body closes it.
                    if (isTraceInProgress()) traceEventStart(-1597452209, flags, -1, "com.seldeTia.app.ui.screen.auth.ForgotPasswordScreen.<anonymous> (ForgotPasswordScreen.kt:47)")
                    // A true sharedState switches the title to the sent wording, and the subtitle
                    // below makes the same choice.
                    val title = stringOf(composer, if ((sharedState.value as Boolean)) R.string.auth_forgot_sent_title else R.string.auth_forgot_title)
                    val subtitle: String
                    if ((sharedState.value as Boolean)) {
                        // Each subtitle path sits in its own replace group, so flipping
                        // sharedState does not misalign the composer's slots for the two string
                        // reads.
                        composer.startReplaceGroup(307428424)
                        // Formats the sent subtitle with the String held in secondaryValue as its
                        // single argument.
                        subtitle = formattedStringOf(R.string.auth_forgot_sent_subtitle, arrayOf<Any?>((secondaryValue as MutableState<*>).value as String), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(307431324)
                        subtitle = stringOf(composer, R.string.auth_forgot_subtitle)
                        composer.endReplaceGroup()
                    }
                    // Applies the padding handed in as arg0, so the scaffold content keeps clear
                    // of the space the caller reserved.
                    val modifier = Modifier.padding(paddingValues)
                    composer.render {
                        // The scaffold's inner content is remembered under a fixed key with
                        // tracking on, and it wraps ScreenComposable built from all five captured
                        // values.
                        AuthScaffold(title, subtitle, modifier, null, rememberComposableLambda(-115607998, true, ScreenComposable(tertiaryValue as Function0<*>, primaryValue as ConvertDialogState, secondaryValue as MutableState<*>, sharedState, observedValue as State<*>)) as @Composable () -> Unit)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // When skipped, the composer keeps the previous output of this group
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Auto Tag Rule Editor
                val columnScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                // flags is read but not amended here. The mask 0x11 must equal 0x10 for a skip, so
                // for example flags 0x10 with a skipping composer skips the body.
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 0x10 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(-462955593, flags, -1, "com.seldeTia.app.ui.screen.autotagrules.RuleEditorScreen.<anonymous> (RuleEditorScreen.kt:82)")
                    val modifier: Modifier = Modifier
                    // The scrolling column of the editor, spaced by 12.
                    composer.render {
                    // The column fills the space and scrolls. rememberScrollState keeps the scroll
                    // position across recompositions, and children are spaced 12 dp apart.
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp), Alignment.Start) {
                    // Nested content reads the composer again from inside the column's scope.
                    val composer = currentComposer
                    val state = observedValue as State<*>
                    val text = (state.value as RuleEditUiState).draft.name
                    // Caches viewModel::setName and rebuilds it only when the view model instance
                    // changes, so the text field gets a stable callback.
                    composer.startReplaceGroup(554880519)
                    val viewModel = primaryValue as AutoTagRuleEditViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = viewModel::setName
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val setName = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    val nameLabel = stringOf(composer, R.string.rule_editor_name_label)
                    val namePlaceholder = stringOf(composer, R.string.rule_editor_name_placeholder)
                    // The single-line field shows draft.name. Each edit goes to setName, and the
                    // text shown changes only after the observed state updates.
                    OutlinedTextField(text, setName as (String) -> Unit, Modifier.fillMaxWidth(), label = { Text(nameLabel) }, placeholder = { Text(namePlaceholder) }, singleLine = true)
                    val centerVertically = Alignment.CenterVertically
                    // The plain Modifier means the row sizes to its content. The label's weight of
                    // 1 then pushes the toggle to the row's end.
                    Row(modifier, Arrangement.Start, centerVertically) {
                    val activeLabel = stringOf(composer, R.string.rule_editor_active)
                    val labelColor = ThemeColors.label
                    // The typography read is wrapped in its own trace event when tracing is
                    // active.
                    if (isTraceInProgress()) traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) traceEventEnd()
                    val labelStyle = typography.bodyMedium
                    val labelModifier = Modifier.weight(1.0f)
                    Text(activeLabel, labelModifier, color = labelColor, style = labelStyle)
                    // The toggle reflects draft.isActive and writes through setActive, which is
                    // cached on the view model instance like setName.
                    val active = (state.value as RuleEditUiState).draft.isActive
                    composer.startReplaceGroup(-1012079512)
                    val changed2 = composer.changedInstance(viewModel)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = viewModel::setActive
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val setActive = rememberedValue2 as KFunction<*>
                    composer.endReplaceGroup()
                    NeoToggle(active, setActive as (Boolean) -> Unit)
                    }
                    // The badge shows how many entries previewMatches holds, for example 3 for
                    // three matching items.
                    BadgeComposable((state.value as RuleEditUiState).previewMatches.size, 0).invoke(composer, 0)
                    SectionTitle(composer, 0, stringOf(composer, R.string.rule_editor_when_all_true))
                    // This group wraps the loop, so a changing number of condition rows stays
                    // inside one group and does not shift the slots that follow.
                    composer.startReplaceGroup(554908218)
                    val tagState = tertiaryValue as State<*>
                    ((state.value as RuleEditUiState).draft.conditions as Iterable<*>).forEachIndexed { conditionIndex, item ->
                        val condition = item as RuleCondition
                        // The tag names are read again for each row from the State in
                        // tertiaryValue.
                        val tagNames = tagState.value as List<*>
                        composer.startReplaceGroup(-1012066502)
                        // The keys are the view model and the row index. A row that moves to a new
                        // index after a removal gets callbacks rebuilt for that index.
                        val changed3 = composer.changedInstance(viewModel) or composer.changed(conditionIndex)
                        var onConditionChange = composer.rememberedValue()
                        if (changed3 || onConditionChange == Composer.Empty) {
                            // The same callback class is built with 0 here and with 1 for the
                            // action rows below.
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
                        // Each condition row gets its item, the tag names and its change and
                        // remove callbacks.
                        ActionButton.conditionRow(condition, tagNames, conditionChange, onRemoveCondition, null, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val addConditionText = stringOf(composer, R.string.rule_editor_add_condition)
                    val addConditionIcon = Icons.Filled.Add
                    val addConditionModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(554922643)
                    var addConditionButton = composer.rememberedValue()
                    // Remembered with no key, so it is built on first composition only and keeps
                    // the sharedState captured then.
                    if (addConditionButton == Composer.Empty) {
                        addConditionButton = StateSetterAction(5, sharedState)
                        composer.updateRememberedValue(addConditionButton)
                    }
                    val onAddCondition = addConditionButton as () -> Unit
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(addConditionText, onAddCondition, addConditionModifier, addConditionIcon, null, false, composer, 432, 48)
                    SectionTitle(composer, 0, stringOf(composer, R.string.rule_editor_then))
                    // The action rows repeat the condition pattern: an outer group around the
                    // loop, and callbacks keyed by view model and index.
                    composer.startReplaceGroup(554930254)
                    (state.value as RuleEditUiState).draft.actions.forEachIndexed { actionIndex, item ->
                        val action = item as RuleAction
                        val tagNames = tagState.value as List<*>
                        composer.startReplaceGroup(-1012044649)
                        val changed5 = composer.changedInstance(viewModel) or composer.changed(actionIndex)
                        var onActionChange = composer.rememberedValue()
                        if (changed5 || onActionChange == Composer.Empty) {
                            // The flag 1 sets the action callbacks apart from the condition
                            // callbacks, which use 0.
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
                    val addActionText = stringOf(composer, R.string.rule_editor_add_action)
                    val addActionIcon = Icons.Filled.Add
                    val addActionModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(554944208)
                    var addActionButton = composer.rememberedValue()
                    if (addActionButton == Composer.Empty) {
                        // Like the add-condition callback, this one is built once, but it takes 6
                        // and the state in secondaryValue.
                        addActionButton = StateSetterAction(6, secondaryValue as MutableState<*>)
                        composer.updateRememberedValue(addActionButton)
                    }
                    val onAddAction = addActionButton as () -> Unit
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(addActionText, onAddAction, addActionModifier, addActionIcon, null, false, composer, 432, 48)
                    // The error text sits in its own group, so showing or hiding it leaves the
                    // slots of the spacer and save button in place.
                    val error = (state.value as RuleEditUiState).error
                    composer.startReplaceGroup(554948238)
                    if (error != null) {
                        Text(error, color = ColorPalette.error)
                    }
                    composer.endReplaceGroup()
                    Spacer(modifier.height(8.dp))
                    val saveButtonLabelText = stringOf(composer, R.string.rule_editor_save)
                    composer.startReplaceGroup(554956132)
                    val changed7 = composer.changedInstance(viewModel)
                    var saveButtonRef = composer.rememberedValue()
                    if (changed7 || saveButtonRef == Composer.Empty) {
                        // Save is a reference to viewModel::save, cached on the view model
                        // instance and passed as the button's click action.
                        saveButtonRef = viewModel::save
                        composer.updateRememberedValue(saveButtonRef)
                    }
                    val save = saveButtonRef as KFunction<*>
                    composer.endReplaceGroup()
                    // Save spans the full width and has no icon.
                    ActionButtons.actionButton(saveButtonLabelText, save as () -> Unit, modifier.fillMaxWidth(1.0f), null, null, false, composer, 384, 56)
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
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
                    if (isTraceInProgress()) traceEventStart(-1587259019, flags, -1, "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallDetailScreen.kt:149)")
                    // The notes list comes from the CallDetailUiState in observedValue and is read
                    // fresh on each run.
                    val notes = ((observedValue as State<*>).value as CallDetailUiState).notes
                    composer.startReplaceGroup(1932623432)
                    val viewModel = primaryValue as CallDetailViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        // addNote is cached on the view model instance and handed to the notes
                        // section as a String callback.
                        rememberedValue = viewModel::addNote
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val addNote = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    val onAddNote = addNote as (String) -> Unit
                    composer.startReplaceGroup(1932625235)
                    var noteDialog = composer.rememberedValue()
                    if (noteDialog == Composer.Empty) {
                        // Remembered without keys, so it keeps the two states captured on first
                        // composition.
                        noteDialog = BackupUriCallback(sharedState, secondaryValue as MutableState<*>, 2)
                        composer.updateRememberedValue(noteDialog)
                    }
                    val dismissNoteDialog = noteDialog as (Any?) -> Unit
                    // The delete callback is remembered once as well. The replace group opened for
                    // the dismiss callback is closed only after both have been read.
                    var deleteNote = Remember.rememberInGroup(composer, 1932630329)
                    if (deleteNote == Composer.Empty) {
                        deleteNote = StateSetterLambda(14, tertiaryValue as MutableState<Any?>)
                        composer.updateRememberedValue(deleteNote)
                    }
                    val onDeleteNote = deleteNote as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The notes section gets the notes, the add, dismiss and delete callbacks, and
                    // no modifier.
                    ActionButton.notesSection(notes, onAddNote, dismissNoteDialog, onDeleteNote, null, composer, 3456)
                    if (isTraceInProgress()) traceEventEnd()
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
                    if (isTraceInProgress()) traceEventStart(-935779724, flags, -1, "com.seldeTia.app.ui.screen.inquiries.InquiriesScreen.<anonymous> (InquiriesScreen.kt:110)")
                    val modifier: Modifier = Modifier
                    // fillMaxSize is reused for the outer column, the padded inner column and the
                    // empty state.
                    val fillMaxSize = Modifier.fillMaxSize()
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    composer.render {
                    Column(fillMaxSize, verticalArrangement, horizontalAlignment) {
                    // The inner column adds 16 dp of side padding on top of filling the outer
                    // column.
                    val paddedModifier = fillMaxSize.padding(horizontal = 16.dp)
                    Column(paddedModifier, verticalArrangement, horizontalAlignment) {
                    val composer = currentComposer
                    // The 8 dp value sets both the top spacer and the gap between list items.
                    val spacing = 8f
                    Spacer(modifier.height(spacing.dp))
                    // The query shown in the search bar comes from the State in tertiaryValue.
                    val query = (tertiaryValue as State<*>).value as String
                    composer.startReplaceGroup(844381496)
                    val viewModel = secondaryValue as InquiriesViewModel
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        // setQuery is cached on the view model instance, so typing in the search
                        // bar calls it with each new text.
                        rememberedValue = viewModel::setQuery
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onQueryChange = rememberedValue as KFunction<*>
                    composer.endReplaceGroup()
                    val placeholderText = stringOf(composer, R.string.inquiries_search_hint)
                    val searchModifier = modifier.fillMaxWidth(1.0f)
                    NeoSearchBar(query, onQueryChange as (String) -> Unit, searchModifier, placeholderText)
                    Spacer(modifier.height(12.dp))
                    val inquiriesState = observedValue as State<*>
                    // An empty list shows EmptyState, and otherwise the grouped list is shown.
                    // Each path has its own replace group.
                    if ((inquiriesState.value as InquiriesUiState).inquiries.isEmpty()) {
                        composer.startReplaceGroup(406279871)
                        EmptyState(Icons.Filled.Inbox, stringOf(composer, R.string.inquiries_empty_title), stringOf(composer, R.string.inquiries_empty_body), null, fillMaxSize)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(406640990)
                        // The timestamp is keyed on the inquiries list. It is refreshed only when
                        // the list changes, so the bucket ages stay fixed between list updates
                        // instead of moving on each recomposition.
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
                        // The buckets are rebuilt when either the list or that timestamp changes.
                        val changedNow = composer.changed(refreshTimeKey2) or composer.changed(nowMillis)
                        var sortedBucketsRef = composer.rememberedValue()
                        if (changedNow || sortedBucketsRef == Composer.Empty) {
                            val originalInquiries = (inquiriesState.value as InquiriesUiState).inquiries as Iterable<*>
                            // Group inquiries by the number of days since their last call
                            val buckets = LinkedHashMap<SortableInquiry, MutableList<Any?>>()
                            for (contact in originalInquiries) {
                                // The age is measured from the contact's lastCallDate to the
                                // remembered now.
                                val diffMs = nowMillis - (contact as ContactMeta).lastCallDate.toEpochMilliseconds()
                                // A negative gap, such as a future date, clamps to 0. Integer
                                // division by the milliseconds in a day gives whole days: for
                                // example, 302,400,000 ms gives 3.
                                val daysDiff = diffMs.coerceAtLeast(0L) / 86400000L
                                // Day 0 goes to Today, days 1 to 7 to ThisWeek, days 8 to 30 to
                                // ThisMonth, and 31 or more to Stale. For example, 7 days is
                                // ThisWeek and 8 days is ThisMonth.
                                val category = when {
                                    daysDiff <= 0L -> SortableInquiry.Today
                                    daysDiff <= 7L -> SortableInquiry.ThisWeek
                                    daysDiff <= 30L -> SortableInquiry.ThisMonth
                                    else -> SortableInquiry.Stale
                                }
                                // Creates the bucket's list on first use, then appends the
                                // contact, so contacts keep their input order within each bucket.
                                val list = buckets.get(category) ?: ArrayList<Any?>().also { buckets.put(category, it) }
                                list.add(contact)
                            }
                            // The sorted map orders only the buckets that exist, and it is what
                            // gets remembered for later runs.
                            sortedBucketsRef = buckets.toSortedMap(InquiryComparator())
                            composer.updateRememberedValue(sortedBucketsRef)
                        }
                        val sortedBuckets = sortedBucketsRef as SortedMap<*, *>
                        composer.endReplaceGroup()
                        val listModifier = Modifier.fillMaxSize()
                        // Padding only at the bottom, so the final row can scroll up by 88 dp.
                        val contentPadding = PaddingValues(bottom = 88.dp)
                        val spacedBy = Arrangement.spacedBy(spacing.dp)
                        composer.startReplaceGroup(844419968)
                        // The list content is rebuilt when the bucket map, the state object, the
                        // view model or the open callback changes.
                        val changedMap = composer.changedInstance(sortedBuckets) or composer.changed(inquiriesState) or composer.changedInstance(viewModel)
                        val openContactCallback = primaryValue as Function1<*, *>
                        val changedAll = changedMap or composer.changed(openContactCallback)
                        var callListAdapter = composer.rememberedValue()
                        if (changedAll || callListAdapter == Composer.Empty) {
                            // The adapter gets the buckets, the state, the view model, the open
                            // callback and sharedState, plus the flag 1.
                            callListAdapter = CallListLambda(sortedBuckets, inquiriesState, viewModel, openContactCallback, sharedState, 1)
                            composer.updateRememberedValue(callListAdapter)
                        }
                        val lambda = callListAdapter as (Any?) -> Unit
                        composer.endReplaceGroup()
                        // The cached adapter becomes the LazyColumn's content, laid out with the 8
                        // dp spacing.
                        LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = spacedBy, content = lambda as LazyListScope.() -> Unit)
                        composer.endReplaceGroup()
                    }
                    }
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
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
                    if (isTraceInProgress()) traceEventStart(-335015129, flags, -1, "com.seldeTia.app.ui.screen.pipeline.BulkBlastProgressSheet.<anonymous> (BulkBlastSheet.kt:102)")
                    val modifier: Modifier = Modifier
                    // The sheet's column is padded 16 dp on every side.
                    val paddedModifier = modifier.padding(16.dp)
                    composer.render {
                    Column(paddedModifier, Arrangement.Top, Alignment.Start) {
                    val composer = currentComposer
                    Text(stringOf(composer, R.string.bulk_blast_progress_title), style = MaterialTheme.typography.titleMedium)
                    val subtitle = stringOf(composer, R.string.bulk_blast_progress_subtitle)
                    val subtitleStyle = MaterialTheme.typography.bodySmall
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = subtitleStyle)
                    val spacing = 8f
                    Spacer(modifier.height(spacing.dp))
                    // The done count is the size of the Set in sharedState.
                    val doneSize = (sharedState.value as Set<*>).size
                    val contacts = secondaryValue as List<*>
                    // Fills the count format with done and total. For example, 3 items in the set
                    // and 10 contacts give the arguments 3 and 10.
                    val doneText = formattedStringOf(R.string.bulk_blast_done_count_fmt, arrayOf<Any?>(doneSize, contacts.size), composer)
                    Text(doneText, style = MaterialTheme.typography.labelLarge)
                    Spacer(modifier.height(spacing.dp))
                    composer.startReplaceGroup(2049341872)
                    // The row content is rebuilt when the contacts, the selection state, the
                    // template or the context changes.
                    val changedSelection = composer.changedInstance(contacts) or composer.changed(sharedState)
                    val template = primaryValue as MessageTemplate
                    val changedTemplate = changedSelection or composer.changed(template)
                    val context = observedValue as Context
                    val changedCtx = changedTemplate or composer.changedInstance(context)
                    var contactPickerSelector = composer.rememberedValue()
                    if (changedCtx || contactPickerSelector == Composer.Empty) {
                        // Each contact row is built from the list, the done-set state, the
                        // template and the context, with the flag 2.
                        contactPickerSelector = ContactPickLambda(contacts, sharedState, template, context, 2)
                        composer.updateRememberedValue(contactPickerSelector)
                    }
                    val rowContent = contactPickerSelector as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The list has no modifier, so its size comes from its own content.
                    LazyColumn(content = rowContent as LazyListScope.() -> Unit)
                    Spacer(modifier.height(12.dp))
                    val elementsModifier = modifier.fillMaxWidth(1.0f)
                    // The close button's label content comes from a shared lambda instance rather
                    // than one built here.
                    val closeText = BulkBlastComposables.lambdaOverdueMessage
                    // Close spans the full width and calls the callback stored in tertiaryValue.
                    Button(tertiaryValue as () -> Unit, elementsModifier, content = closeText.asComposable<@Composable RowScope.() -> Unit>())
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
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
                    if (isTraceInProgress()) traceEventStart(-1499670098, flags, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:241)")
                    // Cancel is disabled while sharedState is true.
                    val isEnabled = !(sharedState.value as Boolean)
                    composer.startReplaceGroup(-1349880018)
                    var resetFlow = composer.rememberedValue()
                    val confirmState = secondaryValue as MutableState<*>
                    if (resetFlow == Composer.Empty) {
                        // Remembered once with no keys. It takes 7 and the confirm state, and
                        // serves as the cancel action.
                        resetFlow = StateResetAction(7, confirmState)
                        composer.updateRememberedValue(resetFlow)
                    }
                    val cancelFun = resetFlow as () -> Unit
                    composer.endReplaceGroup()
                    // The cancel button sits first, with a small spacer before the reset button.
                    composer.render { TextButton(cancelFun, enabled = isEnabled, content = SettingsComposableSingletons.settingsFooterLambda.asComposable<@Composable RowScope.() -> Unit>()) }
                    composer.render { Spacer(Modifier.width(SpacingTokens.small)) }
                    // Reset is enabled only when the typed text equals the keyword string exactly
                    // and sharedState is false. String equality is case-sensitive, so a text that
                    // differs only in case leaves reset disabled.
                    val isResetConfirmed = (observedValue as MutableState<*>).value as String == stringOf(composer, R.string.settings_privacy_reset_keyword) && !(sharedState.value as Boolean)
                    composer.startReplaceGroup(-1349868252)
                    val taskScope = primaryValue as TaskScope
                    val changedScope = composer.changedInstance(taskScope)
                    val settingsHolder = tertiaryValue as SecondarySettingsHolder
                    val changedSettings = changedScope or composer.changedInstance(settingsHolder)
                    var doReset = composer.rememberedValue()
                    if (changedSettings || doReset == Composer.Empty) {
                        // The reset action captures the scope, sharedState, the settings holder
                        // and the confirm state. It is rebuilt only when the scope or the holder
                        // instance changes.
                        doReset = ReplaceAction(taskScope, sharedState, settingsHolder, confirmState)
                        composer.updateRememberedValue(doReset)
                    }
                    val resetSubmitFun = doReset as () -> Unit
                    composer.endReplaceGroup()
                    // The reset button uses resetSubmitFun and the isResetConfirmed gate worked
                    // out above.
                    composer.render { TextButton(resetSubmitFun, enabled = isResetConfirmed, content = SettingsComposableSingletons.settingsDialogLambda.asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) traceEventEnd()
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
                    if (isTraceInProgress()) traceEventStart(1291345362, flags, -1, "com.seldeTia.app.ui.screen.tags.TagsManagerScreen.<anonymous> (TagsManagerScreen.kt:91)")
                    val modifier: Modifier = Modifier
                    val fillMaxSize = Modifier.fillMaxSize()
                    composer.render {
                    // The Box lets the floating button sit over the list, aligned to the bottom
                    // end.
                    Box(fillMaxSize, Alignment.TopStart, false) {
                    val composer = currentComposer
                    val tagsState = observedValue as State<*>
                    // With no rows, an EmptyState with an action is shown. Otherwise a padded
                    // LazyColumn of tag rows is shown.
                    val isEmpty = (tagsState.value as TagsManagerUiState).rows.isEmpty()
                    val draftName = secondaryValue as MutableState<*>
                    if (isEmpty) {
                        composer.startReplaceGroup(-1828221780)
                        // The empty state's action is remembered with tracking on, and it captures
                        // sharedState, draftName and the flag 2.
                        EmptyState(Icons.Filled.LocalOffer, stringOf(composer, R.string.tags_empty_title), stringOf(composer, R.string.tags_empty_body), rememberComposableLambda(-1751322624, true, EmptyTagsAction(sharedState, draftName, 2)) as @Composable () -> Unit)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1827561666)
                        // The list is padded 16 dp at the sides and 8 dp at the top and bottom,
                        // with 10 dp between rows.
                        val listModifier = fillMaxSize.padding(horizontal = 16.dp, vertical = 8.dp)
                        val vSpacedBy = Arrangement.spacedBy(10.dp)
                        composer.startReplaceGroup(-1998607958)
                        // Only the tags state object is a key. The rename and delete states are
                        // captured when the content is first built and are not checked again.
                        val changed = composer.changed(tagsState)
                        var rowContent = composer.rememberedValue()
                        if (changed || rowContent == Composer.Empty) {
                            val tagRenameState = primaryValue as MutableState<*>
                            val tagDeleteState = tertiaryValue as MutableState<*>
                            // The row content is built from the tags state, sharedState, the draft
                            // name and the rename and delete states.
                            rowContent = CallListLambda(tagsState, sharedState, draftName, tagRenameState, tagDeleteState)
                            composer.updateRememberedValue(rowContent)
                        }
                        val listContent = rowContent as (Any?) -> Unit
                        composer.endReplaceGroup()
                        LazyColumn(listModifier, verticalArrangement = vSpacedBy, content = listContent as LazyListScope.() -> Unit)
                        composer.endReplaceGroup()
                    }
                    val addIcon = Icons.Filled.Add
                    val newTagText = stringOf(composer, R.string.tags_fab_new)
                    // Aligns the button to the Box's bottom end, then insets it by 24 dp.
                    val fabModifier = modifier.align(Alignment.BottomEnd).padding(24.dp)
                    composer.startReplaceGroup(-1998586733)
                    var showNewTagDialog = composer.rememberedValue()
                    if (showNewTagDialog == Composer.Empty) {
                        // Remembered once with no keys. It captures sharedState, draftName and 6
                        // as the new-tag action.
                        showNewTagDialog = ResetAllLambda(sharedState, draftName, 6)
                        composer.updateRememberedValue(showNewTagDialog)
                    }
                    val onNewTag = showNewTagDialog as () -> Unit
                    composer.endReplaceGroup()
                    // The extended button shows the add icon with no content description, next to
                    // the new-tag label.
                    ExtendedFloatingActionButton(onClick = onNewTag, modifier = fabModifier, icon = { Icon(addIcon, null) }, text = { Text(newTagText) })
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/** Runs a source-form composable from this class's compiled-form invoke, on its own composer. */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** stringResource in compiled form: the string [id] from the composition's context. */
@OptIn(InternalComposeApi::class)
private fun stringOf(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)

/** stringResource(id, args) in compiled form. */
@OptIn(InternalComposeApi::class)
private fun formattedStringOf(id: Int, args: Array<Any?>, composer: Composer): String =
    composer.consume(LocalContext).getString(id, *args)
