/*
 * Implements several composable bodies as one three-argument function object and picks the body by
 * `kind`, reading `captured` by a cast to the type that body expects. Each call gets a scope or
 * measured value, the active Composer and an int of change flags. A body may skip its work when
 * those flags and the composer allow it. Otherwise it emits UI through the `render` and `compute`
 * helpers at the bottom, or it builds layout nodes directly with startReusableNode, Updater sets
 * and endNode, using the internal APIs that the file-level suppress and opt-in allow.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.compose

import app.compose.util.asComposable
import app.settings.LazyInitAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.kotlin.builtins.ScoreBadge
import androidx.navigation.NavHostController
import charts.ActionRowRenderer
import com.callvault.app.R
import labels.ActionButton
import app.calllog.RuleCondition.CompareOp as CompareOpItem
import app.calllog.WeeklyDigest
import app.navigation.MainScaffoldContent
import app.ui.pipeline.LeadInfo
import app.ui.pipeline.PipelineScreenSingletons
import app.ui.pipeline.TagDeleteAction
import settings.SettingsSections
import app.tags.TagRow
import theme.NeoColors as ColorPalette
import theme.NeoSpacing as SpacingTokens
import theme.NeoColors as ThemeColors

/**
 * `kind` selects the body and `captured` is its single input. A `captured` value of the wrong type
 * for its `kind` throws ClassCastException at the cast.
 */
