/*
 * Renders many unrelated pieces of screen content through one Function3 class: each ScreenLambda
 * instance carries a kind number and two untyped captured values, and its invoke(scope, composer,
 * changed) picks a body by kind, casts first and second to the types that body needs, and emits UI
 * through the Composer it is handed. Each body follows the same order: test the changed flags and
 * skip to the group end when allowed, start a trace event if tracing is on, build or reuse
 * remembered callbacks inside balanced replace groups, emit children through the private
 * Composer.render helper, then end the trace event. The Composer extensions at the end let these
 * plain, non-composable bodies read strings, typography and colors by running small composable
 * lambdas on the held composer. Because first and second are untyped, a kind paired with the wrong
 * values fails with a ClassCastException at the first cast, not at construction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.components.neo.EmptyState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import app.ui.components.neo.NeoChip
import app.ui.components.neo.NeoIconButton
import app.ui.components.neo.NeoSurface
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.navigation.NavHostController
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose.ButtonStyle as ButtonVariant
import app.ui.components.neo.NeoButton
import app.ui.components.neo.NeoToggle
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.bulksave.BulkSaveFinished
import app.bulksave.BulkSavePreparing
import app.bulksave.BulkSaveRunning
import app.ui.compose.ScreenCallbackLambda as CallbackLambda
import app.actions.CallDetailViewModel
import app.calls.CallsUiState
import app.calls.CallsViewModel
import app.export.AllTime
import app.export.Last30Days
import app.export.Last7Days
import app.export.Last90Days
import app.export.ThisMonth
import app.inquiries.InquirySection
import app.lists.LazyContentLambda
import app.calllog.MessageTemplate
import app.calllog.PipelineStage
import app.calllog.LeadScore as ScoreBreakdown
import app.settings2.LeadScoreSettingsUiState as LeadScoringUiState
import app.settings2.LeadScoreSettingsViewModel as LeadScoringViewModel
import app.settings2.SettingsFlowViewModel as UpdateSettingsViewModel
import app.settings2.SettingsChangeDispatcher as WeightChangeLambda
import app.ui.stats.StatsViewModel
import app.ui.screens.TagPickerState as TemplatesViewModel
import theme.NeoColors
import theme.NeoColors as PageColors
import theme.RaisedDepth
import theme.NeoSpacing as Spacing
import com.seldeTia.app.domain.model.FilterState
import com.callvault.app.R
import java.text.DateFormat
import java.util.Date

/**
 * One callable shared by many screens: kind selects which body invoke runs, and first and second
 * are the two captured values that body reads. Their meaning differs per kind, for example a state
 * holder and a callback for the bulk save dialog, or a view model and a State for lead scoring.
 * Callers must pair each kind with values of the expected types, because every body casts them
 * without checks.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Draws the content of the bulk save progress dialog for the state held in first, which must
     * be a BulkSavePreparing, BulkSaveRunning or BulkSaveFinished. Preparing shows a title and an
     * indeterminate bar, Running shows a determinate bar with counts and the current name,
     * Finished shows saved and failed counts, an optional error and a close button that calls
     * second.
     */
    private fun bulkSaveDialog(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changed as Number).toInt()
        // Skips the whole body only when the changed flags masked with 0x11 equal 16 and the
        // composer reports it may skip; changed=16 gives 16 and can skip, while changed=17 gives
        // 17 and changed=0 gives 0, so the body runs. skipToGroupEnd moves past this group without
        // emitting anything new. Every other body in this class repeats this test except kind 3
        // and the fallback kind, which use a scope-aware variant.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace event is started only while a trace is being recorded, and the matching
            // traceEventEnd after the state branches closes it, so both calls must stay under the
            // same isTraceInProgress guard.
            if (isTraceInProgress()) {
                traceEventStart(477375881, flags, -1,
                    "com.seldeTia.app.ui.screen.inquiries.BulkSaveProgressDialog.<anonymous> (BulkSaveProgressDialog.kt:35)")
            }
            val state = first
            val modifier = Modifier
            // Each state branch opens its own replace group with a distinct key, so switching from
            // one state to another replaces the dialog content instead of reusing slots that
            // belong to a different layout.
            if (state is BulkSavePreparing) {
                composer.startReplaceGroup(-1728425567)
                val title = composer.str(R.string.bulk_save_title)
                // A second, nested trace event wraps the typography read and is closed right after
                // it, so the outer event stays balanced.
                if (isTraceInProgress()) {
                    traceEventStart(-942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                }
                val typography = composer.typography
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val titleStyle = typography.titleLarge
                composer.render { Text(title, color = NeoColors.textPrimary, style = titleStyle) }
                composer.render { Spacer(modifier.height(Spacing.large)) }
                // LinearProgressIndicator without a progress value is the indeterminate form, used
                // while no total is known yet.
                composer.render { LinearProgressIndicator(modifier.fillMaxWidth()) }
                composer.endReplaceGroup()
            } else if (state is BulkSaveRunning) {
                composer.startReplaceGroup(-1727884772)
                val title = composer.str(R.string.bulk_save_title)
                val titleStyle = composer.typography.titleLarge
                composer.render { Text(title, color = NeoColors.textPrimary, style = titleStyle) }
                composer.render { Spacer(modifier.height(Spacing.large)) }
                val total = state.total
                val done = state.done
                // Guards against dividing by zero when nothing is queued: total 0 gives 0.0, while
                // done 3 of total 12 gives 0.25. Without the guard 0 / 0 in float math would give
                // NaN.
                val progressFraction = if (total == 0) 0.0f else done.toFloat() / total
                composer.render { LinearProgressIndicator(progress = { progressFraction }, modifier = modifier.fillMaxWidth()) }
                composer.render { Spacer(modifier.height(Spacing.medium)) }
                // The progress text is formatted from the done count and the state's total, read
                // again from the state rather than from the local total.
                composer.render { Text(composer.str(R.string.bulk_save_progress, arrayOf<Any?>(done, state.total)), color = NeoColors.textSecondary, style = composer.typography.bodySmall) }
                val currentName = state.currentName
                // The current item line and its spacer appear only while a name is present, so a
                // null name shortens the dialog by both elements.
                if (currentName != null) {
                    composer.render { Spacer(modifier.height(Spacing.small)) }
                    composer.render { Text(currentName, color = NeoColors.textTertiary, style = composer.typography.bodySmall) }
                }
                composer.endReplaceGroup()
            } else {
                // Any state other than the three handled ones opens and closes an empty group so
                // the group stack stays balanced, then throws NoWhenBranchMatchedException.
                if (state !is BulkSaveFinished) {
                    composer.startReplaceGroup(498434580)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1726481402)
                val title = composer.str(R.string.bulk_save_done_title)
                val titleStyle = composer.typography.titleLarge
                composer.render { Text(title, color = NeoColors.textPrimary, style = titleStyle) }
                composer.render { Spacer(modifier.height(Spacing.medium)) }
                // Both slots are filled before formatting because Composer.str casts the array to
                // non-null elements before spreading it into stringResource.
                val bodyArgs = arrayOfNulls<Any>(2)
                bodyArgs[0] = state.savedCount
                bodyArgs[1] = state.failedCount
                composer.render { Text(composer.str(R.string.bulk_save_done_body, bodyArgs), color = NeoColors.textSecondary, style = composer.typography.bodyMedium) }
                // The optional error text sits in its own nested group so that whether an error is
                // present does not shift the slots of the close button that follows.
                composer.startReplaceGroup(498519171)
                val errorMessage = state.errorMessage
                if (errorMessage != null) {
                    composer.render { Spacer(modifier.height(Spacing.small)) }
                    composer.render { Text(errorMessage, color = NeoColors.textTertiary, style = composer.typography.bodySmall) }
                }
                composer.endReplaceGroup()
                composer.render { Spacer(modifier.height(Spacing.large)) }
                val closeLabel = composer.str(R.string.bulk_save_close)
                val buttonModifier = modifier.fillMaxWidth()
                // second must be a no-argument function; it is called when the close button is
                // pressed and is the only way this dialog reports that the user is done.
                composer.render { NeoButton(closeLabel, second as () -> Unit, buttonModifier) }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws the permission rationale page: a centered headline and body from string resources, a
     * surface listing the permissions in first (an ArrayList) when there are any, and a primary
     * call-to-action button that runs second.
     */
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
            // Each typography read below is wrapped in its own start/end trace pair, nested inside
            // the page's trace event.
            val title = composer.str(R.string.permission_rationale_title)
            val titleColor = PageColors.title
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val titleStyle = typography.headlineSmall
            composer.render { Text(title, color = titleColor, textAlign = TextAlign.Center, style = titleStyle) }
            val body = composer.str(R.string.permission_rationale_body)
            val bodyColor = PageColors.body
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val bodyTypography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val bodyStyle = bodyTypography.bodyMedium
            composer.render { Text(body, color = bodyColor, textAlign = TextAlign.Center, style = bodyStyle) }
            // The replace group wraps the conditional surface so that an empty list, which draws
            // nothing, keeps the later button in the same slot position as a non-empty one.
            composer.startReplaceGroup(2082086820)
            val permissions = first as ArrayList<*>
            // With an empty list the permission surface is left out entirely; with one or more
            // entries it fills the width and hosts the list content.
            if (!permissions.isEmpty()) {
                composer.render { NeoSurface(Modifier.fillMaxWidth()) { PermissionListContent(permissions, 10)() } }
            }
            composer.endReplaceGroup()
            val ctaLabel = composer.str(R.string.permission_rationale_cta)
            val variant = ButtonVariant.Primary
            // second must be a no-argument function; the call-to-action is the Primary variant of
            // the button style.
            composer.render { NeoButton(ctaLabel, second as () -> Unit, variant = variant) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws the bulk blast template picker: a padded column with a title, a small gap and a lazy
     * list built from the templates in first, where picking an entry goes through the one-argument
     * function in second.
     */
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
            val modifier = Modifier
            val paddedModifier = modifier.padding(16.dp)
            composer.render {
            Column(paddedModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The column content reads currentComposer, which shadows the outer composer, so the
            // calls inside run against the composer that is composing the column.
            val composer = currentComposer
            val title = composer.str(R.string.bulk_blast_pick_template)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.render { Text(title, style = typography.titleMedium) }
            composer.render { Spacer(modifier.height(8.dp)) }
            composer.startReplaceGroup(1543441728)
            // first must be a List and second a one-argument function; both feed the cached list
            // content.
            val templates = first as List<*>
            val changedInstance = composer.changedInstance(templates)
            val onPick = second as Function1<*, *>
            val invalid = changedInstance or composer.changed(onPick)
            var listContent = composer.rememberedValue()
            // The list content is rebuilt when the template list is a different instance, when the
            // pick callback changed, or on first composition when the slot still holds
            // Composer.Empty; otherwise the remembered LazyContentLambda is reused and LazyColumn
            // sees the same content object.
            if (invalid || listContent == Composer.Empty) {
                listContent = LazyContentLambda(9, templates, onPick)
                composer.updateRememberedValue(listContent)
            }
            val content = listContent as (LazyListScope) -> Unit
            composer.endReplaceGroup()
            // The LazyColumn sits inside the column after the title and spacer and takes only the
            // cached content.
            LazyColumn(content = content)
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws the pipeline stage picker: a titled column with one clickable row per PipelineStage
     * entry, where the stage held in first is highlighted and disabled and choosing another stage
     * passes it to the one-argument function in second.
     */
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
            val modifier = Modifier
            val paddedModifier = modifier.padding(16.dp)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            composer.render {
            Column(paddedModifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
            val composer = currentComposer
            val title = composer.str(R.string.pipeline_move_to)
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.render { Text(title, style = typography.titleMedium) }
            // The rows go in an inner column with 8 dp of top padding and the same arrangement and
            // alignment as the outer one.
            val listModifier = modifier.padding(top = 8.dp)
            Column(listModifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
            composer.startReplaceGroup(-145592978)
            // Rows follow the declaration order of PipelineStage.entries; each iteration opens a
            // replace group with the same key, so remembered callbacks are matched by position and
            // reordering the entries rebuilds them.
            for (stage in PipelineStage.entries) {
                val selected: Boolean
                // Identity comparison picks the current stage; for enum entries this matches
                // equality, and a first that is not a stage leaves every row unselected.
                if (stage === first) {
                    selected = true
                } else {
                    selected = false
                }
                val rowWidth = modifier.fillMaxWidth()
                // The current stage's row is not clickable, so choosing the stage already shown
                // never calls the callback.
                val enabled = !selected
                composer.startReplaceGroup(-983838548)
                val onSelect = second as Function1<*, *>
                // Each row's click callback is rebuilt only when the selection callback or the
                // stage changes; the stage key differs per row, so each slot keeps its own
                // callback.
                val invalid = composer.changed(onSelect) or composer.changed(stage)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    // CallbackLambda is created with code 24, the selection callback and this
                    // row's stage.
                    onClick = CallbackLambda(24, onSelect, stage)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endReplaceGroup()
                val rowModifier = rowWidth.clickable(enabled = enabled, onClick = clickAction as () -> Unit)
                    .padding(vertical = 12.dp)
                val verticalAlignment = Alignment.CenterVertically
                Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = verticalAlignment) {
                // The row label is the enum constant's name as declared, not a string resource.
                val label = stage.name
                val labelStyle = composer.typography.bodyLarge
                val labelColor: Color
                // Each color choice sits in its own replace group so switching a row between
                // selected and not selected swaps groups cleanly; selected rows use the primary
                // color, others onSurface.
                if (selected) {
                    composer.startReplaceGroup(-1187625215)
                    labelColor = composer.colors.primary
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1187623069)
                    labelColor = composer.colors.onSurface
                    composer.endReplaceGroup()
                }
                composer.render { Text(label, color = labelColor, style = labelStyle) }
                }
                // A divider follows every row, including the last one.
                composer.render { HorizontalDivider() }
            }
            composer.endReplaceGroup()
            }
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws the lead scoring settings: a scrolling column with a master toggle, three weight
     * controls, three bonus controls and a reset button. first must be the scoring view model and
     * second a State whose value is the scoring UI state; every control reads its value from that
     * state and writes changes back through the view model.
     */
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
            val modifier: Modifier = Modifier
            composer.render {
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            // Children are spaced 16 dp apart by the arrangement, so no spacers are needed between
            // the controls.
            Column(scrollModifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            val composer = currentComposer
            // The label takes weight 1, filling the row width left after the toggle, which pushes
            // the toggle to the end of the row.
            Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            val toggleLabel = stringResource(R.string.lead_scoring_master_toggle)
            val toggleColor = PageColors.title
            val toggleStyle = MaterialTheme.typography.titleSmall
            Text(toggleLabel, Modifier.weight(1.0f), color = toggleColor, style = toggleStyle)
            val uiState = second as State<*>
            val enabled = (uiState.value as LeadScoringUiState).enabled
            composer.startReplaceGroup(-1992864887)
            val viewModel = first as LeadScoringViewModel
            val changedInstance = composer.changedInstance(viewModel)
            // The bound setEnabled reference is remembered and only recreated when the view model
            // is a different instance, so the toggle keeps the same callback across
            // recompositions.
            var setEnabled = composer.rememberedValue()
            if (changedInstance || setEnabled == Composer.Empty) {
                setEnabled = viewModel::setEnabled
                composer.updateRememberedValue(setEnabled)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = setEnabled as (Boolean) -> Unit
            composer.endReplaceGroup()
            NeoToggle(enabled, onToggle)
            }
            // The state and view model are cast again in the column scope because the values cast
            // inside the row are local to the row's content.
            val uiState = second as State<*>
            val viewModel = first as LeadScoringViewModel
            val frequencyLabel = stringResource(R.string.lead_scoring_weight_freq)
            // The three weights are converted to Float before being passed with their labels and
            // change callbacks; the three bonuses below are passed unconverted with Int callbacks.
            val frequency = (uiState.value as LeadScoringUiState).weights.frequency.toFloat()
            composer.startReplaceGroup(588598649)
            val changedInstance1 = composer.changedInstance(viewModel)
            var onFrequency = composer.rememberedValue()
            if (changedInstance1 || onFrequency == Composer.Empty) {
                // Each setting gets a WeightChangeLambda over the same view model with its own
                // index: 0 frequency, 1 duration, 2 recency, 3 follow-up bonus, 4 customer tag
                // bonus, 5 saved contact bonus. Each is remembered in its own group and rebuilt
                // only when the view model instance changes.
                onFrequency = WeightChangeLambda(viewModel, 0)
                composer.updateRememberedValue(onFrequency)
            }
            val frequencyChange = onFrequency as Function1<*, *>
            composer.endReplaceGroup()
            androidx.fragment.app.o(frequencyLabel, frequency, frequencyChange as (Float) -> Unit)
            val durationLabel = stringResource(R.string.lead_scoring_weight_duration)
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
            androidx.fragment.app.o(durationLabel, duration, durationChange as (Float) -> Unit)
            val recencyLabel = stringResource(R.string.lead_scoring_weight_recency)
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
            androidx.fragment.app.o(recencyLabel, recency, recencyChange as (Float) -> Unit)
            val followUpLabel = stringResource(R.string.lead_scoring_bonus_followup)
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
            // The follow-up bonus is handed over as read from the state, with a callback cast to
            // take an Int.
            androidx.fragment.app.f(followUpLabel, followUpBonus, followUpChange as (Int) -> Unit)
            val customerTagLabel = stringResource(R.string.lead_scoring_bonus_customer_tag)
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
            androidx.fragment.app.f(customerTagLabel, customerTagBonus, customerTagChange as (Int) -> Unit)
            val savedContactLabel = stringResource(R.string.lead_scoring_bonus_saved_contact)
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
            androidx.fragment.app.f(savedContactLabel, savedContactBonus, savedContactChange as (Int) -> Unit)
            // The 8 dp spacer adds to the 16 dp arrangement gap, setting the reset button further
            // apart from the last bonus control.
            Spacer(Modifier.height(8.dp))
            val resetLabel = stringResource(R.string.lead_scoring_reset)
            composer.startReplaceGroup(588649901)
            val changedInstance7 = composer.changedInstance(viewModel)
            var resetDefaults = composer.rememberedValue()
            if (changedInstance7 || resetDefaults == Composer.Empty) {
                // resetDefaults is cached the same way as setEnabled, keyed only on the view model
                // instance.
                resetDefaults = viewModel::resetDefaults
                composer.updateRememberedValue(resetDefaults)
            }
            @Suppress("UNCHECKED_CAST")
            val onReset = resetDefaults as () -> Unit
            composer.endReplaceGroup()
            NeoButton(resetLabel, onReset, Modifier.fillMaxWidth())
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws the update settings page: a fixed version line, the time of the last update check read
     * from the State in second, and a full-width button that starts a check through the view model
     * in first.
     */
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
            val modifier = Modifier
            // The same 16 dp value pads the scrolling column and spaces its children.
            val spacing = 16.dp
            composer.render {
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            val paddedModifier = scrollModifier.padding(spacing)
            Column(paddedModifier, verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.Start) {
            val composer = currentComposer
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val versionStyle = typography.titleMedium
            composer.render { Text("Version 1.0.0 (build 1)", style = versionStyle) }
            // The State's value must be a Number; it is read as epoch milliseconds and converted
            // to Long.
            val lastChecked = ((second as State<*>).value as Number).toLong()
            val lastCheckedText: String
            // Zero or a negative time means no check has happened; for example 0 yields "Last
            // checked: Never", while a positive value is formatted as a date and time.
            if (lastChecked <= 0L) {
                lastCheckedText = "Never"
            } else {
                // DateFormat with MEDIUM date and SHORT time uses the default locale, and Date
                // formatting uses the default time zone, so the same instant can read differently
                // on other devices.
                lastCheckedText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(Date(lastChecked))
            }
            val lastCheckedLabel = "Last checked: " + lastCheckedText
            if (isTraceInProgress()) {
                traceEventStart(-942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val labelTypography = composer.typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val labelStyle = labelTypography.bodySmall
            composer.render { Text(lastCheckedLabel, style = labelStyle) }
            composer.startReplaceGroup(2136518386)
            val viewModel = first as UpdateSettingsViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var onCheck = composer.rememberedValue()
            if (changedInstance || onCheck == Composer.Empty) {
                // The check action is ScreenActionLambda with code 16 over the view model, rebuilt
                // only when the view model is a different instance.
                onCheck = ScreenActionLambda(viewModel, 16)
                composer.updateRememberedValue(onCheck)
            }
            val checkAction = onCheck as Function0<*>
            composer.endReplaceGroup()
            composer.render { Button(onClick = checkAction as () -> Unit, modifier = modifier.fillMaxWidth()) { Text("Check for updates now") } }
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Draws two 40 dp icon buttons for the stats screen: one that changes the date range through
     * the MutableState in second, and one that refreshes through the view model in first.
     */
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
            val rangeIcon = Icons.Filled.DateRange
            composer.startReplaceGroup(1764145551)
            // The range callback has no key, so it is created once on first composition with the
            // MutableState passed at that time and reused afterwards.
            var onRangeClick = composer.rememberedValue()
            if (onRangeClick == Composer.Empty) {
                // ScreenFlagLambda is created with code 27 and the MutableState from second.
                onRangeClick = ScreenFlagLambda(27, second as MutableState<*>)
                composer.updateRememberedValue(onRangeClick)
            }
            val rangeAction = onRangeClick as Function0<*>
            composer.endReplaceGroup()
            val rangeLabel = composer.str(R.string.stats_change_range)
            val buttonSize = 40.dp
            composer.render { NeoIconButton(rangeIcon, rangeAction as () -> Unit, rangeLabel, size = buttonSize) }
            // The refresh icon is built once and cached for later compositions.
            val refreshIcon = Icons.Filled.Refresh
            // The refresh callback is the bound viewModel::refresh reference, remembered and
            // replaced only when the view model is a different instance, so the button keeps a
            // stable onClick otherwise.
            composer.startReplaceGroup(1764153389)
            val viewModel = first as StatsViewModel
            val changedInstance = composer.changedInstance(viewModel)
            var onRefresh = composer.rememberedValue()
            if (changedInstance || onRefresh == Composer.Empty) {
                val refresh = viewModel::refresh
                composer.updateRememberedValue(refresh)
                onRefresh = refresh
            }
            val refreshAction = onRefresh as Function0<*>
            composer.endReplaceGroup()
            val refreshLabel = composer.str(R.string.stats_refresh)
            composer.render { NeoIconButton(refreshIcon, refreshAction as () -> Unit, refreshLabel, size = buttonSize) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind: kinds 9 and 12 to 17 go to the private methods above, kinds 0 to 8, 10
     * and 11 run inline, and any other value, including negatives and numbers above 17, runs the
     * templates page, which requires scope to be PaddingValues. Each branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            // Kind 0 draws a bottom sheet body: a padded box holding a raised surface with the
            // modifier in first, whose padded column runs the composable content in second.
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
                    val paddedModifier = Modifier.fillMaxWidth().padding(16.dp)
                    composer.render {
                    Box(paddedModifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                    val depth = RaisedDepth
                    // RoundedCornerShape with an Int takes a percentage, so corners are rounded by
                    // 20 percent of the shape's smaller side.
                    val shape = RoundedCornerShape(20)
                    // second must be a ComposableLambda; it is invoked directly with the column
                    // scope as receiver, the current composer and changed flags of 0, so it does
                    // not receive any stability information from here.
                    val sheetContent = second as ComposableLambda
                    NeoSurface(first as Modifier, depth, shape) {
                        Column(Modifier.padding(20.dp)) { sheetContent.invoke(this, currentComposer, 0) }
                    }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 1 draws a dropdown's label: second must be the String to show, and first only
            // decides the color, primary text when it is non-null and hint color when it is null.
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
                    val labelColor = if (first != null) NeoColors.textPrimary else NeoColors.textHint
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = composer.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val labelStyle = typography.bodyMedium
                    val labelModifier = Modifier.fillMaxWidth()
                    composer.render { Text(second as String, modifier = labelModifier, color = labelColor, style = labelStyle) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 2 draws the two buttons of the clear confirmation dialog: dismiss, which closes
            // the dialog through the MutableState in second, and confirm, which goes through the
            // view model in first.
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
                    // The dismiss callback has no key, so it is built once with ScreenFlagLambda
                    // code 21 and the MutableState held at first composition.
                    var onDismiss = composer.rememberedValue()
                    val empty = Composer.Empty
                    val dialogVisible = second as MutableState<*>
                    if (onDismiss == empty) {
                        onDismiss = ScreenFlagLambda(21, dialogVisible)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismissAction = onDismiss as Function0<*>
                    composer.endReplaceGroup()
                    composer.render { TextButton(onClick = dismissAction as () -> Unit) { Text(stringResource(R.string.detail_clear_confirm_dismiss)) } }
                    composer.render { Spacer(Modifier.width(Spacing.medium)) }
                    val confirmLabel = composer.str(R.string.detail_clear_confirm_cta)
                    composer.startReplaceGroup(1974770519)
                    val viewModel = first as CallDetailViewModel
                    // The confirm callback is ClearConfirmLambda over the view model and the
                    // dialog flag with code 0; it is rebuilt only when the view model is a
                    // different instance, so a new MutableState alone does not replace it.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onConfirm = composer.rememberedValue()
                    if (changedInstance || onConfirm == Composer.Empty) {
                        onConfirm = ClearConfirmLambda(viewModel, dialogVisible, 0)
                        composer.updateRememberedValue(onConfirm)
                    }
                    val confirmAction = onConfirm as Function0<*>
                    composer.endReplaceGroup()
                    composer.render { NeoButton(confirmLabel, confirmAction as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 3 draws a share icon button whose callback depends on the scope value, so the
            // changed flags also track whether scope itself changed.
            3 -> {
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // When the caller left bits 0x6 unset, this body checks scope itself and sets 4 if
                // it changed or 2 if not; for example changed=16 becomes 20 or 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // Skipping needs the masked flags to equal 18: flags 18 (scope unchanged) gives 18
                // and may skip, while flags 20 (scope changed) gives 16 and the body runs.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1185570778, flags, -1,
                            "com.seldeTia.app.ui.screen.calldetail.CallDetailScreen.<anonymous> (CallDetailScreen.kt:92)")
                    }
                    val shareIcon = Icons.Filled.Share
                    val shareLabel = composer.str(R.string.detail_share)
                    val buttonSize = 40.dp
                    composer.startReplaceGroup(1974503131)
                    val callState = first as State<*>
                    // flags masked with 0xe equal 4 only when scope was marked changed, for
                    // example 20 gives 4; in that case, or when the call state or context instance
                    // changed, the share callback is rebuilt.
                    val invalid = ((flags and 0xe) == 4) or composer.changed(callState)
                    val context = second as Context
                    val invalidWithContext = invalid or composer.changedInstance(context)
                    var onShare = composer.rememberedValue()
                    if (invalidWithContext || onShare == Composer.Empty) {
                        // This CallbackLambda is built from the scope value, the call State in
                        // first and the Context in second.
                        onShare = CallbackLambda(scope, callState, context)
                        composer.updateRememberedValue(onShare)
                    }
                    val shareAction = onShare as Function0<*>
                    composer.endReplaceGroup()
                    composer.render { NeoIconButton(shareIcon, shareAction as () -> Unit, shareLabel, size = buttonSize) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 4 draws the score explanation sheet for the breakdown in first: title,
            // subtitle, total, a progress bar, an optional manual override note, one row per score
            // component, an info button and a close button that calls second.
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
                    val modifier = Modifier
                    val paddedModifier = modifier.padding(16.dp)
                    composer.render {
                    Column(paddedModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val composer = currentComposer
                    composer.render { Text(composer.str(R.string.why_score_title), style = composer.typography.titleLarge) }
                    val subtitle = composer.str(R.string.why_score_subtitle)
                    val subtitleStyle = composer.typography.bodySmall
                    composer.render { Text(subtitle, color = composer.colors.onSurfaceVariant, style = subtitleStyle) }
                    val sectionGap = 12.dp
                    composer.render { Spacer(modifier.height(sectionGap)) }
                    val totalArgs = arrayOfNulls<Any>(1)
                    val breakdown = first as ScoreBreakdown
                    // The total goes into a one-slot array filled before formatting, as
                    // Composer.str requires non-null elements.
                    totalArgs[0] = breakdown.total
                    val totalText = composer.str(R.string.why_score_total_fmt, totalArgs)
                    val totalStyle = composer.typography.headlineSmall
                    composer.render { Text(totalText, color = composer.colors.primary, style = totalStyle) }
                    composer.startReplaceGroup(465688332)
                    // changed compares the breakdown by equality, so an equal new breakdown keeps
                    // the remembered progress provider while a different one rebuilds it.
                    val breakdownChanged = composer.changed(breakdown)
                    var progress = composer.rememberedValue()
                    if (breakdownChanged || progress == Composer.Empty) {
                        // ScreenActionLambda with code 9 over the breakdown is cast to a function
                        // returning Float and used as the bar's progress provider.
                        progress = ScreenActionLambda(breakdown, 9)
                        composer.updateRememberedValue(progress)
                    }
                    val progressValue = progress as Function0<*>
                    composer.endReplaceGroup()
                    val barWidth = modifier.fillMaxWidth()
                    val smallGap = 8.dp
                    composer.render { LinearProgressIndicator(progress = progressValue as () -> Float, modifier = barWidth.padding(vertical = smallGap)) }
                    composer.startReplaceGroup(465692788)
                    // The override note sits in its own group and appears only when manualOverride
                    // is non-null, drawn in the error color.
                    if (breakdown.manualOverride != null) {
                        val overrideText = composer.str(R.string.why_score_manual_override)
                        val overrideStyle = composer.typography.bodySmall
                        composer.render { Text(overrideText, color = composer.colors.error, style = overrideStyle) }
                    }
                    composer.endReplaceGroup()
                    composer.render { Spacer(modifier.height(smallGap)) }
                    composer.render { HorizontalDivider() }
                    val frequencyLabel = composer.str(R.string.why_score_row_frequency)
                    // The three weighted parts are converted with toInt, which truncates toward
                    // zero; a frequency of 12.7 shows as 12. The bonuses and rule boosts below are
                    // passed as they are.
                    composer.render { ScoreRow(frequencyLabel, breakdown.frequency.toInt()) }
                    val durationLabel = composer.str(R.string.why_score_row_duration)
                    composer.render { ScoreRow(durationLabel, breakdown.duration.toInt()) }
                    val recencyLabel = composer.str(R.string.why_score_row_recency)
                    composer.render { ScoreRow(recencyLabel, breakdown.recency.toInt()) }
                    val followUpLabel = composer.str(R.string.why_score_row_followup)
                    composer.render { ScoreRow(followUpLabel, breakdown.followUpBonus) }
                    val customerTagLabel = composer.str(R.string.why_score_row_customer_tag)
                    composer.render { ScoreRow(customerTagLabel, breakdown.customerTagBonus) }
                    val savedLabel = composer.str(R.string.why_score_row_saved)
                    composer.render { ScoreRow(savedLabel, breakdown.savedContactBonus) }
                    val ruleBoostsLabel = composer.str(R.string.why_score_row_rule_boosts)
                    composer.render { ScoreRow(ruleBoostsLabel, breakdown.ruleBoosts) }
                    composer.render { Spacer(modifier.height(sectionGap)) }
                    composer.startReplaceGroup(465729354)
                    var onInfo = composer.rememberedValue()
                    // The info callback is EventLambda code 5, created once with no key and reused
                    // for the life of this slot.
                    if (onInfo == Composer.Empty) {
                        onInfo = EventLambda(5)
                        composer.updateRememberedValue(onInfo)
                    }
                    val infoAction = onInfo as Function0<*>
                    composer.endReplaceGroup()
                    composer.render { TextButton(onClick = infoAction as () -> Unit, modifier = modifier.fillMaxWidth()) { Text("How scoring works") } }
                    val closeModifier = modifier.fillMaxWidth()
                    // second must be a no-argument function; the close button runs it directly,
                    // without caching.
                    composer.render { TextButton(onClick = second as () -> Unit, modifier = closeModifier) { Text("Close") } }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 5 draws the active filter chips: one selected chip per label in first, followed
            // by an unselected "Clear" chip that runs the function in second.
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
                    // first is cast to an Iterable of String without a check; a non-String element
                    // fails only when its chip is drawn.
                    for (label in first as Iterable<String>) {
                        // Each label opens a group with the same key, so the remembered chip
                        // callbacks are matched by position in the list; each is EventLambda code
                        // 5 created once.
                        composer.startReplaceGroup(1940983595)
                        var onChipClick = composer.rememberedValue()
                        if (onChipClick == Composer.Empty) {
                            onChipClick = EventLambda(5)
                            composer.updateRememberedValue(onChipClick)
                        }
                        val chipAction = onChipClick as Function0<*>
                        composer.endReplaceGroup()
                        // Every label chip is drawn in the selected state, as these are filters
                        // already applied.
                        composer.render { NeoChip(label, true, chipAction as () -> Unit) }
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoChip("Clear", false, second as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 6 draws the calls filter bar from the current filter in the State in second,
            // wiring the open-filters action and filter changes to the calls view model in first.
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
                    // The filter is read from the UI state's value on each run, so a new value
                    // shown through this State is passed to the bar.
                    val filter: FilterState = ((second as State<*>).value as CallsUiState).filter
                    composer.startReplaceGroup(1572030408)
                    val viewModel = first as CallsViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onOpenFilters = composer.rememberedValue()
                    if (changedInstance || onOpenFilters == Composer.Empty) {
                        // Opening the filters goes through ScreenCallsLambda code 1 over the view
                        // model, rebuilt only when the view model is a different instance.
                        onOpenFilters = ScreenCallsLambda(viewModel, 1)
                        composer.updateRememberedValue(onOpenFilters)
                    }
                    val openFiltersAction = onOpenFilters as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1572033046)
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var setFilter = composer.rememberedValue()
                    if (changedInstance1 || setFilter == Composer.Empty) {
                        // Filter changes go straight to the bound setFilter reference, cached
                        // under the same view model key in its own group.
                        setFilter = viewModel::setFilter
                        composer.updateRememberedValue(setFilter)
                    }
                    val onFilterChange = setFilter as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.render { FilterBar(filter, openFiltersAction as () -> Unit, onFilterChange as (FilterState) -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 7 draws the help article list: an empty state when the list in the State in
            // first is empty, otherwise a lazy column whose items navigate with the
            // NavHostController in second.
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
                    // The empty check reads the State's value, which must be a List.
                    if ((docsState.value as List<*>).isEmpty()) {
                        composer.render {
                            EmptyState(Icons.AutoMirrored.Filled.MenuBook, "No help articles yet",
                                "We're packaging the help library. Try again after the next update.", null)
                        }
                        // The empty path ends the trace event here and the list path ends it after
                        // the LazyColumn, so each path ends it exactly once.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // The outer group is closed before the list is built, so the list's own
                        // remembered content lives outside it.
                        composer.endReplaceGroup()
                        val fillModifier = Modifier.fillMaxSize()
                        val arrangement = Arrangement.spacedBy(10.dp)
                        composer.startReplaceGroup(537709015)
                        val stateChanged = composer.changed(docsState)
                        val navController = second as NavHostController
                        val invalid = stateChanged or composer.changedInstance(navController)
                        var listContent = composer.rememberedValue()
                        // The list content, LazyContentLambda code 6, is rebuilt when the State
                        // object changes or the navigation controller is a different instance.
                        if (invalid || listContent == Composer.Empty) {
                            listContent = LazyContentLambda(6, docsState, navController)
                            composer.updateRememberedValue(listContent)
                        }
                        val content = listContent as (LazyListScope) -> Unit
                        composer.endReplaceGroup()
                        composer.render { LazyColumn(fillModifier, verticalArrangement = arrangement, content = content) }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
                Unit
            }
            // Kind 8 draws five date range options for an export, marking the one matching the
            // range in first and passing choices to the one-argument function in second.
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
                    // Each option is selected by a type check on first; a range of Last30Days
                    // marks only "Last 30 days", and a range of none of the five types leaves all
                    // options unselected.
                    val allTimeSelected = range is AllTime
                    composer.startReplaceGroup(620994909)
                    val onSelect = second as Function1<*, *>
                    val changed0 = composer.changed(onSelect)
                    var onAllTime = composer.rememberedValue()
                    if (changed0 || onAllTime == Composer.Empty) {
                        // Each option gets a RangeOptionClick over the same callback with its own
                        // code: 10 all time, 11 last 7 days, 12 last 30 days, 13 last 90 days, 14
                        // this month. Each sits in its own group and is rebuilt when the callback
                        // changes.
                        onAllTime = RangeOptionClick(10, onSelect)
                        composer.updateRememberedValue(onAllTime)
                    }
                    val allTimeAction = onAllTime as Function0<*>
                    composer.endReplaceGroup()
                    composer.render { androidx.fragment.app.o("All time", allTimeSelected, allTimeAction as () -> Unit) }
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
                    composer.render { androidx.fragment.app.o("Last 7 days", last7Selected, last7Action as () -> Unit) }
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
                    composer.render { androidx.fragment.app.o("Last 30 days", last30Selected, last30Action as () -> Unit) }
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
                    composer.render { androidx.fragment.app.o("Last 90 days", last90Selected, last90Action as () -> Unit) }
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
                    composer.render { androidx.fragment.app.o("This month", thisMonthSelected, thisMonthAction as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            9 -> bulkSaveDialog(scope, composerArg, changed)
            // Kind 10 draws an inquiry section header from the section title in first and the size
            // of the List in second; a list of three items gives a count of 3.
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
                    composer.render { SectionHeader(title, (second as List<*>).size) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kind 11 draws the body of the permission denied page: centered text, a primary
            // button running the function in first and a tertiary retry button running the
            // function in second.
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
                    // modifier starts from a plain Modifier for the inner elements, while
                    // fillModifier with padding sizes the column itself.
                    val modifier: Modifier = Modifier
                    val fillModifier = Modifier.fillMaxWidth()
                    val gap = 8.dp
                    // The column gets 4 dp horizontal and 8 dp vertical padding; the same 8 dp
                    // also pads the body text and forms the gap above the retry button.
                    val paddedModifier = fillModifier.padding(horizontal = 4.dp, vertical = gap)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    composer.render {
                    Column(paddedModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = horizontalAlignment) {
                    val body = stringResource(R.string.permission_denied_v2_body_2)
                    val bodyColor = PageColors.body
                    val bodyStyle = MaterialTheme.typography.bodyMedium
                    Text(body, modifier.fillMaxWidth(1.0f).padding(horizontal = gap), color = bodyColor,
                        textAlign = TextAlign.Center, style = bodyStyle)
                    Spacer(modifier.height(28.dp))
                    val ctaLabel = stringResource(R.string.permission_denied_cta)
                    val primary = ButtonVariant.Primary
                    NeoButton(ctaLabel, first as () -> Unit, variant = primary)
                    Spacer(modifier.height(gap))
                    val retryLabel = stringResource(R.string.permission_denied_v2_retry)
                    val tertiary = ButtonVariant.Tertiary
                    NeoButton(retryLabel, second as () -> Unit, variant = tertiary)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Kinds 12 to 17 each delegate to the private method with the matching screen.
            12 -> permissionRationale(scope, composerArg, changed)
            13 -> bulkBlastSheet(scope, composerArg, changed)
            14 -> stagePickerSheet(scope, composerArg, changed)
            15 -> leadScoringSettings(scope, composerArg, changed)
            16 -> updateSettings(scope, composerArg, changed)
            17 -> statsActions(scope, composerArg, changed)
            else -> {
                // The fallback kind draws the templates page and requires scope to be the
                // PaddingValues supplied by the surrounding screen; other scope types fail here.
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                var flags = (changed as Number).toInt()
                // Same scope-aware flags as kind 3: the padding value sets 4 when changed and 2
                // when not, and the body may skip only when the masked flags equal 18.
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
                    // The padding is applied first so the page fills the space left inside it.
                    val pageModifier = Modifier.padding(padding)
                        .then(Modifier.fillMaxSize())
                    composer.render {
                    Column(pageModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val composer = currentComposer
                    composer.startReplaceGroup(-609777787)
                    val templatesState = first as State<*>
                    // The State's value must be a List of MessageTemplate; all returns true for an
                    // empty list, so the empty hint also shows when there are no templates at all.
                    val templates = templatesState.value as List<*>
                    // The empty hint shows while there are no user-made templates, only built-ins.
                    if (templates.all { (it as MessageTemplate).builtIn }) {
                        EmptyState("\ud83d\udcac", stringResource(R.string.templates_empty),
                            "Use the + button to add your own. Built-ins below.", null)
                    }
                    composer.endReplaceGroup()
                    // The list gets 8 dp of vertical content padding, which scrolls with the
                    // items.
                    val contentPadding = PaddingValues(vertical = 8.dp)
                    composer.startReplaceGroup(-609765574)
                    val stateChanged = composer.changed(templatesState)
                    val viewModel = second as TemplatesViewModel
                    val invalid = stateChanged or composer.changedInstance(viewModel)
                    var listContent = composer.rememberedValue()
                    // The list content, LazyContentLambda code 16, is rebuilt when the State
                    // object changes or the view model is a different instance, and reused
                    // otherwise.
                    if (invalid || listContent == Composer.Empty) {
                        listContent = LazyContentLambda(16, templatesState, viewModel)
                        composer.updateRememberedValue(listContent)
                    }
                    val content = listContent as (LazyListScope) -> Unit
                    composer.endReplaceGroup()
                    LazyColumn(contentPadding = contentPadding, content = content)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}

/**
 * Runs a composable lambda directly on this composer from plain code by calling it as a function
 * of composer and changed flags, passing 1 as the flags; everything the bodies above emit goes
 * through here.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** stringResource read with a composer held by a non-composable invoke. */
private fun Composer.str(id: Int): String {
    // The lambda cannot return a value through render, so the string is written into this local
    // from inside it and read back after the call.
    var text = ""
    render { text = stringResource(id) }
    return text
}

/**
 * Formats a string resource with arguments the same way as the single-argument overload, capturing
 * the result in a local.
 */
private fun Composer.str(id: Int, args: Array<out Any?>): String {
    var text = ""
    // The array is cast to non-null elements and spread into stringResource, so callers must fill
    // every slot before calling.
    render { text = stringResource(id, *(args as Array<out Any>)) }
    return text
}

/** MaterialTheme.typography read with a composer held by a non-composable invoke. */
private val Composer.typography: Typography
    get() {
        // The typography is captured in a nullable local set inside render; the non-null assertion
        // throws if the lambda did not assign it.
        var value: Typography? = null
        render { value = MaterialTheme.typography }
        return value!!
    }

/** MaterialTheme.colorScheme read with a composer held by a non-composable invoke. */
private val Composer.colors: ColorScheme
    get() {
        // Reads the color scheme the same way as typography, with the same non-null assertion on
        // the captured value.
        var value: ColorScheme? = null
        render { value = MaterialTheme.colorScheme }
        return value!!
    }
