package ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import e0.E_2

import insets.Insets

import keys.KeyHashUpdates

import modifiers.ColumnHelper

import nodes.NodeUpdates

import theme.Dimens

import topbar.StringResources

class StandardPageContent constructor(
    val backgroundColor: Color,
    val visible: Boolean,
    val hideTopBar: Boolean,
    val title: String,
    val subtitle: String,
    val message: String,
    val topBarStyle: E_2,
    val applyInsets: Boolean,
    val insets: Insets,
    val content: ComposableLambda
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changedState: Int) {
        // Skipping is only allowed when the padding is unchanged, which is signalled by 16 with
        // bit 0 clear, and the composer allows it.
        if ((changedState and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1944896771,
                    changedState,
                    -1,
                    "com.seldeTia.app.ui.screen.shared.StandardPage.<anonymous> (StandardPage.kt:95)"
                )
            }
            // Outer column: fills the page with the background color.
            val pageModifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)
            val pagePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val pageKeyHash = composer.compoundKeyHash
            val pageLocals = composer.currentCompositionLocalMap
            val pageMaterialized = composer.materializeModifier(pageModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Node creation requires an applier, and a missing one is reported before any node is
            // started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val pageUpdater = Updater<ComposeUiNode>(composer)
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            pageUpdater.set(pagePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            pageUpdater.set(pageLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert, or again when the remembered value differs, which
            // avoids resetting it on every pass.
            if (composer.inserting || composer.rememberedValue() != pageKeyHash) {
                KeyHashUpdates.update(pageKeyHash, composer, pageKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            pageUpdater.set(pageMaterialized, setModifier)
            val columnScope = ColumnScopeInstance
            // The animated block comes before the top bar, so it is laid out above it in the outer
            // column.
            androidx.compose.animation.a_2.d(
                visible,
                null,
                null,
                null,
                null,
                StandardPageSingletons.lambda2,
                composer,
                1572870
            )
            // The top bar sits in its own replace group, so switching hideTopBar swaps only this
            // group and the slots of later content keep their positions.
            composer.startReplaceGroup(-440456629)
            if (!hideTopBar) {
                StringResources.TopBar(
                    title,
                    subtitle,
                    message,
                    null,
                    topBarStyle,
                    null,
                    composer,
                    0,
                    40
                )
            }
            composer.endReplaceGroup()
            // Inner column holding the page content, optionally inset.
            val contentModifier = Modifier.fillMaxSize()
                .then(
                    if (applyInsets) ColumnHelper.applyInsets(Modifier.Companion, insets)
                    else Modifier.Companion
                )
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = Dimens.contentTopPadding, bottom = 0.dp)
            val contentPolicy = columnMeasurePolicy(
                Arrangement.spacedBy(Dimens.contentSpacing),
                Alignment.Start,
                composer,
                6
            )
            val contentKeyHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materializeModifier(contentModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val contentComposer = NodeUpdates.setPolicyAndLocals(
                composer,
                contentPolicy,
                setMeasurePolicy,
                contentLocals,
                setLocals
            )
            if (contentComposer.inserting || contentComposer.rememberedValue() != contentKeyHash) {
                KeyHashUpdates.update(contentKeyHash, contentComposer, contentKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(contentComposer).set(contentMaterialized, setModifier)
            // The content gets the flag 6, which marks its scope argument as static for the
            // callee's skip check.
            content.invoke(columnScope, composer, 6)
            // The first endNode closes the inner content column and the second closes the outer
            // page column; they must mirror the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
