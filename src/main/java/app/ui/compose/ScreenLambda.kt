package app.ui.compose

import D.l0_2
import D.q0_2
import D.t0
import T.M4_2
import T.j0_2
import T.l2_2
import T.o3_2
import T.o5_2
import T.p5
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.actions.ActionLambda
import app.bulksave.BulkSaveFinished
import app.bulksave.BulkSavePreparing
import app.bulksave.BulkSaveRunning
import app.buttons.IconButtons
import app.callbacks.CallbackLambda
import app.calldetail.CallDetailContent
import app.actions.CallDetailViewModel
import app.calldetail.ClearConfirmLambda
import app.calls.CallsLambda
import app.calls.CallsUiState
import app.calls.CallsViewModel
import app.calls.MutableStateLambda
import app.cards.NeoCards
import app.cards.NeoLists
import app.components.NeoComponents
import app.dialogs.DismissLambda
import app.events.EventLambda
import app.export.AllTime
import app.export.Last30Days
import app.export.Last7Days
import app.export.Last90Days
import app.export.ThisMonth
import app.headers.Headers
import app.icons.StatsIcons
import app.inputs.Inputs
import app.inquiries.InquirySection
import app.labels.Labels
import app.lists.LazyContentLambda
import app.calllog.MessageTemplate
import app.model.PipelineStage
import app.model.ScoreBreakdown
import app.progress.ProgressBars
import app.settings.LeadScoringUiState
import app.settings.LeadScoringViewModel
import app.settings.UpdateSettingsContent
import app.settings.UpdateSettingsViewModel
import app.settings.WeightChangeLambda
import app.ui.stats.StatsViewModel
import app.templates.TemplatesViewModel
import app.theme.NeoColors
import app.theme.PageColors
import app.theme.RaisedDepth
import app.theme.Spacing
import app.whyscore.WhyScoreContent
import com.seldeTia.app.domain.model.FilterState
import com.callvault.app.R
import java.text.DateFormat
import java.util.Date

