package app.navigation

import D.S_2
import D.q0_2
import D.t0
import T.M4_2
import T.c3_2
import T.j0_2
import T.l2_2
import T.o5_2
import T.p5
import android.util.Patterns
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
import app.calls.FilterOptionsContent
import app.common.ViewModelStateAction
import app.settings2.ComposableSingletons2
import app.settings2.PrivacyClearAction
import app.settings2.SettingsUiState
import app.settings2.SettingsViewModel
import app.tags.TagChipsContent
import app.ui.ClearLambdaHolder
import app.ui.buttons.ActionButtons
import app.ui.compose.ButtonStyle
import app.ui.compose.StateSetterLambda
import app.ui.fields.AuthTextFields
import app.ui.nav.NavigateAction
import app.ui.screens.AuthComposables
import app.ui.screens.AuthRetryAction
import app.ui.screens.AuthSubmitAction
import app.ui.screens.AuthViewModel
import app.ui.settings.SettingsRows
import app.ui.sheets.FilterSections
import app.ui.state.InitialStateFactory
import app.ui.theme.TextColors
import app.ui.theme.ThemeColors
import com.callvault.app.R

/**
 * Builds the composable content for each screen slot, selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class)
class LoadCallsCoroutine : Function2<Composer, Int, Unit> {

    @JvmField
    val caseIndex: Int

    @JvmField
    val holder: Any

    @JvmField
    val label: Any

    @JvmField
    val action: Any

    @JvmField
    val payload: Any

    @JvmField
    val stateValue: MutableState<*>

    /**
     * Case 0 stores the navigation host inputs. The fields are reused by meaning per case, so a
     * field such as label holds different types in different constructors.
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
     * Case 1 is the forgot-password body. Here payload is the back callback and action is the
     * loading flag read when the submit button is drawn.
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
     * Cases 2 and above take the caller's index. Case 2 reads items as filter tags and action as a
     * numeric count; any other value falls to the tag picker branch, where label must be a
     * Function0 and payload a Function1.
     */
    constructor(
        items: List<*>,
        selection: MutableState<*>,
        primaryAction: Function1<*, *>,
        secondaryAction: Function<*>,
        extraState: State<*>,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        holder = items
        stateValue = selection
        payload = primaryAction
        label = secondaryAction
        action = extraState
    }

    /**
     * Case 3 is the settings body. Here action must be a MutableState, because the reset-all
     * lambda casts it that way.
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
     * Each branch opens and closes its own groups and nodes in matched pairs. Adding an early
     * return between a start and its end would corrupt the composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Bits 0-1 of changed carry the recompose-forced flags; the value 2 means nothing
                // changed, so a skipping composer can jump past this whole group and keep the
                // previous output.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1399222837, changed, -1,
                            "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous>.<anonymous>.<anonymous> (MainScaffold.kt:297)"
                        )
                    }
                    composer.startReplaceGroup(-1069298014)
                    val stateHolder = label as SaveableStateHolder
                    val holderChanged = composer.changedInstance(stateHolder)
                    val route = action as String
                    // The result for stateHolder is folded in here so the whole key set is checked
                    // in one fixed order: holder, route, both controllers, then the scaffold
                    // state.
                    val routeChanged = holderChanged or composer.changed(route)
                    val navController = holder as NavHostController
                    val outerNavController = payload as NavHostController
                    // The or operator is used instead of ||, so every changed() call runs and each
                    // one advances the composer's slot cursor the same way on every pass;
                    // short-circuiting would misalign the slots.
                    val anyChanged = routeChanged or composer.changedInstance(navController) or
                        composer.changedInstance(outerNavController) or composer.changed(stateValue)
                    var builder = composer.rememberedValue()
                    // The nav graph builder is rebuilt only when one of its five captured inputs
                    // changed or on first composition; otherwise the remembered instance is reused
                    // so the graph is not rebuilt on every recomposition.
                    if (anyChanged || builder === Composer.Empty) {
                        builder = NavBuilderLambda(stateHolder, route, navController, outerNavController, stateValue, 0)
                        composer.updateRememberedValue(builder)
                    }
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
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -115607998, changed, -1,
                            "com.seldeTia.app.ui.screen.auth.ForgotPasswordScreen.<anonymous>.<anonymous> (ForgotPasswordScreen.kt:57)"
                        )
                    }
                    val sentState = label as MutableState<*>
                    val sent = sentState.value as Boolean
                    val viewModel = holder as AuthViewModel
                    val emailState = stateValue
                    // The two branches use different replace-group keys, so flipping sent swaps
                    // one subtree for the other instead of trying to reuse slots across them.
                    if (!sent) {
                        composer.startReplaceGroup(1447944125)
                        val email = emailState.value as String
                        composer.startReplaceGroup(-2031500548)
                        val emailChanged = composer.changed(emailState)
                        var onEmailChange = composer.rememberedValue()
                        if (emailChanged || onEmailChange === Composer.Empty) {
                            onEmailChange = StateSetterLambda(2, emailState)
                            composer.updateRememberedValue(onEmailChange)
                        }
                        composer.endReplaceGroup()
                        AuthTextFields.emailField(email, onEmailChange as (String) -> Unit, null, 0, null, composer, 0)
                        // The string lookup goes through the composer, so it is read from the
                        // current configuration and follows locale changes on recomposition.
                        val submitText = la.g_2.u0(composer, R.string.auth_forgot_submit)
                        composer.startReplaceGroup(-2031495628)
                        val submitChanged = composer.changedInstance(viewModel) or composer.changed(emailState)
                        var onSubmit = composer.rememberedValue()
                        if (submitChanged || onSubmit === Composer.Empty) {
                            onSubmit = AuthSubmitAction(viewModel, emailState, 0)
                            composer.updateRememberedValue(onSubmit)
                        }
                        composer.endReplaceGroup()
                        val trimmed = (emailState.value as String).trim()
                        X3.a_2.i(
                            submitText,
                            onSubmit as Function0<*>,
                            null,
                            Patterns.EMAIL_ADDRESS.matcher(trimmed).matches(),
                            (action as State<*>).value as Boolean,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1448323782)
                        val modifier = X.n_2.a
                        val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val backContent = AuthComposables.backButtonContent
                        // 805306416 and 508 are the changed and default masks for this call; 508
                        // leaves the nine null arguments at their defaults.
                        l2_2.b(
                            payload as Function0<*>, buttonModifier, false, null, null, null, null, null, null,
                            backContent, composer, 805306416, 508
                        )
                        composer.startReplaceGroup(-2031482718)
                        // Retry depends on all three inputs because the action both resets
                        // sentState and reads the email again.
                        val retryChanged = composer.changed(sentState) or composer.changedInstance(viewModel) or
                            composer.changed(emailState)
                        var onRetry = composer.rememberedValue()
                        if (retryChanged || onRetry === Composer.Empty) {
                            onRetry = AuthRetryAction(viewModel, sentState, emailState, 0)
                            composer.updateRememberedValue(onRetry)
                        }
                        composer.endReplaceGroup()
                        l2_2.j(
                            onRetry as Function0<*>, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false,
                            null, null, null, null, null, null, AuthComposables.retryButtonContent, composer,
                            805306416, 508
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -595013602, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous> (CallsFilterSheet.kt:72)"
                        )
                    }
                    // The 16 here is the column's vertical spacing between filter sections; the
                    // row below uses 8.
                    val spacing = D.m_2.g(16f)
                    val modifier = X.n_2.a
                    val columnPolicy = D.y_2.a(spacing, X.b_2.I, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = X.a_2.d(composer, modifier)
                    val nodeFactory = w0.j_2.b
                    // Column node emitted directly through the composer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    val setMeasurePolicy = w0.j_2.f
                    updater.set(columnPolicy, setMeasurePolicy)
                    val setLocals = w0.j_2.e
                    updater.set(localMap, setLocals)
                    val setKeyHash = w0.j_2.g
                    // The compound key hash is written only on insertion or when it changed, so an
                    // unchanged node is not touched.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    updater.set(columnModifier, setModifier)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.h
                    val titleWeight = K0.k_2.r
                    M4_2.b(
                        "Filter calls", null, ThemeColors.sheetTitle, 0L, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 196998, 0, 65498
                    )
                    val filterState = stateValue
                    FilterSections.section(
                        "Type",
                        rememberComposableLambda(-1250665883, true, FilterOptionsContent(3, filterState), composer, 54),
                        composer, 54
                    )
                    FilterSections.section(
                        "Status",
                        rememberComposableLambda(-559044530, true, FilterOptionsContent(4, filterState), composer, 54),
                        composer, 54
                    )
                    FilterSections.section(
                        "SIM",
                        rememberComposableLambda(786709677, true, FilterOptionsContent(5, filterState), composer, 54),
                        composer, 54
                    )
                    // The tag section sits in its own replace group because it appears only when
                    // tags is non-empty; the group keeps the later Sort section's slots stable
                    // when it comes and goes.
                    composer.startReplaceGroup(-2144127075)
                    val tags = holder as List<*>
                    if (!tags.isEmpty()) {
                        FilterSections.section(
                            "Tags include",
                            rememberComposableLambda(-824214102, true, TagChipsContent(tags, filterState, 1), composer, 54),
                            composer, 54
                        )
                    }
                    composer.endReplaceGroup()
                    FilterSections.section(
                        "Sort by",
                        rememberComposableLambda(2132463884, true, FilterOptionsContent(6, filterState), composer, 54),
                        composer, 54
                    )
                    val gap = 8f
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer, 6)
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowPolicy = q0_2.b(D.m_2.g(gap), X.b_2.G, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = X.a_2.d(composer, rowModifier)
                    // Button row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        r6.b_2.l(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    Updater<w0.k_2>(rowComposer).set(rowMaterialized, setModifier)
                    composer.startReplaceGroup(-1760665215)
                    var onReset = composer.rememberedValue()
                    // Reset has no keys; it is created once, and whatever state object it first
                    // captured is used for as long as this slot stays alive.
                    if (onReset === Composer.Empty) {
                        onReset = MutableStateLambda(29, filterState)
                        composer.updateRememberedValue(onReset)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        "Reset", onReset as () -> Unit, null, null, ButtonStyle.Tertiary, false, composer, 24630, 44
                    )
                    // A weight of 1.0 pushes Save preset and Apply to the trailing edge, leaving
                    // Reset on the left.
                    D.e_2.b(t0.a(1.0f), composer, 0)
                    composer.startReplaceGroup(-1760657057)
                    val onSavePreset = payload as Function1<*, *>
                    val saveChanged = composer.changed(onSavePreset)
                    var onSave = composer.rememberedValue()
                    if (saveChanged || onSave === Composer.Empty) {
                        onSave = FilterCallbackAction(onSavePreset, filterState, 4)
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        "Save preset", onSave as () -> Unit, null, null, ButtonStyle.Secondary, false, composer,
                        24582, 44
                    )
                    // The label shows the count from action, truncated to an Int; for example 3.0
                    // becomes "Apply (3)". The value must be a Number or the cast throws.
                    val applyText = "Apply (" + ((action as State<*>).value as Number).toInt() + ")"
                    composer.startReplaceGroup(-1760650374)
                    val onApplyFilters = label as Function1<*, *>
                    val applyChanged = composer.changed(onApplyFilters)
                    var onApply = composer.rememberedValue()
                    if (applyChanged || onApply === Composer.Empty) {
                        onApply = FilterCallbackAction(onApplyFilters, filterState, 5)
                        composer.updateRememberedValue(onApply)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        applyText, onApply as () -> Unit, null, null, ButtonStyle.Primary, false, composer, 24576, 44
                    )
                    // The first endNode closes the button row and the second closes the column, in
                    // the reverse order of how they were opened.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -457454122, changed, -1,
                            "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:111)"
                        )
                    }
                    val blockHiddenTitle = la.g_2.u0(composer, R.string.settings_privacy_block_hidden)
                    val uiState = label as State<*>
                    // The UI state is read again for every row instead of once. Each read of the
                    // State value is recorded, so a change to any field recomposes this block.
                    val blockHidden = (uiState.value as SettingsUiState).blockHidden
                    composer.startReplaceGroup(741838279)
                    val viewModel = payload as SettingsViewModel
                    val blockHiddenChanged = composer.changedInstance(viewModel)
                    var onBlockHidden = composer.rememberedValue()
                    if (blockHiddenChanged || onBlockHidden === Composer.Empty) {
                        // The bound reference is re-created only when the view model instance
                        // changes, so each switch row keeps a stable callback between
                        // recompositions.
                        val reference = viewModel::setBlockHidden
                        composer.updateRememberedValue(reference)
                        onBlockHidden = reference
                    }
                    composer.endReplaceGroup()
                    SettingsRows.switchRow(blockHiddenTitle, blockHidden, onBlockHidden as (Boolean) -> Unit, composer, 0)
                    val hideBlockedTitle = la.g_2.u0(composer, R.string.settings_privacy_hide_blocked)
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
                    SettingsRows.switchRow(hideBlockedTitle, hideBlocked, onHideBlocked as (Boolean) -> Unit, composer, 0)
                    val hotLeadTitle = la.g_2.u0(composer, R.string.settings_hot_lead_alerts_title)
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
                    SettingsRows.switchRow(hotLeadTitle, hotLeadAlerts, onHotLeadAlerts as (Boolean) -> Unit, composer, 0)
                    val weeklyDigestTitle = la.g_2.u0(composer, R.string.settings_weekly_digest_title)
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
                    SettingsRows.switchRow(weeklyDigestTitle, weeklyDigest, onWeeklyDigest as (Boolean) -> Unit, composer, 0)
                    val aiDigestTitle = la.g_2.u0(composer, R.string.settings_ai_digest_title)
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
                    SettingsRows.switchRow(aiDigestTitle, aiDigest, onAiDigest as (Boolean) -> Unit, composer, 0)
                    // This group wraps the optional key field, so the rows after it keep the same
                    // slots whether aiDigest is on or off.
                    composer.startReplaceGroup(741865769)
                    val aiDigestEnabled = (uiState.value as SettingsUiState).aiDigest
                    val modifier = X.n_2.a
                    // The API key field is only shown while the AI digest is enabled.
                    if (aiDigestEnabled) {
                        // With an empty inputs array the saved key text is never reset by a key
                        // change. It survives configuration changes through rememberSaveable, and
                        // the remembered InitialStateFactory supplies its first value.
                        val inputs = arrayOf<Any?>()
                        composer.startReplaceGroup(741868312)
                        var initialState = composer.rememberedValue()
                        if (initialState === Composer.Empty) {
                            initialState = InitialStateFactory(23)
                            composer.updateRememberedValue(initialState)
                        }
                        composer.endReplaceGroup()
                        val keyState = rememberSaveable(
                            inputs, null, null, initialState as Function0<*>, composer, 3072, 6
                        )
                        val keyText = keyState.value as String
                        // The field's visual transformation is passed as an argument further down
                        // and does not change the stored keyText.
                        val transformation = L0.u_2()
                        val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        composer.startReplaceGroup(741876649)
                        val keyChanged = composer.changed(keyState)
                        var onKeyChange = composer.rememberedValue()
                        if (keyChanged || onKeyChange === Composer.Empty) {
                            onKeyChange = StateSetterLambda(20, keyState)
                            composer.updateRememberedValue(onKeyChange)
                        }
                        composer.endReplaceGroup()
                        c3_2.b(
                            keyText, onKeyChange as Function1<*, *>, fieldModifier, false, false, null,
                            ComposableSingletons2.apiKeyLabel, ComposableSingletons2.apiKeyPlaceholder, null, null,
                            null, null, null, false, transformation, null, null, true, 0, 0, null, null, null,
                            composer, 14156160, 12582912, 0, 8240952
                        )
                        D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 6f), composer, 6)
                        val saveKeyTitle = la.g_2.u0(composer, R.string.settings_anthropic_key_save)
                        composer.startReplaceGroup(741899045)
                        // The save action captures both the view model and the key state, so a
                        // change to either one rebuilds it.
                        val saveKeyChanged = composer.changedInstance(viewModel) or composer.changed(keyState)
                        var onSaveKey = composer.rememberedValue()
                        if (saveKeyChanged || onSaveKey === Composer.Empty) {
                            onSaveKey = ViewModelStateAction(26, viewModel, keyState)
                            composer.updateRememberedValue(onSaveKey)
                        }
                        composer.endReplaceGroup()
                        ActionButtons.actionButton(
                            saveKeyTitle, onSaveKey as () -> Unit, null, null, null, false, composer, 0, 60
                        )
                    }
                    composer.endReplaceGroup()
                    val biometricTitle = la.g_2.u0(composer, R.string.settings_biometric_lock_title)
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
                    SettingsRows.switchRow(biometricTitle, biometricLock, onBiometricLock as (Boolean) -> Unit, composer, 0)
                    val analyticsTitle = la.g_2.u0(composer, R.string.settings_analytics_consent_title)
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
                    SettingsRows.switchRow(
                        analyticsTitle, analyticsConsent, onAnalyticsConsent as (Boolean) -> Unit, composer, 0
                    )
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 8f), composer, 6)
                    val manageTitle = la.g_2.u0(composer, R.string.quickreply_manage)
                    composer.startReplaceGroup(741923705)
                    val navController = holder as NavHostController
                    val navChanged = composer.changedInstance(navController)
                    var onManage = composer.rememberedValue()
                    if (navChanged || onManage === Composer.Empty) {
                        // The number 15 chooses which NavigateAction target this is; the same
                        // class handles other targets elsewhere.
                        onManage = NavigateAction(navController, 15)
                        composer.updateRememberedValue(onManage)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.linkRow(manageTitle, onManage as () -> Unit, composer, 0)
                    val gap = 6f
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer, 6)
                    val clearHistoryTitle = la.g_2.u0(composer, R.string.settings_privacy_clear_history)
                    composer.startReplaceGroup(741933360)
                    val clearHistoryChanged = composer.changedInstance(viewModel)
                    var onClearHistory = composer.rememberedValue()
                    if (clearHistoryChanged || onClearHistory === Composer.Empty) {
                        // One PrivacyClearAction class serves both buttons; its second argument, 0
                        // here and 1 for notes, chooses the behaviour.
                        onClearHistory = PrivacyClearAction(viewModel, 0)
                        composer.updateRememberedValue(onClearHistory)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        clearHistoryTitle, onClearHistory as () -> Unit, null, null, null, false, composer, 0, 60
                    )
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer, 6)
                    val clearNotesTitle = la.g_2.u0(composer, R.string.settings_privacy_clear_notes)
                    composer.startReplaceGroup(741941387)
                    val clearNotesChanged = composer.changedInstance(viewModel)
                    var onClearNotes = composer.rememberedValue()
                    if (clearNotesChanged || onClearNotes === Composer.Empty) {
                        onClearNotes = PrivacyClearAction(viewModel, 1)
                        composer.updateRememberedValue(onClearNotes)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        clearNotesTitle, onClearNotes as () -> Unit, null, null, null, false, composer, 0, 60
                    )
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer, 6)
                    val resetAllTitle = la.g_2.u0(composer, R.string.settings_privacy_reset_all)
                    composer.startReplaceGroup(741949209)
                    var onResetAll = composer.rememberedValue()
                    if (onResetAll === Composer.Empty) {
                        // Reset-all is remembered with no keys, so it keeps the first stateValue
                        // and action it saw for as long as this slot lives.
                        onResetAll = ResetAllLambda(stateValue, action as MutableState<*>, 4)
                        composer.updateRememberedValue(onResetAll)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        resetAllTitle, onResetAll as () -> Unit, null, null, null, false, composer, 48, 60
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1607634448, changed, -1,
                            "com.seldeTia.app.ui.screen.tags.TagPickerSheet.<anonymous> (TagPickerSheet.kt:64)"
                        )
                    }
                    val modifier = X.n_2.a
                    val sheetModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Unlike the filter sheet, this column uses the spacing constant from D.m_2.c
                    // and fills the full width.
                    val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = X.a_2.d(composer, sheetModifier)
                    val nodeFactory = w0.j_2.b
                    // Column node emitted directly through the composer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    val setMeasurePolicy = w0.j_2.f
                    updater.set(columnPolicy, setMeasurePolicy)
                    val setLocals = w0.j_2.e
                    updater.set(localMap, setLocals)
                    val setKeyHash = w0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    updater.set(columnModifier, setModifier)
                    val title = la.g_2.u0(composer, R.string.tag_picker_title)
                    val titleColor = TextColors.primary
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typographyLocal = p5.a
                    val typography = composer.consume(typographyLocal) as o5_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.h
                    M4_2.b(
                        title, null, titleColor, 0L, null, K0.k_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196992, 0, 65498
                    )
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 12f), composer, 6)
                    val tags = holder as List<*>
                    val empty = tags.isEmpty()
                    val selection = stateValue
                    val selectionState: MutableState<*>
                    // Both branches assign selectionState to the same stateValue; the split exists
                    // only so the empty message and the chip flow take separate groups.
                    if (empty) {
                        composer.startReplaceGroup(-528470043)
                        val emptyText = la.g_2.u0(composer, R.string.tag_picker_empty)
                        val mutedColor = TextColors.secondary
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                            )
                        }
                        val bodyTypography = composer.consume(typographyLocal) as o5_2
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        M4_2.b(
                            emptyText, null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyTypography.k, composer, 384, 0, 65530
                        )
                        composer.endReplaceGroup()
                        selectionState = selection
                    } else {
                        composer.startReplaceGroup(-528207814)
                        val chipGap = 6f
                        val horizontalSpacing = D.m_2.g(chipGap)
                        val verticalSpacing = D.m_2.g(chipGap)
                        selectionState = selection
                        // This lays out the tag chips with a 6-unit gap both between chips in a
                        // line and between lines, and wraps them across the full width.
                        S_2.a(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), horizontalSpacing,
                            verticalSpacing, 0, 0, null,
                            rememberComposableLambda(
                                -1707647345, true, TagChipsContent(tags, selectionState, 2), composer, 54
                            ),
                            composer, 1573302, 56
                        )
                        composer.endReplaceGroup()
                    }
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 20f), composer, 6)
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val rowAlignment = X.b_2.G
                    val rowPolicy = q0_2.b(D.m_2.g(8f), rowAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = X.a_2.d(composer, rowModifier)
                    // Button row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        r6.b_2.l(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    Updater<w0.k_2>(rowComposer).set(rowMaterialized, setModifier)
                    val createTitle = la.g_2.u0(composer, R.string.tag_picker_create_new)
                    composer.startReplaceGroup(1238660542)
                    var onCreate = composer.rememberedValue()
                    if (onCreate === Composer.Empty) {
                        // The create-tag action is remembered once with no keys and captures the
                        // MutableState held in action.
                        onCreate = ClearLambdaHolder(29, action as MutableState<*>)
                        composer.updateRememberedValue(onCreate)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        createTitle, onCreate as () -> Unit, null, a.a_2.S(), ButtonStyle.Tertiary, false, composer,
                        24624, 36
                    )
                    D.e_2.b(t0.a(1.0f), composer, 0)
                    val applyTitle = la.g_2.u0(composer, R.string.tag_picker_apply)
                    composer.startReplaceGroup(1238670571)
                    val onApplyTags = payload as Function1<*, *>
                    // Apply is rebuilt whenever the apply callback, the selection state or the
                    // dismiss callback changes. The or operator keeps all three changed() calls
                    // running in a fixed order.
                    val keysChanged = composer.changed(onApplyTags) or composer.changed(selectionState)
                    val onDismiss = label as Function0<*>
                    val anyChanged = keysChanged or composer.changed(onDismiss)
                    var onApply = composer.rememberedValue()
                    if (anyChanged || onApply === Composer.Empty) {
                        onApply = DefaultsFactory(onApplyTags, onDismiss, selectionState, 12)
                        composer.updateRememberedValue(onApply)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        applyTitle, onApply as () -> Unit, null, null, ButtonStyle.Primary, false, composer, 24576, 44
                    )
                    // The row and the column are closed in reverse order of opening, matching the
                    // two startReusableNode calls.
                    composer.endNode()
                    composer.endNode()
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
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
