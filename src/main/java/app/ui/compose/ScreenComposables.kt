package app.ui.compose

import app.settings.LazyInitAction
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.kotlin.builtins.AppHelpers
import calls.CallsViewModel
import charts.ActionRowRenderer
import com.callvault.app.R
import labels.ActionButton
import app.calllog.CompareOpItem
import app.calllog.WeeklyDigest
import app.navigation.MainScaffoldContent
import app.ui.pipeline.LeadInfo
import app.ui.pipeline.PipelineScreenSingletons
import app.ui.pipeline.TagDeleteAction
import settings.SettingsSections
import app.tags.TagRow
import theme.ColorPalette
import theme.SpacingTokens
import theme.ThemeColors

/**
 * One three-argument composable lambda shared by several screens; kind picks the body and captured
 * holds that body's single input, cast to the type that body expects. A kind outside 0..6 falls to
 * the tag delete confirmation branch.
 */
class ScreenComposables(val captured: Any?, val kind: Int) : L6.o_2 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val p0c = p0; val p1c = p1; val p2c = p2
        when (kind) {
        0 -> {
            // Hands the available max width to the wrapped content
            val scope = p0c as D.x_2; val composer = p1c as Composer; var changed = (p2c as Number).toInt()
            // Low bits 0b110 of changed say whether the first argument is known; when neither bit
            // is set the composer is asked, giving 4 for changed and 2 for unchanged.
            if ((changed and 6) == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            // Mask 0x13 equal to 18 means the first argument is unchanged and the caller allows
            // skipping, so the whole group can be skipped when the composer is skipping.
            if ((changed and 0x13) == 18 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1602783669, changed, -1, "com.seldeTia.app.ui.components.neo.BoxWithLocalSize.<anonymous> (NeoProgressBar.kt:113)")
                val density = composer.consume(x0.h0_2.f) as R0.b_2
                // Without a bounded max width the width is infinite, so the wrapped content must
                // cope with an unbounded size.
                val waitMax = if (R0.a_2.d(scope.b)) R0.a_2.h(scope.b).let { w -> scope.a.M(w) } else Float.POSITIVE_INFINITY
                val now = density.z0(waitMax)
                (captured as ComposableLambda).invoke(now, composer, 0)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        1 -> {
            // Gradient band that slides across the bar with the animated offset
            val bw = (p0c as Number).toFloat(); val composer = p1c as Composer; var changed = (p2c as Number).toInt()
            if ((changed and 6) == 0) changed = changed or if (composer.changed(bw)) 4 else 2
            if ((changed and 0x13) == 18 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(523215804, changed, -1, "com.seldeTia.app.ui.components.neo.IndeterminateStripe.<anonymous>.<anonymous> (NeoProgressBar.kt:87)")
                // The band covers 30 percent of the bar, so on a 200 px bar it is 60 px wide.
                val stripeWidth = 0.3f * bw
                val cycle = ((captured as w.G_2).p.getValue() as Number).toFloat()
                // The offset scales the animated cycle value by the bar width; a cycle of 0.5 on a
                // 200 px bar starts the band at 100 px.
                val stripeOffset = cycle * bw
                // Transparent accent at both ends and solid accent in the middle make the band
                // fade in and out rather than show hard edges.
                val stripeColors = listOf(e0.v_2(e0.v_2.b(0f, ThemeColors.accent)), e0.v_2(ThemeColors.accent), e0.v_2(e0.v_2.b(0f, ThemeColors.accent)))
                val stripeBrush = e0.E_2(stripeColors, b0.i_2.i(stripeOffset, 0f), b0.i_2.i(stripeOffset + stripeWidth, 0f), 0)
                val stripeModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b, 1f), stripeBrush)
                D.r_2.a(stripeModifier, composer, 0)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        2 -> {
            // Label of the selected compare operator
            val columnScope = p0c as D.t0; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            // These bodies only test mask 0x11, since they never compare the scope argument; 16
            // means unchanged and skippable.
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1536871172, changed, -1, "com.seldeTia.app.ui.screen.autotagrules.components.CompareOpDropdown.<anonymous>.<anonymous> (ConditionRow.kt:209)")
                T.M4_2.b(ActionButton.label(captured as CompareOpItem), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        3 -> {
            // Weekly digest card: totals, breakdown, unique contacts and hot leads
            val cardScope = p0c as D.B_2; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-479934306, changed, -1, "com.seldeTia.app.ui.screen.digest.WeeklyDigestScreen.<anonymous>.<anonymous>.<anonymous> (WeeklyDigestScreen.kt:100)")
                val columnModifier = androidx.compose.foundation.layout.a_2.h(X.n_2.a, 16f)
                val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                val compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap = composer.getCurrentCompositionLocalMap()
                val factory = X.a_2.d(composer, columnModifier)
                w0.k_2.Y0.javaClass
                val ctorMarker = w0.j_2.b
                // Creating a layout node needs an applier; without one the call fails instead of
                // emitting a node.
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                // On first composition the node is created, on recomposition the existing node is
                // reused.
                if (composer.getInserting()) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = Updater.constructor_impl(composer)
                Updater.set_impl_2(nodeRef, columnPolicy, w0.j_2.f)
                Updater.set_impl_2(nodeRef, localMap, w0.j_2.e)
                val setHash = w0.j_2.g
                // The composite key hash is reapplied only on insert or when it differs from the
                // remembered one, avoiding work on every recomposition.
                if (nodeRef.getInserting() || nodeRef.rememberedValue() != compositeKey) {
                    nodeRef.updateRememberedValue(compositeKey)
                    nodeRef.apply(compositeKey, setHash)
                }
                // The modifier is set after policy, locals and key, matching the order the other
                // node setups here use.
                Updater.set_impl_2(nodeRef, factory, w0.j_2.d)
                val digest = captured as WeeklyDigest
                // Each count is passed as a format argument, so the string resource decides
                // wording and placement of the number.
                val totalCallsStr = la.g_2.t0(R.string.digest_total_calls_fmt, arrayOf<Any?>(digest.totalCalls), composer)
                T.M4_2.b(totalCallsStr, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).e, composer, 0, 0, 65534)
                val breakdownStr = la.g_2.t0(R.string.digest_breakdown_fmt, arrayOf<Any?>(digest.incoming, digest.outgoing, digest.missed), composer)
                T.M4_2.b(breakdownStr, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).k, composer, 0, 0, 65534)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(X.n_2.a, 8f), composer, 6)
                // The breakdown bar sits between two 8 dp spacers so it is set apart from the text
                // above and below.
                ActionRowRenderer.BreakdownBar(digest.incoming, digest.outgoing, digest.missed, composer, 0)
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(X.n_2.a, 8f), composer, 6)
                val uniqueStr = la.g_2.t0(R.string.digest_unique_contacts_fmt, arrayOf<Any?>(digest.uniqueContacts), composer)
                T.M4_2.b(uniqueStr, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                val hotStr = la.g_2.t0(R.string.digest_hot_leads_fmt, arrayOf<Any?>(digest.hotLeads), composer)
                // Hot leads text takes a theme colour, unlike the other digest lines that keep the
                // default colour.
                T.M4_2.b(hotStr, null, T.l2_2.o(composer).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                // Closes the column node opened above; node starts and ends must stay balanced or
                // composition breaks.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        4 -> {
            // Lead card: title, optional secondary line, call count and score
            val cardScope = p0c as D.B_2; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1996960266, changed, -1, "com.seldeTia.app.ui.screen.pipeline.LeadCard.<anonymous> (PipelineScreen.kt:553)")
                val outerModifier = androidx.compose.foundation.layout.a_2.h(X.n_2.a, 12f)
                val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                val compositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap = composer.getCurrentCompositionLocalMap()
                val factory = X.a_2.d(composer, outerModifier)
                w0.k_2.Y0.javaClass
                val setMaybeHash = w0.j_2.f
                val setCompositeKey = w0.j_2.g
                val setModifier2 = w0.j_2.d
                val ctorMarker = w0.j_2.b
                val setLocal = w0.j_2.e
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                if (composer.getInserting()) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = Updater.constructor_impl(composer)
                Updater.set_impl_2(nodeRef, columnPolicy, setMaybeHash)
                Updater.set_impl_2(nodeRef, localMap, setLocal)
                if (nodeRef.getInserting() || nodeRef.rememberedValue() != compositeKey) { nodeRef.updateRememberedValue(compositeKey); nodeRef.apply(compositeKey, setCompositeKey) }
                Updater.set_impl_2(nodeRef, factory, setModifier2)
                val lead = captured as LeadInfo
                // When a subtitle exists it becomes the title and the name moves to the smaller
                // second line; without one the name is the title and no second line shows.
                T.M4_2.b(lead.subtitle ?: lead.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).j, composer, 0, 0, 65534)
                // The optional line sits in its own replace group so toggling the subtitle does
                // not disturb the slots of what follows.
                composer.startReplaceGroup(-1761599458)
                if (lead.subtitle != null) {
                    T.M4_2.b(lead.name, null, T.l2_2.o(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).l, composer, 0, 0, 65530)
                }
                composer.endReplaceGroup()
                // The stats row fills the width with only a 4 dp top padding separating it from
                // the text above.
                val statsModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1f), 0f, 4f, 0f, 0f, 13)
                val rowPolicy = D.q0_2.b(D.m_2.g, X.b_2.D, composer, 6)
                val statsKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val statsLocal = composer.getCurrentCompositionLocalMap()
                val statsFactory = X.a_2.d(composer, statsModifier)
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                if (composer.getInserting()) composer.createNode(ctorMarker) else composer.useNode()
                val statsNode = T.j0_2.e(composer, rowPolicy, setMaybeHash, statsLocal, setLocal)
                if (statsNode.getInserting() || statsNode.rememberedValue() != statsKey) { statsNode.updateRememberedValue(statsKey); statsNode.apply(statsKey, setCompositeKey) }
                Updater.set_impl_2(statsNode, statsFactory, setModifier2)
                val callsStr = la.g_2.t0(R.string.pipeline_card_calls_fmt, arrayOf<Any?>(lead.calls), composer)
                T.M4_2.b(callsStr, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).l, composer, 0, 0, 65534)
                AppHelpers.ScoreBadge(lead.score, composer, 0)
                // Two endNode calls close the stats row first, then the outer column.
                composer.endNode()
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        5 -> {
            // Demo banner: title and body beside an action button
            val cardScope = p0c as D.B_2; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1387102379, changed, -1, "com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous>.<anonymous>.<anonymous> (PipelineScreen.kt:173)")
                val outerRowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1f), 12f)
                val rowPolicy = D.q0_2.b(D.m_2.a, X.b_2.G, composer, 48)
                val rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val rowLocal = composer.getCurrentCompositionLocalMap()
                val rowFactory = X.a_2.d(composer, outerRowModifier)
                w0.k_2.Y0.javaClass
                val ctorMarker = w0.j_2.b
                val setMaybeHash = w0.j_2.f
                val setCompositeKey = w0.j_2.g
                val setModifier2 = w0.j_2.d
                val setLocal = w0.j_2.e
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                if (composer.getInserting()) composer.createNode(ctorMarker) else composer.useNode()
                val nodeRef = Updater.constructor_impl(composer)
                Updater.set_impl_2(nodeRef, rowPolicy, setMaybeHash)
                Updater.set_impl_2(nodeRef, rowLocal, setLocal)
                if (nodeRef.getInserting() || nodeRef.rememberedValue() != rowKey) { nodeRef.updateRememberedValue(rowKey); nodeRef.apply(rowKey, setCompositeKey) }
                Updater.set_impl_2(nodeRef, rowFactory, setModifier2)
                // Weight 1 lets the text column take all width left after the action button.
                val outerColModifier = D.t0.a(1f)
                val colPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                val colKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val colLocal = composer.getCurrentCompositionLocalMap()
                val colFactory = X.a_2.d(composer, outerColModifier)
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                if (composer.getInserting()) composer.createNode(ctorMarker) else composer.useNode()
                val colNode = T.j0_2.d(composer, colPolicy, setMaybeHash, colLocal, setLocal)
                if (colNode.getInserting() || colNode.rememberedValue() != colKey) { colNode.updateRememberedValue(colKey); colNode.apply(colKey, setCompositeKey) }
                Updater.set_impl_2(colNode, colFactory, setModifier2)
                T.M4_2.b(la.g_2.u0(composer, R.string.demo_banner_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, T.l2_2.q(composer).i, composer, 0, 0, 65534)
                val bodyStr = la.g_2.u0(composer, R.string.demo_banner_body)
                val bodyStyle = T.l2_2.q(composer).l
                T.M4_2.b(bodyStr, null, T.l2_2.o(composer).m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                // Ends the text column before the button so the button becomes a sibling inside
                // the row, not part of the column.
                composer.endNode()
                composer.startReplaceGroup(-710982769)
                val tapInvalidation = captured as TagDeleteAction
                // The tap handler is rebuilt only when the captured action instance changes or on
                // first composition; otherwise the remembered one is reused, so the button does
                // not see a new lambda each time.
                val interactionKey = composer.changedInstance(tapInvalidation)
                var cachedKey = composer.rememberedValue()
                if (interactionKey || cachedKey == Composer.Companion_2.getEmpty()) {
                    cachedKey = LazyInitAction(tapInvalidation, 15)
                    composer.updateRememberedValue(cachedKey)
                }
                val onTap = cachedKey as L6.a_2
                composer.endReplaceGroup()
                T.l2_2.j(onTap, null, false, null, null, null, null, null, null, PipelineScreenSingletons.bannerButtonContent, composer, 805306368, 510)
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        6 -> {
            // Help section of the settings list
            val items = p0c as androidx.compose.foundation.lazy.a_2; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(151978142, changed, -1, "com.seldeTia.app.ui.screen.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:184)")
                // The section body is a remembered composable lambda keyed by its fixed id, so the
                // help items are not recreated on every recomposition.
                SettingsSections.Section(la.g_2.u0(composer, R.string.settings_section_help), ComposableLambdaKt.rememberComposableLambda(-1425415051, true, MainScaffoldContent(captured as CallsViewModel, 4), composer, 54), composer, 48)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        else -> {
            // Tag delete confirmation text, with the usage count when the tag is in use
            val cardScope = p0c as D.B_2; val composer = p1c as Composer; val changed = (p2c as Number).toInt()
            if ((changed and 0x11) == 16 && composer.getSkipping()) composer.skipToGroupEnd()
            else {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-459130400, changed, -1, "com.seldeTia.app.ui.screen.tags.TagsManagerScreen.<anonymous> (TagsManagerScreen.kt:161)")
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(X.n_2.a, SpacingTokens.small), composer, 6)
                val tag = captured as TagRow
                // A tag with any usage shows the count in the confirmation; zero usage uses the
                // plain text. A negative count also takes the plain text.
                val confirmText = if (tag.usageCount > 0) {
                    // Each branch has its own replace group key so switching between them replaces
                    // the slots instead of mismatching them.
                    composer.startReplaceGroup(-927231245)
                    val withCount = la.g_2.t0(R.string.tags_delete_confirm_with_uses, arrayOf<Any?>(tag.usageCount), composer)
                    composer.endReplaceGroup()
                    withCount
                } else {
                    composer.startReplaceGroup(-927227330)
                    val base = la.g_2.u0(composer, R.string.tags_delete_confirm_no_uses)
                    composer.endReplaceGroup()
                    base
                }
                val confirmColor = ColorPalette.danger
                // Typography is read straight from the composition local with its own trace
                // section, wrapped so tracing stays balanced.
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                val typography = composer.consume(T.p5.a) as T.o5_2
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                // The confirmation text always uses the danger colour, whatever the usage count.
                T.M4_2.b(confirmText, null, confirmColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.k, composer, 384, 0, 65530)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
        }
        return Unit
    }
}
