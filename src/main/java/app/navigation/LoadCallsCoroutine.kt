/*
 * Supplies the composable bodies for five screen areas: the main navigation host, the
 * forgot-password actions, the call filter sheet, the privacy and settings list, and the tag
 * picker sheet. It does this as one Function2<Composer, Int, Unit> whose constructor picks the
 * case. Every constructor writes its arguments into the same six untyped fields, and invoke casts
 * them back according to caseIndex, so each field means something different per case. Each branch
 * follows one pattern. It skips when Compose reports nothing changed. Otherwise it builds each
 * callback inside a replace group that reuses the remembered instance unless its keys changed,
 * then emits UI through render on the same composer. Start and end group calls must stay paired
 * and run in the same order on every pass.
 */
package app.navigation

import app.compose.util.asComposable

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.actions.ResetAllLambda
import app.calls.FilterCallbackAction
import app.backup.ComposeScreenLambda as FilterOptionsContent
import app.common.ViewModelStateAction
import androidx.compose.ui.res.stringResource
import app.settings2.SettingsLaunchAction as PrivacyClearAction
import app.settings2.SettingsUiState
import app.settings2.SettingsViewModel
import app.tags.TagChipsContent
import app.ui.ClearLambdaHolder
import app.ui.components.neo.NeoButton
import app.ui.compose.ButtonStyle
import app.ui.compose.StateSetterLambda
import app.ui.common.EmailField
import app.ui.common.PrimaryAuthButton
import app.ui.nav.NavigateAction
import app.ui.screens.AuthComposables
import app.ui.screens.AuthRetryAction
import app.ui.screens.AuthSubmitAction
import app.ui.screens.AuthViewModel
import app.ui.settings.LinkItem as linkRow
import app.ui.settings.SwitchItem as switchRow
import app.ui.sheets.FilterSections
import app.ui.state.InitialStateFactory
import theme.NeoTextColors as TextColors
import theme.NeoColors as ThemeColors
import com.callvault.app.R