class ScreenComposables(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The arguments arrive untyped: p0 is the scope or value, p1 must be a Composer, and p2 must
     * be a Number holding the change flags. The result is Unit for every kind.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val p0c = p0; val p1c = p1; val p2c = p2
        when (kind) {
        0 -> {
            // Hands the available max width to the wrapped content
            val scope = p0c as BoxWithConstraintsScope; val composer = p1c as Composer; var changed = (p2c as Number).toInt()
            // When the flags say nothing about the scope, the composer is asked: 4 is folded in if
            // the scope differs from the last call, otherwise 2. Example: changed=16 with the same
            // scope becomes 18.
            if ((changed and 6) == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            // Skips only when the masked flags equal 18 and the composer allows skipping. Example:
            // 18 and 0x13 is 18, so the body is skipped, while changed=2 gives 2 and runs.
            if ((changed and 0x13) == 18 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Tracing is bracketed: each traceEventStart here has a matching traceEventEnd
                // before the branch exits, and both are guarded by the same check.
                if (isTraceInProgress()) traceEventStart(-1602783669, changed, -1, "com.seldeTia.app.ui.components.neo.BoxWithLocalSize.<anonymous> (NeoProgressBar.kt:113)")
                val density = composer.consume(LocalDensity) as Density
                // A bounded width is turned from px to dp with the current density. An unbounded
                // width becomes infinite dp, which stays infinite after the conversion back.
                val waitMax = if (scope.constraints.hasBoundedWidth) scope.constraints.maxWidth.let { w -> with(density) { w.toDp() } } else Dp(Float.POSITIVE_INFINITY)
                // Converts back to px. Example: maxWidth 300 at density 2 gives 150 dp, so `now`
                // is 300f. The captured lambda therefore receives a float px width, not a Dp.
                val now = with(density) { waitMax.toPx() }
                (captured as ComposableLambda).invoke(now, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        1 -> {
            // Gradient band that slides across the bar with the animated offset
            val bw = (p0c as Number).toFloat(); val composer = p1c as Composer; var changed = (p2c as Number).toInt()
            // Same flag folding as kind 0, but it compares the bar width float, so a new width
            // forces recomposition.
            if ((changed and 6) == 0) changed = changed or if (composer.changed(bw)) 4 else 2
            if ((changed and 0x13) == 18 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(523215804, changed, -1, "com.seldeTia.app.ui.components.neo.IndeterminateStripe.<anonymous>.<anonymous> (NeoProgressBar.kt:87)")
                // The band covers 30% of the bar width.
                val stripeWidth = 0.3f * bw
                // The captured State must hold a Number. Reading it here subscribes this body to
                // the animation, so each new value recomposes the stripe.
                val cycle = ((captured as State<*>).value as Number).toFloat()
                // The offset scales the animated value by the width. Example: bw=200 and cycle=0.5
                // put the band at 100..160 px, since stripeWidth is 60.
                val stripeOffset = cycle * bw
                val stripeColors = listOf(ThemeColors.accent.copy(alpha = 0f), ThemeColors.accent, ThemeColors.accent.copy(alpha = 0f))
                // The gradient fades transparent → accent → transparent between the two offsets.
                // Clamp extends the transparent end colors, so only the band is visible even
                // though the Box fills the bar.
                val stripeBrush = Brush.linearGradient(stripeColors, Offset(stripeOffset, 0f), Offset(stripeOffset + stripeWidth, 0f), TileMode.Clamp)
                val stripeModifier = Modifier.fillMaxHeight().fillMaxWidth(1f).background(stripeBrush)
                composer.render { Box(stripeModifier) }
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        2 -> {
            // Label of the selected compare operator
            val columnScope = p0c as RowScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            // This kind does no flag folding. It skips only when the masked flags equal 16 and the
            // composer is skipping.
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(1536871172, changed, -1, "com.seldeTia.app.ui.screen.autotagrules.components.CompareOpDropdown.<anonymous>.<anonymous> (ConditionRow.kt:209)")
                // The captured value must be a CompareOp, and its text comes from
                // ActionButton.label.
                composer.render { Text(text = ActionButton.label(captured as CompareOpItem)) }
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        3 -> {
            // Weekly digest card: totals, breakdown, unique contacts and hot leads
            val cardScope = p0c as ColumnScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(-479934306, changed, -1, "com.seldeTia.app.ui.screen.digest.WeeklyDigestScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyDigestScreen.kt:100)")
                // The card column is emitted by hand instead of through Column. The steps below
                // must keep their order: create or reuse the node, set its measure policy, locals,
                // key hash and modifier, emit the children, then call endNode.
                val columnModifier = Modifier.padding(16.dp)
                val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = composer.materialize(columnModifier)
                ComposeUiNode.Companion.javaClass
                val ctorMarker = ComposeUiNode.Constructor
                // A composer without an applier cannot hold layout nodes, so invalidApplier is
                // called before any node work.
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                // The first composition creates a new node. Later ones reuse the node already in
                // the slot table, which keeps the Updater sets below working on the same node.
                if (composer.inserting) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = composer
                Updater<ComposeUiNode>(nodeRef).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(nodeRef).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only on insertion or when it
                // differs from the remembered one, which avoids a redundant apply on every
                // recomposition.
                if (nodeRef.inserting || nodeRef.rememberedValue() != compositeKey) {
                    nodeRef.updateRememberedValue(compositeKey)
                    nodeRef.apply(compositeKey, setHash)
                }
                Updater<ComposeUiNode>(nodeRef).set(factory, ComposeUiNode.SetModifier)
                val digest = captured as WeeklyDigest
                // Each line is formatted from one digest field, through a resource format string.
                val totalCallsStr = composer.compute { stringResource(R.string.digest_total_calls_fmt, *arrayOf<Any>(digest.totalCalls)) }
                composer.render { Text(text = totalCallsStr, style = MaterialTheme.typography.headlineMedium) }
                val breakdownStr = composer.compute { stringResource(R.string.digest_breakdown_fmt, *arrayOf<Any>(digest.incoming, digest.outgoing, digest.missed)) }
                composer.render { Text(text = breakdownStr, style = MaterialTheme.typography.bodyMedium) }
                composer.render { Spacer(Modifier.height(8.dp)) }
                // The three counts go to the breakdown bar in the same incoming, outgoing, missed
                // order that the breakdown text uses.
                composer.render { ActionRowRenderer.BreakdownBar(digest.incoming, digest.outgoing, digest.missed) }
                composer.render { Spacer(Modifier.height(8.dp)) }
                val uniqueStr = composer.compute { stringResource(R.string.digest_unique_contacts_fmt, *arrayOf<Any>(digest.uniqueContacts)) }
                composer.render { Text(text = uniqueStr) }
                val hotStr = composer.compute { stringResource(R.string.digest_hot_leads_fmt, *arrayOf<Any>(digest.hotLeads)) }
                composer.render { Text(text = hotStr, color = MaterialTheme.colorScheme.primary) }
                // Closes the column node opened by startReusableNode. Without it the later
                // siblings would be added inside this column.
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        4 -> {
            // Lead card: title, optional secondary line, call count and score
            val cardScope = p0c as ColumnScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(1996960266, changed, -1, "com.seldeTia.app.ui.screen.pipeline.LeadCard.<anonymous> (PipelineScreen.kt:553)")
                val outerModifier = Modifier.padding(12.dp)
                val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = composer.materialize(outerModifier)
                ComposeUiNode.Companion.javaClass
                val setMaybeHash = ComposeUiNode.SetMeasurePolicy
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                val setModifier2 = ComposeUiNode.SetModifier
                val ctorMarker = ComposeUiNode.Constructor
                val setLocal = ComposeUiNode.SetResolvedCompositionLocals
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = composer
                Updater<ComposeUiNode>(nodeRef).set(columnPolicy, setMaybeHash)
                Updater<ComposeUiNode>(nodeRef).set(localMap, setLocal)
                if (nodeRef.inserting || nodeRef.rememberedValue() != compositeKey) { nodeRef.updateRememberedValue(compositeKey); nodeRef.apply(compositeKey, setCompositeKey) }
                Updater<ComposeUiNode>(nodeRef).set(factory, setModifier2)
                val lead = captured as LeadInfo
                // With no display name the number becomes the title.
                composer.render { Text(text = lead.displayName ?: lead.number, style = MaterialTheme.typography.bodyLarge) }
                // The optional second line sits in its own replace group, so the following row
                // keeps a stable slot position whether or not the number is shown.
                composer.startReplaceGroup(-1761599458)
                // The number appears as a second line only when a display name exists, so it is
                // never shown twice.
                if (lead.displayName != null) {
                    composer.render { Text(text = lead.number, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
                }
                composer.endReplaceGroup()
                val statsModifier = Modifier.fillMaxWidth(1f).padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                // SpaceBetween puts the call count at the start of the row and the score badge at
                // the end.
                val rowPolicy = composer.compute { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top) }
                val statsKey = composer.compoundKeyHash
                val statsLocal = composer.currentCompositionLocalMap
                val statsFactory = composer.materialize(statsModifier)
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ctorMarker) else composer.useNode()
                // The row node reuses the setter keys read for the outer column and opens a second
                // node nested inside it.
                val statsNode = composer.also { Updater<ComposeUiNode>(it).set(rowPolicy, setMaybeHash); Updater<ComposeUiNode>(it).set(statsLocal, setLocal) }
                if (statsNode.inserting || statsNode.rememberedValue() != statsKey) { statsNode.updateRememberedValue(statsKey); statsNode.apply(statsKey, setCompositeKey) }
                Updater<ComposeUiNode>(statsNode).set(statsFactory, setModifier2)
                val callsStr = composer.compute { stringResource(R.string.pipeline_card_calls_fmt, *arrayOf<Any>(lead.calls)) }
                composer.render { Text(text = callsStr, style = MaterialTheme.typography.bodySmall) }
                composer.render { ScoreBadge(lead.score) }
                // Two endNode calls close the nodes in reverse order: first the stats row, then
                // the outer column.
                composer.endNode()
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        5 -> {
            // Demo banner: title and body beside an action button
            val cardScope = p0c as ColumnScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(1387102379, changed, -1, "com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous>.<anonymous>.<anonymous> (PipelineScreen.kt:173)")
                // The banner is a row node holding a weighted column of texts and then a button.
                val outerRowModifier = Modifier.fillMaxWidth(1f).padding(12.dp)
                val rowPolicy = composer.compute { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                val rowKey = composer.compoundKeyHash
                val rowLocal = composer.currentCompositionLocalMap
                val rowFactory = composer.materialize(outerRowModifier)
                ComposeUiNode.Companion.javaClass
                val ctorMarker = ComposeUiNode.Constructor
                val setMaybeHash = ComposeUiNode.SetMeasurePolicy
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                val setModifier2 = ComposeUiNode.SetModifier
                val setLocal = ComposeUiNode.SetResolvedCompositionLocals
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = composer
                Updater<ComposeUiNode>(nodeRef).set(rowPolicy, setMaybeHash)
                Updater<ComposeUiNode>(nodeRef).set(rowLocal, setLocal)
                if (nodeRef.inserting || nodeRef.rememberedValue() != rowKey) { nodeRef.updateRememberedValue(rowKey); nodeRef.apply(rowKey, setCompositeKey) }
                Updater<ComposeUiNode>(nodeRef).set(rowFactory, setModifier2)
                // Weight 1 makes the text column take the width left after the button is measured,
                // so long text wraps rather than pushing the button off the row.
                val outerColModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                val colPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val colKey = composer.compoundKeyHash
                val colLocal = composer.currentCompositionLocalMap
                val colFactory = composer.materialize(outerColModifier)
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ctorMarker) else composer.useNode()
                val colNode = composer.also { Updater<ComposeUiNode>(it).set(colPolicy, setMaybeHash); Updater<ComposeUiNode>(it).set(colLocal, setLocal) }
                if (colNode.inserting || colNode.rememberedValue() != colKey) { colNode.updateRememberedValue(colKey); colNode.apply(colKey, setCompositeKey) }
                Updater<ComposeUiNode>(colNode).set(colFactory, setModifier2)
                // The title reads its string and style inline inside render. The body below
                // resolves them first through compute, and both render the same way.
                composer.render { Text(text = stringResource(R.string.demo_banner_title), style = MaterialTheme.typography.titleSmall) }
                val bodyStr = composer.compute { stringResource(R.string.demo_banner_body) }
                val bodyStyle = composer.compute { MaterialTheme.typography.bodySmall }
                composer.render { Text(text = bodyStr, color = MaterialTheme.colorScheme.onTertiaryContainer, style = bodyStyle) }
                // Closes only the inner text column. The row stays open for the button.
                composer.endNode()
                // The click handler is cached in its own replace group, so its remembered slot
                // stays at a fixed position in the row.
                composer.startReplaceGroup(-710982769)
                val tapInvalidation = captured as TagDeleteAction
                val interactionKey = composer.changedInstance(tapInvalidation)
                var cachedKey = composer.rememberedValue()
                // The action is rebuilt only when the captured TagDeleteAction is a different
                // instance or nothing is remembered yet. Otherwise the same lambda object is
                // passed again, which lets TextButton skip.
                if (interactionKey || cachedKey == Composer.Empty) {
                    cachedKey = LazyInitAction(tapInvalidation, 15)
                    composer.updateRememberedValue(cachedKey)
                }
                // The remembered value must be the function type built just above. Any other value
                // in this slot fails the cast.
                val onTap = cachedKey as () -> Unit
                composer.endReplaceGroup()
                // The button content comes from a shared singleton lambda, so each recomposition
                // passes the same instance.
                composer.render { TextButton(onClick = onTap, content = PipelineScreenSingletons.lambdaPrimaryAction.asComposable<@Composable RowScope.() -> Unit>()) }
                // Closes the outer row opened at the top of this branch.
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        6 -> {
            // Help section of the settings list
            val items = p0c as LazyItemScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(151978142, changed, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:184)")
                // The captured value must be a NavHostController, and it is passed to the section
                // content. rememberComposableLambda keeps one lambda instance across
                // recompositions under the given key.
                composer.render { SettingsSections.Section(stringResource(R.string.settings_section_help), rememberComposableLambda(-1425415051, true, MainScaffoldContent(captured as NavHostController, 4)) as @Composable () -> Unit) }
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        else -> {
            // Tag delete confirmation text, with the usage count when the tag is in use
            val cardScope = p0c as ColumnScope; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                if (isTraceInProgress()) traceEventStart(-459130400, changed, -1, "com.seldeTia.app.ui.screen.tags.TagsManagerScreen.<anonymous> (TagsManagerScreen.kt:161)")
                // A small spacer separates this text from whatever sits above it in the card.
                composer.render { Spacer(Modifier.height(SpacingTokens.small)) }
                val tag = captured as TagRow
                // Only a positive usage count selects the text with the count. Zero or a negative
                // count uses the no-uses text.
                val confirmText = if (tag.usageCount > 0) {
                    // Each branch has its own replace group with a distinct key, so switching
                    // between the two texts replaces the slot contents instead of mixing them.
                    composer.startReplaceGroup(-927231245)
                    val withCount = composer.compute { stringResource(R.string.tags_delete_confirm_with_uses, *arrayOf<Any>(tag.usageCount)) }
                    composer.endReplaceGroup()
                    withCount
                } else {
                    composer.startReplaceGroup(-927227330)
                    val base = composer.compute { stringResource(R.string.tags_delete_confirm_no_uses) }
                    composer.endReplaceGroup()
                    base
                }
                val confirmColor = ColorPalette.danger
                // This nested start/end pair wraps only the typography read. The outer pair is
                // closed separately afterward, so the two ends must not be merged.
                if (isTraceInProgress()) traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                // Reads the typography straight from the composition local, the same value
                // MaterialTheme.typography would give.
                val typography = composer.consume(LocalTypography) as Typography
                if (isTraceInProgress()) traceEventEnd()
                composer.render { Text(text = confirmText, color = confirmColor, style = typography.bodyMedium) }
                if (isTraceInProgress()) traceEventEnd()
            }
        }
        }
        // Every branch, including a skipped one, returns Unit.
        return Unit
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // The composable lambda is cast to a plain function that takes a Composer and an int, then
    // called with this composer and 1. The emitted content therefore joins the caller's current
    // group position.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a composable that returns a value from this class's own composer. */
private fun <T> Composer.compute(content: @Composable () -> T): T {
    // Works the same way as `render`, but returns the lambda's result, so values such as strings
    // and styles are resolved inside the same composition before they are used.
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(this, 1)
}