/**
 * One composable lambda body for many screens, chosen by kind. The meaning and type of first and
 * second depend on kind, and each branch casts them to what it expects.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    private fun bulkSaveDialog(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        // The body is skipped only when the change bits report nothing new and the composer allows
        // skipping. Otherwise every call below runs again, so the calls must stay in the same
        // order on each pass.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(477375881, flags, -1,
                    "com.seldeTia.app.ui.screen.inquiries.BulkSaveProgressDialog.<anonymous> (BulkSaveProgressDialog.kt:35)")
            }
            val state = first
            val modifier = X.n_2.a
            // Each state variant renders inside its own replace group with a distinct key, so
            // switching between preparing, running and finished replaces the content instead of
            // reusing mismatched slots.
            if (state is BulkSavePreparing) {
                composer.startReplaceGroup(-1728425567)
                val title = la.g_2.u0(composer, R.string.bulk_save_title)
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                }
                val typography = composer.consume(p5.a) as o5_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val titleStyle = typography.g
                M4_2.b(title, null, NeoColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 384, 0, 65530)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.large), composer, 6)
                o3_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                composer.endReplaceGroup()
            } else if (state is BulkSaveRunning) {
                composer.startReplaceGroup(-1727884772)
                val title = la.g_2.u0(composer, R.string.bulk_save_title)
                val titleStyle = l2_2.q(composer).g
                M4_2.b(title, null, NeoColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 384, 0, 65530)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.large), composer, 6)
                val total = state.total
                val done = state.done
                // A total of zero shows an empty bar instead of dividing by zero. For example,
                // done 3 and total 12 give 0.25.
                ProgressBars.progressBar(if (total == 0) 0.0f else done.toFloat() / total,
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, composer, 48)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.medium), composer, 6)
                M4_2.b(la.g_2.t0(R.string.bulk_save_progress, arrayOf<Any?>(done, state.total), composer), null,
                    NeoColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    l2_2.q(composer).l, composer, 384, 0, 65530)
                val currentName = state.currentName
                if (currentName != null) {
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.small), composer, 6)
                    M4_2.b(currentName, null, NeoColors.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, l2_2.q(composer).l, composer, 384, 0, 65530)
                }
                composer.endReplaceGroup()
            } else {
                // A state that is none of the three known kinds still opens and closes an empty
                // group before throwing, so the group nesting stays balanced when the exception
                // leaves.
                if (state !is BulkSaveFinished) {
                    composer.startReplaceGroup(498434580)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1726481402)
                val title = la.g_2.u0(composer, R.string.bulk_save_done_title)
                val titleStyle = l2_2.q(composer).g
                M4_2.b(title, null, NeoColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 384, 0, 65530)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.medium), composer, 6)
                val bodyArgs = arrayOfNulls<Any>(2)
                bodyArgs[0] = state.savedCount
                bodyArgs[1] = state.failedCount
                M4_2.b(la.g_2.t0(R.string.bulk_save_done_body, bodyArgs, composer), null, NeoColors.textSecondary, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l2_2.q(composer).k, composer, 384, 0,
                    65530)
                // The optional error line sits in its own group, so it can appear or disappear
                // without shifting the slots of the spacer and button after it.
                composer.startReplaceGroup(498519171)
                val errorMessage = state.errorMessage
                if (errorMessage != null) {
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.small), composer, 6)
                    M4_2.b(errorMessage, null, NeoColors.textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, l2_2.q(composer).l, composer, 384, 0, 65530)
                }
                composer.endReplaceGroup()
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, Spacing.large), composer, 6)
                val closeLabel = la.g_2.u0(composer, R.string.bulk_save_close)
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // In the finished state, second is the close callback. The other states show no
                // button.
                NeoComponents.button(closeLabel, second as Function0<*>, buttonModifier, null, null, false, composer,
                    384, 56)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun permissionRationale(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1403803928, flags, -1,
                    "com.seldeTia.app.ui.screen.permission.PermissionRationaleScreen.<anonymous> (PermissionRationaleScreen.kt:48)")
            }
            val title = la.g_2.u0(composer, R.string.permission_rationale_title)
            val titleColor = PageColors.title
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typographyLocal = p5.a
            val typography = composer.consume(typographyLocal) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val titleStyle = typography.f
            M4_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, Q0.i_2(3), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 384, 0, 65018)
            val body = la.g_2.u0(composer, R.string.permission_rationale_body)
            val bodyColor = PageColors.body
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val bodyTypography = composer.consume(typographyLocal) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val bodyStyle = bodyTypography.k
            M4_2.b(body, null, bodyColor, 0L, null, null, null, 0L, null, Q0.i_2(3), 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 384, 0, 65018)
            composer.startReplaceGroup(2082086820)
            val permissions = first as ArrayList<*>
            // With no permissions to list, the card is left out entirely, but the surrounding
            // group is still opened and closed so the slot layout does not change.
            if (!permissions.isEmpty()) {
                NeoCards.card(androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f), null, null,
                    rememberComposableLambda(48980077, true, PermissionListContent(permissions, 10), composer, 54),
                    composer, 3078, 6)
            }
            composer.endReplaceGroup()
            val ctaLabel = la.g_2.u0(composer, R.string.permission_rationale_cta)
            val variant = ButtonVariant.Primary
            NeoComponents.button(ctaLabel, second as Function0<*>, null, null, variant, false, composer, 24576, 44)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun bulkBlastSheet(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-931921510, flags, -1,
                    "com.seldeTia.app.ui.screen.pipeline.BulkBlastTemplatePickerSheet.<anonymous> (BulkBlastSheet.kt:49)")
            }
            val modifier = X.n_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
            val measurePolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = X.a_2.d(composer, paddedModifier)
            val factory = w0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            // The node is created when inserting and reused otherwise. Every startReusableNode
            // must be matched by endNode, or the tree nesting breaks.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<w0.k_2>(composer)
            updater.set(measurePolicy, w0.j_2.f)
            updater.set(localMap, w0.j_2.e)
            val setKeyHash = w0.j_2.g
            // The composite key hash is written to the node only when it is first inserted or when
            // the stored hash differs, which avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            updater.set(materialized, w0.j_2.d)
            val title = la.g_2.u0(composer, R.string.bulk_blast_pick_template)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.consume(p5.a) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            M4_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.h,
                composer, 0, 0, 65534)
            D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 8f), composer, 6)
            composer.startReplaceGroup(1543441728)
            val templates = first as List<*>
            val changedInstance = composer.changedInstance(templates)
            val onPick = second as Function1<*, *>
            val invalid = changedInstance or composer.changed(onPick)
            var listContent = composer.rememberedValue()
            // The list content is rebuilt only when the template list instance or the pick
            // callback changes. Otherwise the remembered one is reused.
            if (invalid || listContent == Composer.Empty) {
                listContent = LazyContentLambda(9, templates, onPick)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composer.endReplaceGroup()
            NeoLists.lazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 255)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun stagePickerSheet(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1245331719, flags, -1,
                    "com.seldeTia.app.ui.screen.pipeline.StagePickerSheet.<anonymous> (PipelineScreen.kt:605)")
            }
            val modifier = X.n_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
            val verticalArrangement = D.m_2.c
            val horizontalAlignment = X.b_2.I
            val measurePolicy = D.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = X.a_2.d(composer, paddedModifier)
            val factory = w0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<w0.k_2>(composer)
            val setMeasurePolicy = w0.j_2.f
            updater.set(measurePolicy, setMeasurePolicy)
            val setLocalMap = w0.j_2.e
            updater.set(localMap, setLocalMap)
            val setKeyHash = w0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = w0.j_2.d
            updater.set(materialized, setModifier)
            val title = la.g_2.u0(composer, R.string.pipeline_move_to)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.consume(p5.a) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            M4_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.h,
                composer, 0, 0, 65534)
            val listModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
            val listMeasurePolicy = D.y_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val listKeyHash = composer.compoundKeyHash
            val listLocalMap = composer.currentCompositionLocalMap
            val listMaterialized = X.a_2.d(composer, listModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val listComposer = j0_2.d(composer, listMeasurePolicy, setMeasurePolicy, listLocalMap, setLocalMap)
            if (listComposer.inserting || listComposer.rememberedValue() != listKeyHash) {
                r6.b_2.l(listKeyHash, listComposer, listKeyHash, setKeyHash)
            }
            Updater<w0.k_2>(listComposer).set(listMaterialized, setModifier)
            composer.startReplaceGroup(-145592978)
            for (stage in PipelineStage.entries) {
                val selected: Boolean
                // The stage is matched by identity against first, so only the same enum entry
                // counts as selected.
                if (stage === first) {
                    selected = true
                } else {
                    selected = false
                }
                val rowWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // The row of the current stage is not clickable, so picking the stage an item is
                // already in does nothing.
                val enabled = !selected
                composer.startReplaceGroup(-983838548)
                val onSelect = second as Function1<*, *>
                // One click callback is remembered per stage and rebuilt when the callback or that
                // stage changes. The group inside the loop keeps each stage's slot separate.
                val invalid = composer.changed(onSelect) or composer.changed(stage)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = CallbackLambda(24, onSelect, stage)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endReplaceGroup()
                val rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(rowWidth,
                    enabled, null, null, clickAction, 6), 0.0f, 12f, 1)
                val verticalAlignment = X.b_2.G
                val rowPolicy = q0_2.b(D.m_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = X.a_2.d(composer, rowModifier)
                val rowFactory = w0.j_2.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = Updater<w0.k_2>(composer)
                rowUpdater.set(rowPolicy, w0.j_2.f)
                rowUpdater.set(rowLocalMap, w0.j_2.e)
                val rowSetKeyHash = w0.j_2.g
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    r6.b_2.l(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                rowUpdater.set(rowMaterialized, w0.j_2.d)
                val label = Labels.stageLabel(stage, composer, 0)
                val labelStyle = l2_2.q(composer).j
                val labelColor: Long
                if (selected) {
                    composer.startReplaceGroup(-1187625215)
                    labelColor = l2_2.o(composer).a
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1187623069)
                    labelColor = l2_2.o(composer).q
                    composer.endReplaceGroup()
                }
                M4_2.b(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 0, 0, 65530)
                composer.endNode()
                // A divider follows every row, including the last one.
                l2_2.e(null, 0.0f, 0L, composer, 0, 7)
            }
            composer.endReplaceGroup()
            // The first endNode closes the inner list column and the second closes the outer
            // padded column. They must stay in this order.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun leadScoringSettings(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(78807107, flags, -1,
                    "com.seldeTia.app.ui.screen.settings.LeadScoringSettingsScreen.<anonymous> (LeadScoringSettingsScreen.kt:57)")
            }
            val modifier = X.n_2.a
            val scrollModifier = b0.d_2.T(androidx.compose.foundation.layout.c_2.c, b0.d_2.K(composer))
            val measurePolicy = D.y_2.a(D.m_2.g(16f), X.b_2.I, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = X.a_2.d(composer, scrollModifier)
            val factory = w0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<w0.k_2>(composer)
            val setMeasurePolicy = w0.j_2.f
            updater.set(measurePolicy, setMeasurePolicy)
            val setLocalMap = w0.j_2.e
            updater.set(localMap, setLocalMap)
            val setKeyHash = w0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = w0.j_2.d
            updater.set(materialized, setModifier)
            val verticalAlignment = X.b_2.G
            val rowPolicy = q0_2.b(D.m_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = X.a_2.d(composer, modifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The row's measure policy, locals and key hash are applied through the helper instead
            // of an Updater, but they follow the same rule: set the key hash only on insert or
            // change.
            val rowComposer = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                r6.b_2.l(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            }
            Updater<w0.k_2>(rowComposer).set(rowMaterialized, setModifier)
            val toggleLabel = la.g_2.u0(composer, R.string.lead_scoring_master_toggle)
            val toggleColor = PageColors.title
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.consume(p5.a) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val toggleStyle = typography.j
            M4_2.b(toggleLabel, t0.a(1.0f), toggleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, toggleStyle, composer, 384, 0, 65528)
            val uiState = second as State<*>
            // Every field is read from the current uiState value at this point, so a new state
            // value recomposes this body with fresh weights.
            val enabled = (uiState.value as LeadScoringUiState).enabled
            composer.startReplaceGroup(-1992864887)
            val viewModel = first as LeadScoringViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var setEnabled = composer.rememberedValue()
            // Callbacks bound to the view model are rebuilt only when the view model instance
            // changes, so recompositions caused by state changes keep the same callback.
            if (changedInstance || setEnabled == Composer.Empty) {
                setEnabled = viewModel::setEnabled
                composer.updateRememberedValue(setEnabled)
            }
            val onToggle = setEnabled as Function1<*, *>
            composer.endReplaceGroup()
            Inputs.toggle(enabled, onToggle, null, composer, 0)
            // This closes the toggle row. The weight and bonus controls that follow belong to the
            // outer scrolling column.
            composer.endNode()
            val frequencyLabel = la.g_2.u0(composer, R.string.lead_scoring_weight_freq)
            // The frequency, duration and recency weights are converted to Float for the slider
            // controls. The three bonuses are passed on without conversion.
            val frequency = (uiState.value as LeadScoringUiState).weights.frequency.toFloat()
            composer.startReplaceGroup(588598649)
            val changedInstance1 = composer.changedInstance(viewModel)
            var onFrequency = composer.rememberedValue()
            if (changedInstance1 || onFrequency == Composer.Empty) {
                // Each weight uses its own WeightChangeLambda index, 0 to 5, in the order
                // frequency, duration, recency, follow-up, customer tag, saved contact. The index
                // chooses which weight the callback updates.
                onFrequency = WeightChangeLambda(viewModel, 0)
                composer.updateRememberedValue(onFrequency)
            }
            val frequencyChange = onFrequency as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.o(frequencyLabel, frequency, frequencyChange, composer, 0)
            val durationLabel = la.g_2.u0(composer, R.string.lead_scoring_weight_duration)
            val duration = (uiState.value as LeadScoringUiState).weights.duration.toFloat()
            composer.startReplaceGroup(588607581)
            val changedInstance2 = composer.changedInstance(viewModel)
            var onDuration = composer.rememberedValue()
            if (changedInstance2 || onDuration == Composer.Empty) {
                onDuration = WeightChangeLambda(viewModel, 1)
                composer.updateRememberedValue(onDuration)
            }
            val durationChange = onDuration as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.o(durationLabel, duration, durationChange, composer, 0)
            val recencyLabel = la.g_2.u0(composer, R.string.lead_scoring_weight_recency)
            val recency = (uiState.value as LeadScoringUiState).weights.recency.toFloat()
            composer.startReplaceGroup(588616572)
            val changedInstance3 = composer.changedInstance(viewModel)
            var onRecency = composer.rememberedValue()
            if (changedInstance3 || onRecency == Composer.Empty) {
                onRecency = WeightChangeLambda(viewModel, 2)
                composer.updateRememberedValue(onRecency)
            }
            val recencyChange = onRecency as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.o(recencyLabel, recency, recencyChange, composer, 0)
            val followUpLabel = la.g_2.u0(composer, R.string.lead_scoring_bonus_followup)
            val followUpBonus = (uiState.value as LeadScoringUiState).weights.followUpBonus
            composer.startReplaceGroup(588625169)
            val changedInstance4 = composer.changedInstance(viewModel)
            var onFollowUp = composer.rememberedValue()
            if (changedInstance4 || onFollowUp == Composer.Empty) {
                onFollowUp = WeightChangeLambda(viewModel, 3)
                composer.updateRememberedValue(onFollowUp)
            }
            val followUpChange = onFollowUp as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.f(followUpLabel, followUpBonus, followUpChange, composer, 0)
            val customerTagLabel = la.g_2.u0(composer, R.string.lead_scoring_bonus_customer_tag)
            val customerTagBonus = (uiState.value as LeadScoringUiState).weights.customerTagBonus
            composer.startReplaceGroup(588633652)
            val changedInstance5 = composer.changedInstance(viewModel)
            var onCustomerTag = composer.rememberedValue()
            if (changedInstance5 || onCustomerTag == Composer.Empty) {
                onCustomerTag = WeightChangeLambda(viewModel, 4)
                composer.updateRememberedValue(onCustomerTag)
            }
            val customerTagChange = onCustomerTag as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.f(customerTagLabel, customerTagBonus, customerTagChange, composer, 0)
            val savedContactLabel = la.g_2.u0(composer, R.string.lead_scoring_bonus_saved_contact)
            val savedContactBonus = (uiState.value as LeadScoringUiState).weights.savedContactBonus
            composer.startReplaceGroup(588642293)
            val changedInstance6 = composer.changedInstance(viewModel)
            var onSavedContact = composer.rememberedValue()
            if (changedInstance6 || onSavedContact == Composer.Empty) {
                onSavedContact = WeightChangeLambda(viewModel, 5)
                composer.updateRememberedValue(onSavedContact)
            }
            val savedContactChange = onSavedContact as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.e_2.f(savedContactLabel, savedContactBonus, savedContactChange, composer, 0)
            D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 8f), composer, 6)
            val resetLabel = la.g_2.u0(composer, R.string.lead_scoring_reset)
            composer.startReplaceGroup(588649901)
            val changedInstance7 = composer.changedInstance(viewModel)
            var resetDefaults = composer.rememberedValue()
            if (changedInstance7 || resetDefaults == Composer.Empty) {
                resetDefaults = viewModel::resetDefaults
                composer.updateRememberedValue(resetDefaults)
            }
            val onReset = resetDefaults as Function0<*>
            composer.endReplaceGroup()
            NeoComponents.button(resetLabel, onReset, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), null,
                null, false, composer, 384, 56)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun updateSettings(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1580910339, flags, -1,
                    "com.seldeTia.app.ui.screen.settings.UpdateSettingsScreen.<anonymous> (UpdateSettingsScreen.kt:39)")
            }
            val modifier = X.n_2.a
            val scrollModifier = b0.d_2.T(androidx.compose.foundation.layout.c_2.c, b0.d_2.K(composer))
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(scrollModifier, spacing)
            val measurePolicy = D.y_2.a(D.m_2.g(spacing), X.b_2.I, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = X.a_2.d(composer, paddedModifier)
            val factory = w0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<w0.k_2>(composer)
            updater.set(measurePolicy, w0.j_2.f)
            updater.set(localMap, w0.j_2.e)
            val setKeyHash = w0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            updater.set(materialized, w0.j_2.d)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typographyLocal = p5.a
            val typography = composer.consume(typographyLocal) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val versionStyle = typography.h
            M4_2.b("Version 1.0.0 (build 1)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                versionStyle, composer, 0, 0, 65534)
            val lastChecked = ((second as State<*>).value as Number).toLong()
            val lastCheckedText: String
            // A stored time of zero or less is shown as "Never". Any other value is formatted as
            // epoch milliseconds, with a medium date and short time in the default locale.
            if (lastChecked <= 0L) {
                lastCheckedText = "Never"
            } else {
                lastCheckedText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(Date(lastChecked))
            }
            val lastCheckedLabel = "Last checked: " + lastCheckedText
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val labelTypography = composer.consume(typographyLocal) as o5_2
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val labelStyle = labelTypography.l
            M4_2.b(lastCheckedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 65534)
            composer.startReplaceGroup(2136518386)
            val viewModel = first as UpdateSettingsViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var onCheck = composer.rememberedValue()
            if (changedInstance || onCheck == Composer.Empty) {
                onCheck = ActionLambda(viewModel, 16)
                composer.updateRememberedValue(onCheck)
            }
            val checkAction = onCheck as Function0<*>
            composer.endReplaceGroup()
            l2_2.b(checkAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null, null,
                null, null, UpdateSettingsContent.checkButton, composer, 805306416, 508)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    private fun statsActions(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1999437712, flags, -1,
                    "com.seldeTia.app.ui.screen.stats.StatsScreen.<anonymous> (StatsScreen.kt:113)")
            }
            val rangeIcon = StatsIcons.rangeIcon()
            composer.startReplaceGroup(1764145551)
            var onRangeClick = composer.rememberedValue()
            // This callback has no keys, so it is built on the first composition only. Later
            // compositions keep the MutableState captured then.
            if (onRangeClick == Composer.Empty) {
                onRangeClick = MutableStateLambda(27, second as MutableState<*>)
                composer.updateRememberedValue(onRangeClick)
            }
            val rangeAction = onRangeClick as Function0<*>
            composer.endReplaceGroup()
            val rangeLabel = la.g_2.u0(composer, R.string.stats_change_range)
            val buttonSize = 40f
            IconButtons.iconButton(rangeIcon, rangeAction, rangeLabel, null, buttonSize, false, composer, 24624, 40)
            // The refresh icon is built once and cached for later compositions.
            var refreshIcon = NeoComponents.refreshIcon
            if (refreshIcon == null) {
                val iconBuilder = k0.d_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                k0.F_2.a
                val fill = e0.T_2(e0.v_2.b)
                val path = L8.k_2(2, false)
                path.m(17.65f, 6.35f)
                path.g(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                path.h(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                path.o(3.57f, 8.0f, 7.99f, 8.0f)
                path.h(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                path.j(-2.08f)
                path.h(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                path.h(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                path.o(2.69f, -6.0f, 6.0f, -6.0f)
                path.h(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                path.k(13.0f, 11.0f)
                path.j(7.0f)
                path.q(4.0f)
                path.l(-2.35f, 2.35f)
                path.f()
                k0.d_2.a(iconBuilder, path.a, fill)
                refreshIcon = iconBuilder.b()
                // The built vector is kept in a shared static field, so every later composition,
                // on any screen reading it, reuses the same icon.
                NeoComponents.refreshIcon = refreshIcon
            }
            composer.startReplaceGroup(1764153389)
            val viewModel = first as StatsViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var onRefresh = composer.rememberedValue()
            // The refresh reference is rebuilt only when a different StatsViewModel instance
            // arrives.
            if (changedInstance || onRefresh == Composer.Empty) {
                val refresh = viewModel::refresh
                composer.updateRememberedValue(refresh)
                onRefresh = refresh
            }
            val refreshAction = onRefresh as Function0<*>
            composer.endReplaceGroup()
            IconButtons.iconButton(refreshIcon, refreshAction, la.g_2.u0(composer, R.string.stats_refresh), null,
                buttonSize, false, composer, 24576, 40)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 9 and 12 to 17 go to the private helpers above, and every kind not
     * listed, including any above 17, falls to the final branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1664360111, flags, -1,
                            "com.seldeTia.app.ui.components.neo.NeoBottomSheet.<anonymous> (NeoBottomSheet.kt:55)")
                    }
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f), 16f)
                    val measurePolicy = D.r_2.e(X.b_2.c, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, paddedModifier)
                    val factory = w0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    updater.set(measurePolicy, w0.j_2.f)
                    updater.set(localMap, w0.j_2.e)
                    val setKeyHash = w0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, w0.j_2.d)
                    val depth = RaisedDepth
                    // The sheet surface uses a rounded shape with a radius of 20 and the raised
                    // depth, and it wraps the caller's content passed in as second.
                    val shape = K.e_2.a(20)
                    val content = rememberComposableLambda(1897393979, true,
                        SheetContent(second as ComposableLambda, 0), composer, 54)
                    NeoComponents.surface(first as X.q_2, depth, shape, 0L, content, composer, 24624, 8)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1664124090, flags, -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.TagDropdown.<anonymous>.<anonymous>.<anonymous> (ConditionRow.kt:260)")
                    }
                    // The hint color marks that nothing is selected yet: first is null when no tag
                    // has been chosen.
                    val labelColor = if (first != null) NeoColors.textPrimary else NeoColors.textHint
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val labelStyle = typography.k
                    val labelModifier = androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f)
                    M4_2.b(second as String, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 48, 0, 65528)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(728028032, flags, -1,
                            "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous> (CallDetailScreen.kt:295)")
                    }
                    composer.startReplaceGroup(1974757361)
                    var onDismiss = composer.rememberedValue()
                    val empty = Composer.Empty
                    val dialogVisible = second as MutableState<*>
                    // The dismiss callback has no keys, so it keeps the dialogVisible state
                    // captured on the first composition.
                    if (onDismiss == empty) {
                        onDismiss = DismissLambda(21, dialogVisible)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismissAction = onDismiss as Function0<*>
                    composer.endReplaceGroup()
                    l2_2.j(dismissAction, null, false, null, null, null, null, null, null,
                        CallDetailContent.cancelButton, composer, 805306374, 510)
                    D.e_2.b(androidx.compose.foundation.layout.c_2.p(X.n_2.a, Spacing.medium), composer, 6)
                    val confirmLabel = la.g_2.u0(composer, R.string.detail_clear_confirm_cta)
                    composer.startReplaceGroup(1974770519)
                    val viewModel = first as CallDetailViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onConfirm = composer.rememberedValue()
                    if (changedInstance || onConfirm == Composer.Empty) {
                        // The confirm action receives both the view model and the dialog state,
                        // and it is rebuilt when the view model instance changes.
                        onConfirm = ClearConfirmLambda(viewModel, dialogVisible, 0)
                        composer.updateRememberedValue(onConfirm)
                    }
                    val confirmAction = onConfirm as Function0<*>
                    composer.endReplaceGroup()
                    NeoComponents.button(confirmLabel, confirmAction, null, null, null, false, composer, 0, 60)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            3 -> {
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // If the caller has not said whether scope changed (bits 1 and 2 are clear), the
                // composer is asked, and the answer is recorded as 4 (changed) or 2 (unchanged).
                // The skip test and the share callback both read these bits.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1185570778, flags, -1,
                            "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous> (CallDetailScreen.kt:92)")
                    }
                    val shareIcon = Widgets.shareIcon()
                    val shareLabel = la.g_2.u0(composer, R.string.detail_share)
                    val buttonSize = 40f
                    composer.startReplaceGroup(1974503131)
                    val callState = first as State<*>
                    // A value of 4 in the scope bits means scope differs from the last pass, so
                    // the share callback is rebuilt even when callState and context are unchanged.
                    val invalid = ((flags and 0xe) == 4) or composer.changed(callState)
                    val context = second as Context
                    val invalidWithContext = invalid or composer.changedInstance(context)
                    var onShare = composer.rememberedValue()
                    if (invalidWithContext || onShare == Composer.Empty) {
                        onShare = CallbackLambda(scope, callState, context)
                        composer.updateRememberedValue(onShare)
                    }
                    val shareAction = onShare as Function0<*>
                    composer.endReplaceGroup()
                    IconButtons.iconButton(shareIcon, shareAction, shareLabel, null, buttonSize, false, composer, 24576, 40)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-788073358, flags, -1,
                            "com.seldeTia.app.ui.screen.calldetail.sections.WhyScoreSheet.<anonymous> (WhyScoreSheet.kt:37)")
                    }
                    val modifier = X.n_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
                    val measurePolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, paddedModifier)
                    val factory = w0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    updater.set(measurePolicy, w0.j_2.f)
                    updater.set(localMap, w0.j_2.e)
                    val setKeyHash = w0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, w0.j_2.d)
                    M4_2.b(la.g_2.u0(composer, R.string.why_score_title), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, l2_2.q(composer).g, composer, 0, 0, 65534)
                    val subtitle = la.g_2.u0(composer, R.string.why_score_subtitle)
                    val subtitleStyle = l2_2.q(composer).l
                    M4_2.b(subtitle, null, l2_2.o(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, composer, 0, 0, 65530)
                    val sectionGap = 12f
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, sectionGap), composer, 6)
                    val totalArgs = arrayOfNulls<Any>(1)
                    val breakdown = first as ScoreBreakdown
                    totalArgs[0] = breakdown.total
                    val totalText = la.g_2.t0(R.string.why_score_total_fmt, totalArgs, composer)
                    val totalStyle = l2_2.q(composer).f
                    M4_2.b(totalText, null, l2_2.o(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, totalStyle, composer, 0, 0, 65530)
                    composer.startReplaceGroup(465688332)
                    // The progress supplier is rebuilt whenever the breakdown value changes, so
                    // the bar follows the new total.
                    val breakdownChanged = composer.changed(breakdown)
                    var progress = composer.rememberedValue()
                    if (breakdownChanged || progress == Composer.Empty) {
                        progress = ActionLambda(breakdown, 9)
                        composer.updateRememberedValue(progress)
                    }
                    val progressValue = progress as Function0<*>
                    composer.endReplaceGroup()
                    val barWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val smallGap = 8f
                    o3_2.b(progressValue, androidx.compose.foundation.layout.a_2.j(barWidth, 0.0f, smallGap, 1), 0L, 0L,
                        0, 0.0f, null, composer, 48)
                    composer.startReplaceGroup(465692788)
                    // The override note appears only when a manual override exists. Its group
                    // keeps the rows below in stable slots.
                    if (breakdown.manualOverride != null) {
                        val overrideText = la.g_2.u0(composer, R.string.why_score_manual_override)
                        val overrideStyle = l2_2.q(composer).l
                        M4_2.b(overrideText, null, l2_2.o(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, overrideStyle, composer, 0, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, smallGap), composer, 6)
                    l2_2.e(null, 0.0f, 0L, composer, 0, 7)
                    val frequencyLabel = la.g_2.u0(composer, R.string.why_score_row_frequency)
                    // Frequency, duration and recency are truncated toward zero for display. For
                    // example, 7.9 is shown as 7.
                    Widgets.scoreRow(breakdown.frequency.toInt(), 0, composer, frequencyLabel)
                    val durationLabel = la.g_2.u0(composer, R.string.why_score_row_duration)
                    Widgets.scoreRow(breakdown.duration.toInt(), 0, composer, durationLabel)
                    val recencyLabel = la.g_2.u0(composer, R.string.why_score_row_recency)
                    Widgets.scoreRow(breakdown.recency.toInt(), 0, composer, recencyLabel)
                    val followUpLabel = la.g_2.u0(composer, R.string.why_score_row_followup)
                    Widgets.scoreRow(breakdown.followUp, 0, composer, followUpLabel)
                    val customerTagLabel = la.g_2.u0(composer, R.string.why_score_row_customer_tag)
                    Widgets.scoreRow(breakdown.customerTag, 0, composer, customerTagLabel)
                    val savedLabel = la.g_2.u0(composer, R.string.why_score_row_saved)
                    Widgets.scoreRow(breakdown.savedContact, 0, composer, savedLabel)
                    val ruleBoostsLabel = la.g_2.u0(composer, R.string.why_score_row_rule_boosts)
                    Widgets.scoreRow(breakdown.ruleBoosts, 0, composer, ruleBoostsLabel)
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, sectionGap), composer, 6)
                    composer.startReplaceGroup(465729354)
                    var onInfo = composer.rememberedValue()
                    if (onInfo == Composer.Empty) {
                        onInfo = EventLambda(5)
                        composer.updateRememberedValue(onInfo)
                    }
                    val infoAction = onInfo as Function0<*>
                    composer.endReplaceGroup()
                    l2_2.j(infoAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null,
                        null, null, null, WhyScoreContent.infoButton, composer, 805306422, 508)
                    val closeModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val closeContent = WhyScoreContent.closeButton
                    // second is the close callback for this sheet.
                    l2_2.j(second as Function0<*>, closeModifier, false, null, null, null, null, null, null,
                        closeContent, composer, 805306416, 508)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-919314144, flags, -1,
                            "com.seldeTia.app.ui.screen.calls.ActiveFiltersRow.<anonymous> (CallsFilterSheet.kt:247)")
                    }
                    composer.startReplaceGroup(1166100231)
                    // Each label gets its own chip and remembered click callback. All chips are
                    // shown as selected, and a final "Clear" chip runs second.
                    for (label in first as Iterable<String>) {
                        composer.startReplaceGroup(1940983595)
                        var onChipClick = composer.rememberedValue()
                        if (onChipClick == Composer.Empty) {
                            onChipClick = EventLambda(5)
                            composer.updateRememberedValue(onChipClick)
                        }
                        val chipAction = onChipClick as Function0<*>
                        composer.endReplaceGroup()
                        NeoLists.chip(label, true, chipAction, null, composer, 432)
                    }
                    composer.endReplaceGroup()
                    NeoLists.chip("Clear", false, second as Function0<*>, null, composer, 54)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            6 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1244174391, flags, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallsScreen.kt:232)")
                    }
                    val filter: FilterState = ((second as State<*>).value as CallsUiState).filter
                    composer.startReplaceGroup(1572030408)
                    val viewModel = first as CallsViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onOpenFilters = composer.rememberedValue()
                    // Opening filters and setting filters are separate remembered callbacks, and
                    // each is rebuilt only when the view model instance changes.
                    if (changedInstance || onOpenFilters == Composer.Empty) {
                        onOpenFilters = CallsLambda(viewModel, 1)
                        composer.updateRememberedValue(onOpenFilters)
                    }
                    val openFiltersAction = onOpenFilters as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1572033046)
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var setFilter = composer.rememberedValue()
                    if (changedInstance1 || setFilter == Composer.Empty) {
                        setFilter = viewModel::setFilter
                        composer.updateRememberedValue(setFilter)
                    }
                    val onFilterChange = setFilter as Function1<*, *>
                    composer.endReplaceGroup()
                    Inputs.filterBar(filter, openFiltersAction, onFilterChange, null, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            7 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-814991152, flags, -1,
                            "com.seldeTia.app.ui.screen.docs.DocsListScreen.<anonymous> (DocsListScreen.kt:58)")
                    }
                    composer.startReplaceGroup(537694179)
                    val docsState = first as State<*>
                    // Both branches must end group 537694179 exactly once. The empty branch ends
                    // its trace and group itself, while the list branch ends the group before it
                    // opens its own.
                    if ((docsState.value as List<*>).isEmpty()) {
                        Widgets.emptyState(IconButtons.docsIcon(), "No help articles yet",
                            "We're packaging the help library. Try again after the next update.", null, null,
                            composer, 432, 24)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.endReplaceGroup()
                        val fillModifier = androidx.compose.foundation.layout.c_2.c
                        val arrangement = D.m_2.g(10f)
                        composer.startReplaceGroup(537709015)
                        val stateChanged = composer.changed(docsState)
                        val navController = second as H1.H_2
                        val invalid = stateChanged or composer.changedInstance(navController)
                        var listContent = composer.rememberedValue()
                        if (invalid || listContent == Composer.Empty) {
                            listContent = LazyContentLambda(6, docsState, navController)
                            composer.updateRememberedValue(listContent)
                        }
                        val content = listContent as Function1<*, *>
                        composer.endReplaceGroup()
                        NeoLists.lazyColumn(fillModifier, null, null, false, arrangement, null, null, false, content,
                            composer, 24582, 238)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
                Unit
            }
            8 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-502817086, flags, -1,
                            "com.seldeTia.app.ui.screen.export.steps.DateRangeStep.<anonymous>.<anonymous> (DateRangeStep.kt:32)")
                    }
                    val range = first
                    // Each option is marked selected by checking the range's type, so at most one
                    // of the five shows as selected, and none does for any other range type.
                    val allTimeSelected = range is AllTime
                    composer.startReplaceGroup(620994909)
                    val onSelect = second as Function1<*, *>
                    val changed0 = composer.changed(onSelect)
                    var onAllTime = composer.rememberedValue()
                    if (changed0 || onAllTime == Composer.Empty) {
                        // The option callbacks differ only in their RangeOptionClick index, 10 to
                        // 14, which chooses the range passed to onSelect. They are rebuilt when
                        // onSelect changes.
                        onAllTime = RangeOptionClick(10, onSelect)
                        composer.updateRememberedValue(onAllTime)
                    }
                    val allTimeAction = onAllTime as Function0<*>
                    composer.endReplaceGroup()
                    androidx.fragment.app.u_2.o("All time", allTimeSelected, allTimeAction, composer, 6)
                    val last7Selected = range is Last7Days
                    composer.startReplaceGroup(620998267)
                    val changed1 = composer.changed(onSelect)
                    var onLast7 = composer.rememberedValue()
                    if (changed1 || onLast7 == Composer.Empty) {
                        onLast7 = RangeOptionClick(11, onSelect)
                        composer.updateRememberedValue(onLast7)
                    }
                    val last7Action = onLast7 as Function0<*>
                    composer.endReplaceGroup()
                    androidx.fragment.app.u_2.o("Last 7 days", last7Selected, last7Action, composer, 6)
                    val last30Selected = range is Last30Days
                    composer.startReplaceGroup(621001628)
                    val changed2 = composer.changed(onSelect)
                    var onLast30 = composer.rememberedValue()
                    if (changed2 || onLast30 == Composer.Empty) {
                        onLast30 = RangeOptionClick(12, onSelect)
                        composer.updateRememberedValue(onLast30)
                    }
                    val last30Action = onLast30 as Function0<*>
                    composer.endReplaceGroup()
                    androidx.fragment.app.u_2.o("Last 30 days", last30Selected, last30Action, composer, 6)
                    val last90Selected = range is Last90Days
                    composer.startReplaceGroup(621005020)
                    val changed3 = composer.changed(onSelect)
                    var onLast90 = composer.rememberedValue()
                    if (changed3 || onLast90 == Composer.Empty) {
                        onLast90 = RangeOptionClick(13, onSelect)
                        composer.updateRememberedValue(onLast90)
                    }
                    val last90Action = onLast90 as Function0<*>
                    composer.endReplaceGroup()
                    androidx.fragment.app.u_2.o("Last 90 days", last90Selected, last90Action, composer, 6)
                    val thisMonthSelected = range is ThisMonth
                    composer.startReplaceGroup(621008447)
                    val changed4 = composer.changed(onSelect)
                    var onThisMonth = composer.rememberedValue()
                    if (changed4 || onThisMonth == Composer.Empty) {
                        onThisMonth = RangeOptionClick(14, onSelect)
                        composer.updateRememberedValue(onThisMonth)
                    }
                    val thisMonthAction = onThisMonth as Function0<*>
                    composer.endReplaceGroup()
                    androidx.fragment.app.u_2.o("This month", thisMonthSelected, thisMonthAction, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            9 -> bulkSaveDialog(scope, composerArg, changed)
            10 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-713232653, flags, -1,
                            "com.seldeTia.app.ui.screen.inquiries.InquiriesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InquiriesScreen.kt:149)")
                    }
                    val title = (first as InquirySection).title
                    // The header count is the size of the section's item list, passed in as
                    // second.
                    Headers.sectionHeader((second as List<*>).size, 0, composer, title)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            11 -> {
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1252021832, flags, -1,
                            "com.seldeTia.app.ui.screen.permission.PermissionDeniedScreen.<anonymous> (PermissionDeniedScreen.kt:47)")
                    }
                    val modifier = X.n_2.a
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val gap = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(fillModifier, 4f, gap)
                    val horizontalAlignment = X.b_2.K
                    val measurePolicy = D.y_2.a(D.m_2.c, horizontalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, paddedModifier)
                    val factory = w0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    updater.set(measurePolicy, w0.j_2.f)
                    updater.set(localMap, w0.j_2.e)
                    val setKeyHash = w0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, w0.j_2.d)
                    val body = la.g_2.u0(composer, R.string.permission_denied_v2_body_2)
                    val bodyColor = PageColors.body
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val bodyStyle = typography.k
                    M4_2.b(body,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0f), gap, 0.0f, 2), bodyColor, 0L, null, null, null, 0L, null, Q0.i_2(3), 0L, 0, false, 0,
                        0, null, bodyStyle, composer, 432, 0, 65016)
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 28f), composer, 6)
                    val ctaLabel = la.g_2.u0(composer, R.string.permission_denied_cta)
                    val primary = ButtonVariant.Primary
                    // The primary button runs first and the tertiary retry button runs second.
                    // Swapping the arguments swaps what each button does.
                    NeoComponents.button(ctaLabel, first as Function0<*>, null, null, primary, false, composer, 24576, 44)
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer, 6)
                    val retryLabel = la.g_2.u0(composer, R.string.permission_denied_v2_retry)
                    val tertiary = ButtonVariant.Tertiary
                    NeoComponents.button(retryLabel, second as Function0<*>, null, null, tertiary, false, composer, 24576,
                        44)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            12 -> permissionRationale(scope, composerArg, changed)
            13 -> bulkBlastSheet(scope, composerArg, changed)
            14 -> stagePickerSheet(scope, composerArg, changed)
            15 -> leadScoringSettings(scope, composerArg, changed)
            16 -> updateSettings(scope, composerArg, changed)
            17 -> statsActions(scope, composerArg, changed)
            else -> {
                // This branch takes the scope argument as the page padding, so callers of this
                // kind must pass a padding value as scope.
                val padding = scope as l0_2
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // The same as the share branch: when the padding's change state is unknown, it is
                // queried and stored as 4 (changed) or 2 (unchanged) before the skip test reads
                // it.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1814683057, flags, -1,
                            "com.seldeTia.app.ui.screen.templates.TemplatesScreen.<anonymous> (TemplatesScreen.kt:73)")
                    }
                    val pageModifier = androidx.compose.foundation.layout.a_2.g(X.n_2.a, padding)
                        .h(androidx.compose.foundation.layout.c_2.c)
                    val measurePolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, pageModifier)
                    val factory = w0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<w0.k_2>(composer)
                    updater.set(measurePolicy, w0.j_2.f)
                    updater.set(localMap, w0.j_2.e)
                    val setKeyHash = w0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, w0.j_2.d)
                    composer.startReplaceGroup(-609777787)
                    val templatesState = first as State<*>
                    val templates = templatesState.value as List<*>
                    // The empty hint shows while there are no user-made templates, only built-ins.
                    if (templates.all { (it as MessageTemplate).builtIn }) {
                        NeoComponents.emptyState("\ud83d\udcac", la.g_2.u0(composer, R.string.templates_empty),
                            "Use the + button to add your own. Built-ins below.", null, composer, 390)
                    }
                    composer.endReplaceGroup()
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(1, 0.0f, 8)
                    composer.startReplaceGroup(-609765574)
                    val stateChanged = composer.changed(templatesState)
                    val viewModel = second as TemplatesViewModel
                    val invalid = stateChanged or composer.changedInstance(viewModel)
                    var listContent = composer.rememberedValue()
                    // The list content is rebuilt when the templates state object or the view
                    // model instance changes.
                    if (invalid || listContent == Composer.Empty) {
                        listContent = LazyContentLambda(16, templatesState, viewModel)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    composer.endReplaceGroup()
                    NeoLists.lazyColumn(null, null, contentPadding, false, null, null, null, false, content, composer,
                        384, 251)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