/**
 * Builds the composable content for each screen slot, selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class, ExperimentalLayoutApi::class)
class LoadCallsCoroutine : Function2<Composer, Int, Unit> {

    /**
     * Selects the branch of invoke. The first, second and fourth constructors fix it at 0, 1 and
     * 3, while the third takes it from the caller: 2 gives the filter sheet, and any value other
     * than 0 to 3 gives the tag picker.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Its type depends on the case: the inner NavHostController for case 0, the AuthViewModel for
     * case 1, the tag list for case 2 and the tag picker, and the NavHostController used by the
     * manage link in case 3. invoke casts it back without checking.
     */
    @JvmField
    val holder: Any

    /**
     * Holds the SaveableStateHolder in case 0, the sent flag state in case 1, the apply callback
     * in case 2, the settings ui state in case 3, and the dismiss callback in the tag picker.
     */
    @JvmField
    val label: Any

    /**
     * Holds the route string in case 0, the loading flag state in case 1, the state whose number
     * is shown on the apply button in case 2, the confirm state used by reset-all in case 3, and
     * the state handed to the create-new action in the tag picker.
     */
    @JvmField
    val action: Any

    /**
     * Holds the outer NavHostController in case 0, the back callback in case 1, the save-preset
     * callback in case 2, the SettingsViewModel in case 3, and the apply-tags callback in the tag
     * picker.
     */
    @JvmField
    val payload: Any

    /**
     * The only field typed as MutableState. It carries the scaffold state in case 0, the email
     * text in case 1, and the filter or tag selection in case 2 and the tag picker. In case 3 it
     * holds the dialog state, which reset-all also receives.
     */
    @JvmField
    val stateValue: MutableState<*>

    /**
     * Builds the case-0 instance for the main navigation host. navController drives NavHost
     * directly, while stateHolder, route, outerNavController and scaffoldState reach only the
     * remembered graph builder.
     */
    constructor(
        navController: NavHostController,
        stateHolder: SaveableStateHolder,
        route: String,
        outerNavController: NavHostController,
        scaffoldState: MutableState<*>,
    ) {
        caseIndex = 0
        holder = navController
        label = stateHolder
        action = route
        payload = outerNavController
        stateValue = scaffoldState
    }

    /**
     * Builds the case-1 instance for the forgot-password actions. sentState chooses between the
     * submit form and the back/retry buttons, and loadingState feeds the submit button's loading
     * flag.
     */
    constructor(
        onBack: Function0<*>,
        viewModel: AuthViewModel,
        emailState: MutableState<*>,
        sentState: MutableState<*>,
        loadingState: State<*>,
    ) {
        caseIndex = 1
        stateValue = emailState
        holder = viewModel
        payload = onBack
        label = sentState
        action = loadingState
    }

    /**
     * Shared by the filter sheet and the tag picker, which both take a list, a selection state and
     * two callbacks. secondaryAction is cast to a one-argument function in the filter sheet but to
     * a no-argument one in the tag picker, so the caller must pass the matching shape for the
     * caseIndex it gives.
     */
    constructor(
        items: List<*>,
        selection: MutableState<*>,
        primaryAction: Function1<*, *>,
        secondaryAction: Function<*>,
        extraState: State<*>,
        caseIndex: Int,
    ) {
        // The caller's value is stored as given, with no range check, so it alone decides which
        // body invoke runs.
        this.caseIndex = caseIndex
        holder = items
        stateValue = selection
        payload = primaryAction
        label = secondaryAction
        action = extraState
    }

    /**
     * Builds the case-3 instance for the settings list. uiState must hold a SettingsUiState,
     * because every switch row reads its flag by casting uiState.value.
     */
    constructor(
        viewModel: SettingsViewModel,
        navController: NavHostController,
        uiState: State<*>,
        dialogState: MutableState<*>,
        confirmState: MutableState<*>,
    ) {
        caseIndex = 3
        payload = viewModel
        holder = navController
        label = uiState
        stateValue = dialogState
        action = confirmState
    }

    /**
     * Called by Compose with the composer and the changed bit flags, and dispatches on caseIndex.
     * Each branch brackets its body with optional trace events that are started and ended in pairs
     * only while tracing is active.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skips the whole body only when the low two bits of changed equal 2 and the
                // composer allows skipping. For example, changed = 2 gives 2 and 3 = 2, so the
                // body can skip, while changed = 1 gives 1 and always runs the body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1399222837, changed, -1,
                            "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous>.<anonymous>.<anonymous> (MainScaffold.kt:297)"
                        )
                    }
                    // This replace group scopes the remembered graph builder to this slot
                    // position. It is closed right after the remember step, so NavHost's own
                    // groups sit outside it.
                    composer.startReplaceGroup(-1069298014)
                    val stateHolder = label as SaveableStateHolder
                    // changedInstance compares by identity, which suits the state holder and
                    // controllers. changed compares with equals, as used for the route string and
                    // the scaffold state.
                    val holderChanged = composer.changedInstance(stateHolder)
                    val route = action as String
                    // Boolean or evaluates both sides, so every changed call runs on each pass.
                    // Each call reads a slot, and short-circuiting with || would shift later slot
                    // reads whenever an earlier key changed.
                    val routeChanged = holderChanged or composer.changed(route)
                    val navController = holder as NavHostController
                    val outerNavController = payload as NavHostController
                    val anyChanged = routeChanged or composer.changedInstance(navController) or
                        composer.changedInstance(outerNavController) or composer.changed(stateValue)
                    // Composer.Empty marks a slot with nothing remembered yet, so the builder is
                    // created on first composition or when any key changed. Otherwise the same
                    // instance is reused, and NavHost sees an unchanged graph builder.
                    var builder = composer.rememberedValue()
                    if (anyChanged || builder === Composer.Empty) {
                        builder = NavBuilderLambda(stateHolder, route, navController, outerNavController, stateValue, 0)
                        composer.updateRememberedValue(builder)
                    }
                    // A plain one-argument function fits NavGraphBuilder.() -> Unit, because an
                    // extension function type has the same Function1 shape with the receiver as
                    // its argument.
                    val graphBuilder = builder as Function1<*, *>
                    composer.endReplaceGroup()
                    // Starts the graph at the "calls" route; the other NavHost parameters keep
                    // their defaults.
                    composer.render {
                        NavHost(navController, "calls", builder = graphBuilder as NavGraphBuilder.() -> Unit)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            1 -> {
                // Same skip test as case 0.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -115607998, changed, -1,
                            "com.seldeTia.app.ui.screen.auth.ForgotPasswordScreen.<anonymous>.<anonymous> (ForgotPasswordScreen.kt:57)"
                        )
                    }
                    // sentState.value is read during composition, so flipping it recomposes this
                    // body and swaps between the form and the after-send buttons.
                    val sentState = label as MutableState<*>
                    val sent = sentState.value as Boolean
                    val viewModel = holder as AuthViewModel
                    val emailState = stateValue
                    // Each branch opens its own replace group with a distinct key. When sent
                    // changes, the slots of the previous branch are replaced rather than matched
                    // against the other branch's content.
                    if (!sent) {
                        composer.startReplaceGroup(1447944125)
                        val email = emailState.value as String
                        composer.startReplaceGroup(-2031500548)
                        // Keyed on the state object rather than its text, so typing does not
                        // rebuild the callback; only a different MutableState instance would.
                        val emailChanged = composer.changed(emailState)
                        var onEmailChange = composer.rememberedValue()
                        if (emailChanged || onEmailChange === Composer.Empty) {
                            onEmailChange = StateSetterLambda(2, emailState as MutableState<Any?>)
                            composer.updateRememberedValue(onEmailChange)
                        }
                        composer.endReplaceGroup()
                        composer.render { EmailField(email, onEmailChange as (String) -> Unit) }
                        // Reading LocalContext through consume ties this body to that composition
                        // local, so a new Context recomposes it and the label is fetched again.
                        val submitText = composer.consume(LocalContext).getString(R.string.auth_forgot_submit)
                        composer.startReplaceGroup(-2031495628)
                        // The submit action is rebuilt only when the view model instance or the
                        // email state object changes. Both checks run every pass because of the
                        // non-short-circuit or.
                        val submitChanged = composer.changedInstance(viewModel) or composer.changed(emailState)
                        var onSubmit = composer.rememberedValue()
                        if (submitChanged || onSubmit === Composer.Empty) {
                            onSubmit = AuthSubmitAction(viewModel, emailState as MutableState<String>, 0)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceGroup()
                        val trimmed = (emailState.value as String).trim()
                        // loading comes from the State held in action and must be a Boolean.
                        // Reading it here means a change in loading recomposes this body.
                        composer.render {
                            PrimaryAuthButton(
                                submitText,
                                onSubmit as () -> Unit,
                                enabled = Patterns.EMAIL_ADDRESS.matcher(trimmed).matches(),
                                loading = (action as State<*>).value as Boolean,
                            )
                        }
                        // Closes the form group opened for the unsent branch, leaving the group
                        // depth as it was before the branch.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1448323782)
                        // Both buttons stretch to the full width. The back button takes the onBack
                        // callback from payload as it is, without remembering it.
                        val modifier = Modifier
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        val backContent = AuthComposables.backButtonContent
                        composer.render { Button(payload as () -> Unit, buttonModifier, content = backContent) }
                        composer.startReplaceGroup(-2031482718)
                        // The retry action is keyed on the sent state, the view model and the
                        // email state, all evaluated every pass, and it receives both states.
                        val retryChanged = composer.changed(sentState) or composer.changedInstance(viewModel) or
                            composer.changed(emailState)
                        var onRetry = composer.rememberedValue()
                        if (retryChanged || onRetry === Composer.Empty) {
                            onRetry = AuthRetryAction(viewModel, sentState, emailState, 0)
                            composer.updateRememberedValue(onRetry)
                        }
                        composer.endReplaceGroup()
                        composer.render {
                            OutlinedButton(onRetry as () -> Unit, modifier.fillMaxWidth(1.0f), content = AuthComposables.retryButtonContent)
                        }
                        // Closes the after-send group, so either branch leaves the group depth
                        // unchanged.
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                // Same skip test as the other cases.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -595013602, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous> (CallsFilterSheet.kt:72)"
                        )
                    }
                    // The column stacks its children 16 dp apart and aligns them to the start
                    // edge.
                    val spacing = Arrangement.spacedBy(16.dp)
                    val modifier = Modifier
                    // Column node (compiled form rewritten through render; children keep their calls).
                    composer.render {
                    Column(modifier, verticalArrangement = spacing, horizontalAlignment = Alignment.Start) {
                    // Shadows the outer composer with the one running the column's content. The
                    // replace groups and remembered callbacks below are then recorded inside the
                    // column, not at the outer level.
                    val composer = currentComposer
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleMedium
                    val titleWeight = FontWeight.SemiBold
                    Text(
                        "Filter calls", color = ThemeColors.sheetTitle, fontWeight = titleWeight, style = titleStyle
                    )
                    // The same filter state goes to every section and to all three buttons, so
                    // they all act on one shared value.
                    val filterState = stateValue
                    // Each section's chip content is wrapped with rememberComposableLambda so the
                    // content lambda stays one instance across recompositions. The Type, Status,
                    // SIM and Sort by sections differ only in their title and the integer given to
                    // FilterOptionsContent.
                    FilterSections.section(
                        "Type",
                        rememberComposableLambda(-1250665883, true, FilterOptionsContent(3, filterState as MutableState<Any?>)).asComposable<@Composable FlowRowScope.() -> Unit>()
                    )
                    FilterSections.section(
                        "Status",
                        rememberComposableLambda(-559044530, true, FilterOptionsContent(4, filterState as MutableState<Any?>)).asComposable<@Composable FlowRowScope.() -> Unit>()
                    )
                    FilterSections.section(
                        "SIM",
                        rememberComposableLambda(786709677, true, FilterOptionsContent(5, filterState as MutableState<Any?>)).asComposable<@Composable FlowRowScope.() -> Unit>()
                    )
                    // This group wraps the optional tags section, so the sections after it keep
                    // the same slot positions whether or not the tag list is empty.
                    composer.startReplaceGroup(-2144127075)
                    val tags = holder as List<*>
                    // An empty tag list drops the Tags include section entirely; a non-empty one
                    // passes the tags and the filter state to the chips.
                    if (!tags.isEmpty()) {
                        FilterSections.section(
                            "Tags include",
                            rememberComposableLambda(-824214102, true, TagChipsContent(tags, filterState, 1)).asComposable<@Composable FlowRowScope.() -> Unit>()
                        )
                    }
                    composer.endReplaceGroup()
                    FilterSections.section(
                        "Sort by",
                        rememberComposableLambda(2132463884, true, FilterOptionsContent(6, filterState as MutableState<Any?>)).asComposable<@Composable FlowRowScope.() -> Unit>()
                    )
                    // The 8 dp gap serves both as the spacer above the button row and as the
                    // spacing between its buttons.
                    val gap = 8f
                    Spacer(modifier.height(gap.dp))
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // Button row node.
                    Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(gap.dp), verticalAlignment = Alignment.CenterVertically) {
                    composer.startReplaceGroup(-1760665215)
                    var onReset = composer.rememberedValue()
                    // Remembered with no keys, so the reset callback is created once for this
                    // position and keeps the filterState it first captured.
                    if (onReset === Composer.Empty) {
                        onReset = MutableStateLambda(29, filterState)
                        composer.updateRememberedValue(onReset)
                    }
                    composer.endReplaceGroup()
                    NeoButton(
                        "Reset", onReset as () -> Unit, variant = ButtonStyle.Tertiary
                    )
                    // The weighted spacer takes the row's leftover width, which pushes Reset to
                    // the start and the other two buttons to the end.
                    Spacer(Modifier.weight(1.0f))
                    composer.startReplaceGroup(-1760657057)
                    val onSavePreset = payload as Function1<*, *>
                    // Rebuilt only when the save-preset callback itself changes; the filter state
                    // is captured but not used as a key.
                    val saveChanged = composer.changed(onSavePreset)
                    var onSave = composer.rememberedValue()
                    if (saveChanged || onSave === Composer.Empty) {
                        onSave = FilterCallbackAction(onSavePreset, filterState, 4)
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceGroup()
                    NeoButton(
                        "Save preset", onSave as () -> Unit, variant = ButtonStyle.Secondary
                    )
                    // Shows the number held in action, truncated to an Int. A value of 3 gives
                    // "Apply (3)" and 2.7 gives "Apply (2)". The value must be a Number, or the
                    // cast throws.
                    val applyText = "Apply (" + ((action as State<*>).value as Number).toInt() + ")"
                    composer.startReplaceGroup(-1760650374)
                    val onApplyFilters = label as Function1<*, *>
                    // Keyed only on the apply callback, like Save preset. The two
                    // FilterCallbackAction instances share the filter state and differ in the
                    // callback and the integer they receive.
                    val applyChanged = composer.changed(onApplyFilters)
                    var onApply = composer.rememberedValue()
                    if (applyChanged || onApply === Composer.Empty) {
                        onApply = FilterCallbackAction(onApplyFilters, filterState, 5)
                        composer.updateRememberedValue(onApply)
                    }
                    composer.endReplaceGroup()
                    NeoButton(
                        applyText, onApply as () -> Unit, variant = ButtonStyle.Primary
                    )
                    // The row and the column blocks close the two layout nodes, in the reverse
                    // order of how they were opened.
                    }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                // Same skip test as the other cases.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -457454122, changed, -1,
                            "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:111)"
                        )
                    }
                    // Each setting row follows one pattern. It fetches the title from resources,
                    // reads its flag from the current SettingsUiState, and remembers a bound
                    // reference to the matching view-model setter, keyed on the view model
                    // instance.
                    val blockHiddenTitle = composer.consume(LocalContext).getString(R.string.settings_privacy_block_hidden)
                    val uiState = label as State<*>
                    // Reading uiState.value in composition subscribes this body to it, so any
                    // settings change recomposes all rows at once.
                    val blockHidden = (uiState.value as SettingsUiState).blockHidden
                    composer.startReplaceGroup(741838279)
                    val viewModel = payload as SettingsViewModel
                    val blockHiddenChanged = composer.changedInstance(viewModel)
                    var onBlockHidden = composer.rememberedValue()
                    if (blockHiddenChanged || onBlockHidden === Composer.Empty) {
                        // A bound method reference is a new object each time it is evaluated.
                        // Remembering it gives switchRow the same instance until the view model
                        // changes.
                        val reference = viewModel::setBlockHidden
                        composer.updateRememberedValue(reference)
                        onBlockHidden = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(blockHiddenTitle, blockHidden, onBlockHidden as (Boolean) -> Unit) }
                    val hideBlockedTitle = composer.consume(LocalContext).getString(R.string.settings_privacy_hide_blocked)
                    val hideBlocked = (uiState.value as SettingsUiState).hideBlocked
                    composer.startReplaceGroup(741842279)
                    val hideBlockedChanged = composer.changedInstance(viewModel)
                    var onHideBlocked = composer.rememberedValue()
                    if (hideBlockedChanged || onHideBlocked === Composer.Empty) {
                        val reference = viewModel::setHideBlocked
                        composer.updateRememberedValue(reference)
                        onHideBlocked = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(hideBlockedTitle, hideBlocked, onHideBlocked as (Boolean) -> Unit) }
                    val hotLeadTitle = composer.consume(LocalContext).getString(R.string.settings_hot_lead_alerts_title)
                    val hotLeadAlerts = (uiState.value as SettingsUiState).hotLeadAlerts
                    composer.startReplaceGroup(741848713)
                    val hotLeadChanged = composer.changedInstance(viewModel)
                    var onHotLeadAlerts = composer.rememberedValue()
                    if (hotLeadChanged || onHotLeadAlerts === Composer.Empty) {
                        val reference = viewModel::setHotLeadAlerts
                        composer.updateRememberedValue(reference)
                        onHotLeadAlerts = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(hotLeadTitle, hotLeadAlerts, onHotLeadAlerts as (Boolean) -> Unit) }
                    val weeklyDigestTitle = composer.consume(LocalContext).getString(R.string.settings_weekly_digest_title)
                    val weeklyDigest = (uiState.value as SettingsUiState).weeklyDigest
                    composer.startReplaceGroup(741855816)
                    val weeklyDigestChanged = composer.changedInstance(viewModel)
                    var onWeeklyDigest = composer.rememberedValue()
                    if (weeklyDigestChanged || onWeeklyDigest === Composer.Empty) {
                        val reference = viewModel::setWeeklyDigest
                        composer.updateRememberedValue(reference)
                        onWeeklyDigest = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(weeklyDigestTitle, weeklyDigest, onWeeklyDigest as (Boolean) -> Unit) }
                    val aiDigestTitle = composer.consume(LocalContext).getString(R.string.settings_ai_digest_title)
                    val aiDigest = (uiState.value as SettingsUiState).aiDigest
                    composer.startReplaceGroup(741862628)
                    val aiDigestChanged = composer.changedInstance(viewModel)
                    var onAiDigest = composer.rememberedValue()
                    if (aiDigestChanged || onAiDigest === Composer.Empty) {
                        val reference = viewModel::setAiDigest
                        composer.updateRememberedValue(reference)
                        onAiDigest = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(aiDigestTitle, aiDigest, onAiDigest as (Boolean) -> Unit) }
                    // The group wraps the conditional key field, so the rows after it keep their
                    // slot positions whether or not the field is shown.
                    composer.startReplaceGroup(741865769)
                    // Reads the same aiDigest flag as the switch above, so the field appears and
                    // disappears with that switch.
                    val aiDigestEnabled = (uiState.value as SettingsUiState).aiDigest
                    val modifier = Modifier
                    // The API key field is only shown while the AI digest is enabled.
                    if (aiDigestEnabled) {
                        // With an empty inputs array, rememberSaveable has no keys that could
                        // reset the stored text; only the init factory supplies the first value.
                        val inputs = arrayOf<Any?>()
                        composer.startReplaceGroup(741868312)
                        // The init factory is remembered once, so rememberSaveable receives the
                        // same instance on every pass.
                        var initialState = composer.rememberedValue()
                        if (initialState === Composer.Empty) {
                            initialState = InitialStateFactory(23)
                            composer.updateRememberedValue(initialState)
                        }
                        composer.endReplaceGroup()
                        // rememberSaveable keeps the typed key through configuration changes and
                        // saved-instance restore, which a plain remember would not.
                        val keyState = composer.renderValue {
                            rememberSaveable(*inputs, init = initialState as () -> MutableState<String>)
                        }
                        val keyText = keyState.value as String
                        // The password transformation masks only what is displayed; the text
                        // stored in keyState stays as typed.
                        val transformation = PasswordVisualTransformation()
                        val fieldModifier = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(741876649)
                        // Keyed on the key state object, so the change callback survives typing
                        // and is rebuilt only if rememberSaveable returns a different state.
                        val keyChanged = composer.changed(keyState)
                        var onKeyChange = composer.rememberedValue()
                        if (keyChanged || onKeyChange === Composer.Empty) {
                            onKeyChange = StateSetterLambda(20, keyState as MutableState<Any?>)
                            composer.updateRememberedValue(onKeyChange)
                        }
                        composer.endReplaceGroup()
                        composer.render {
                            OutlinedTextField(
                                keyText, onKeyChange as (String) -> Unit, fieldModifier,
                                label = { Text(stringResource(R.string.settings_anthropic_key_title)) },
                                placeholder = { Text(stringResource(R.string.settings_anthropic_key_hint)) },
                                visualTransformation = transformation, singleLine = true
                            )
                        }
                        composer.render { Spacer(modifier.height(6.dp)) }
                        val saveKeyTitle = composer.consume(LocalContext).getString(R.string.settings_anthropic_key_save)
                        composer.startReplaceGroup(741899045)
                        // The save action is rebuilt when either the view model or the key state
                        // object changes, and it receives both.
                        val saveKeyChanged = composer.changedInstance(viewModel) or composer.changed(keyState)
                        var onSaveKey = composer.rememberedValue()
                        if (saveKeyChanged || onSaveKey === Composer.Empty) {
                            onSaveKey = ViewModelStateAction(26, viewModel, keyState)
                            composer.updateRememberedValue(onSaveKey)
                        }
                        composer.endReplaceGroup()
                        composer.render { NeoButton(saveKeyTitle, onSaveKey as () -> Unit) }
                    }
                    // Closes the AI-digest group on both paths, whether or not the key field was
                    // emitted.
                    composer.endReplaceGroup()
                    val biometricTitle = composer.consume(LocalContext).getString(R.string.settings_biometric_lock_title)
                    // The rows after the key field repeat the switch pattern for biometric lock
                    // and analytics consent.
                    val biometricLock = (uiState.value as SettingsUiState).biometricLock
                    composer.startReplaceGroup(741910889)
                    val biometricChanged = composer.changedInstance(viewModel)
                    var onBiometricLock = composer.rememberedValue()
                    if (biometricChanged || onBiometricLock === Composer.Empty) {
                        val reference = viewModel::setBiometricLock
                        composer.updateRememberedValue(reference)
                        onBiometricLock = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(biometricTitle, biometricLock, onBiometricLock as (Boolean) -> Unit) }
                    val analyticsTitle = composer.consume(LocalContext).getString(R.string.settings_analytics_consent_title)
                    val analyticsConsent = (uiState.value as SettingsUiState).analyticsConsent
                    composer.startReplaceGroup(741918252)
                    val analyticsChanged = composer.changedInstance(viewModel)
                    var onAnalyticsConsent = composer.rememberedValue()
                    if (analyticsChanged || onAnalyticsConsent === Composer.Empty) {
                        val reference = viewModel::setAnalyticsConsent
                        composer.updateRememberedValue(reference)
                        onAnalyticsConsent = reference
                    }
                    composer.endReplaceGroup()
                    composer.render { switchRow(
                        analyticsTitle, analyticsConsent, onAnalyticsConsent as (Boolean) -> Unit
                    ) }
                    composer.render { Spacer(modifier.height(8.dp)) }
                    val manageTitle = composer.consume(LocalContext).getString(R.string.quickreply_manage)
                    composer.startReplaceGroup(741923705)
                    // holder is cast back to a NavHostController here, and the manage link's
                    // action navigates through it.
                    val navController = holder as NavHostController
                    val navChanged = composer.changedInstance(navController)
                    var onManage = composer.rememberedValue()
                    if (navChanged || onManage === Composer.Empty) {
                        onManage = NavigateAction(navController, 15)
                        composer.updateRememberedValue(onManage)
                    }
                    composer.endReplaceGroup()
                    composer.render { linkRow(manageTitle, onManage as () -> Unit) }
                    // The same 6 dp gap separates the manage link and the three clear buttons.
                    val gap = 6f
                    composer.render { Spacer(modifier.height(gap.dp)) }
                    val clearHistoryTitle = composer.consume(LocalContext).getString(R.string.settings_privacy_clear_history)
                    composer.startReplaceGroup(741933360)
                    val clearHistoryChanged = composer.changedInstance(viewModel)
                    var onClearHistory = composer.rememberedValue()
                    if (clearHistoryChanged || onClearHistory === Composer.Empty) {
                        // The clear-history and clear-notes buttons use one action type and differ
                        // only in the integer passed with the view model.
                        onClearHistory = PrivacyClearAction(viewModel, 0)
                        composer.updateRememberedValue(onClearHistory)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoButton(clearHistoryTitle, onClearHistory as () -> Unit) }
                    composer.render { Spacer(modifier.height(gap.dp)) }
                    val clearNotesTitle = composer.consume(LocalContext).getString(R.string.settings_privacy_clear_notes)
                    composer.startReplaceGroup(741941387)
                    val clearNotesChanged = composer.changedInstance(viewModel)
                    var onClearNotes = composer.rememberedValue()
                    if (clearNotesChanged || onClearNotes === Composer.Empty) {
                        onClearNotes = PrivacyClearAction(viewModel, 1)
                        composer.updateRememberedValue(onClearNotes)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoButton(clearNotesTitle, onClearNotes as () -> Unit) }
                    composer.render { Spacer(modifier.height(gap.dp)) }
                    val resetAllTitle = composer.consume(LocalContext).getString(R.string.settings_privacy_reset_all)
                    composer.startReplaceGroup(741949209)
                    var onResetAll = composer.rememberedValue()
                    // Remembered with no keys, so the reset-all action is built once with the
                    // dialog state and confirm state it first sees.
                    if (onResetAll === Composer.Empty) {
                        onResetAll = ResetAllLambda(stateValue, action as MutableState<*>, 4)
                        composer.updateRememberedValue(onResetAll)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoButton(resetAllTitle, onResetAll as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // Same skip test as the other cases.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1607634448, changed, -1,
                            "com.seldeTia.app.ui.screen.tags.TagPickerSheet.<anonymous> (TagPickerSheet.kt:64)"
                        )
                    }
                    val modifier = Modifier
                    val sheetModifier = modifier.fillMaxWidth(1.0f)
                    // Unlike the filter sheet, this column uses the default top arrangement and
                    // fills the full width. Column node rewritten through render.
                    composer.render {
                    Column(sheetModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // As in the filter sheet, the shadowing composer makes the groups and
                    // remembered values below belong to the column's content.
                    val composer = currentComposer
                    val title = composer.consume(LocalContext).getString(R.string.tag_picker_title)
                    val titleColor = TextColors.primary
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleMedium
                    Text(title, color = titleColor, fontWeight = FontWeight.SemiBold, style = titleStyle)
                    Spacer(modifier.height(12.dp))
                    // An empty tag list shows a muted message instead of chips. Each branch opens
                    // its own replace group, so switching between them replaces the slots.
                    val tags = holder as List<*>
                    val empty = tags.isEmpty()
                    val selection = stateValue
                    // Assigned in both branches, so it is definitely set before the apply callback
                    // uses it as a key.
                    val selectionState: MutableState<*>
                    if (empty) {
                        composer.startReplaceGroup(-528470043)
                        val emptyText = composer.consume(LocalContext).getString(R.string.tag_picker_empty)
                        val mutedColor = TextColors.secondary
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                            )
                        }
                        val bodyTypography = MaterialTheme.typography
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        Text(emptyText, color = mutedColor, style = bodyTypography.bodyMedium)
                        composer.endReplaceGroup()
                        selectionState = selection
                    } else {
                        composer.startReplaceGroup(-528207814)
                        val chipGap = 6f
                        val horizontalSpacing = Arrangement.spacedBy(chipGap.dp)
                        val verticalSpacing = Arrangement.spacedBy(chipGap.dp)
                        selectionState = selection
                        // The chips wrap onto new lines, with 6 dp between them both across and
                        // down.
                        FlowRow(
                            modifier.fillMaxWidth(1.0f), horizontalSpacing, verticalSpacing,
                            content = rememberComposableLambda(
                                -1707647345, true, TagChipsContent(tags, selectionState, 2)
                            ).asComposable<@Composable FlowRowScope.() -> Unit>()
                        )
                        composer.endReplaceGroup()
                    }
                    // The 20 dp spacer separates the message or chips from the button row in both
                    // branches.
                    Spacer(modifier.height(20.dp))
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val rowAlignment = Alignment.CenterVertically
                    // Button row node.
                    Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = rowAlignment) {
                    val createTitle = composer.consume(LocalContext).getString(R.string.tag_picker_create_new)
                    composer.startReplaceGroup(1238660542)
                    var onCreate = composer.rememberedValue()
                    // Built once with no keys, holding the state taken from action.
                    if (onCreate === Composer.Empty) {
                        onCreate = ClearLambdaHolder(29, action as MutableState<*>)
                        composer.updateRememberedValue(onCreate)
                    }
                    composer.endReplaceGroup()
                    NeoButton(
                        createTitle, onCreate as () -> Unit, icon = Icons.Filled.Add, variant = ButtonStyle.Tertiary
                    )
                    Spacer(Modifier.weight(1.0f))
                    val applyTitle = composer.consume(LocalContext).getString(R.string.tag_picker_apply)
                    composer.startReplaceGroup(1238670571)
                    val onApplyTags = payload as Function1<*, *>
                    // The apply action is keyed on the apply callback, the selection state and the
                    // dismiss callback. All three are compared on every pass, and a change in any
                    // one rebuilds it.
                    val keysChanged = composer.changed(onApplyTags) or composer.changed(selectionState)
                    val onDismiss = label as Function0<*>
                    val anyChanged = keysChanged or composer.changed(onDismiss)
                    var onApply = composer.rememberedValue()
                    if (anyChanged || onApply === Composer.Empty) {
                        onApply = DefaultsFactory(onApplyTags, onDismiss, selectionState, 12)
                        composer.updateRememberedValue(onApply)
                    }
                    composer.endReplaceGroup()
                    NeoButton(
                        applyTitle, onApply as () -> Unit, variant = ButtonStyle.Primary
                    )
                    // The row and the column blocks close the two layout nodes in reverse order
                    // of opening.
                    }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Invokes the composable lambda as a plain two-argument function with this composer and a
    // changed value of 1. This lets code that holds only a Composer emit composables. Under the
    // skip test that invoke uses, 1 and 3 = 1, so that test never skips.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a composable that returns a value from this class's own composer (as [render]). */
private fun <T> Composer.renderValue(content: @Composable () -> T): T {
    // Same call shape as render but returns the content's result, which is how the saveable key
    // state is handed back to the settings body.
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(this, 1)
}
