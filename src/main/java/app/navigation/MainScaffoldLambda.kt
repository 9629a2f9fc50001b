/*
 * Draws the main scaffold's body from its inner padding, a composer and change flags. It emits a
 * full-size Box node that is padded by that inset and filled with containerColor, provides
 * navController through LocalPrimary to the ScreenComposable content inside the Box, and adds
 * MainDialog while showDialog is true. The node opened by startReusableNode and each
 * startReplaceGroup must close in reverse order. The dismiss callback writes back to the same
 * showDialog state that gates the dialog.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import app.navigation.CompositionLocals.localPrimary as LocalPrimary
import app.navigation.LoadCallsCoroutine as ScreenComposable
import dialogs.MainDialog

/**
 * Acts as a composable taking PaddingValues: invoke expects the padding, the current Composer and
 * an Int of change flags, in that order, and its casts throw on anything else. route,
 * saveableStateHolder and innerNavController are only passed on to ScreenComposable.
 */
class MainScaffoldLambda(
    val containerColor: Long,
    val navController: NavHostController,
    val showDialog: MutableState<Boolean>,
    val saveableStateHolder: SaveableStateHolder,
    val route: String,
    val innerNavController: NavHostController,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // With no bits set for the padding slot its state is unknown, so the padding is compared
        // with the value stored last time: 4 marks it changed, 2 unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // Skips only when the masked flags equal 18 and the composer permits skipping. For
        // example, incoming flags 16 with equal padding become 18, and 18 and 0x13 is 18, so the
        // body is skipped; incoming 0 becomes 2 and always recomposes.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1301751313, changed, -1,
                    "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous> (MainScaffold.kt:290)",
                )
            }
            val paddedModifier = Modifier.fillMaxSize().padding(innerPadding)
            val shape = RectangleShape
            // toULong reinterprets the Long's bits unchanged, so containerColor must already hold
            // Color's packed 64-bit value.
            val backgroundModifier = paddedModifier.background(Color(containerColor.toULong()), shape)

            // Inlined Box layout node that hosts the navigation content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(backgroundModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // invalidApplier throws, so composition stops here rather than creating a layout node
            // with nothing to attach it to.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new ComposeUiNode is created; on recomposition the existing
            // node at this position is reused, and only the setters below touch it.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // Each updater.set writes its property only when inserting or when the value differs
            // from the one remembered for this node.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeUiNode.SetModifier)

            val localPrimary = LocalPrimary
            val navController = this.navController
            val provided = localPrimary.provides(navController)
            val route = this.route
            val holder = saveableStateHolder
            val innerNavController = this.innerNavController
            val showDialog = this.showDialog
            // The content runs on this composer inside the open Box node, so the screen's layout
            // nodes become the Box's children, and LocalPrimary resolves to navController within
            // them.
            composer.render {
                CompositionLocalProvider(
                    provided,
                    rememberComposableLambda(
                        1399222837, true,
                        ScreenComposable(navController, holder, route, innerNavController, showDialog),
                    ) as @Composable () -> Unit,
                )
            }
            composer.startReplaceGroup(1840375091)
            if (showDialog.value) {
                composer.startReplaceGroup(1840377184)
                // onDismiss is rebuilt only when a different showDialog state object is passed;
                // toggling its value does not count as a change.
                val dialogChanged = composer.changed(showDialog)
                var onDismiss = composer.rememberedValue()
                if (dialogChanged || onDismiss === Composer.Empty) {
                    onDismiss = { showDialog.value = false }
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                composer.render { MainDialog(onDismiss as () -> Unit, null, null) }
            }
            composer.endReplaceGroup()
            // Closes the Box node opened by startReusableNode.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // At runtime a composable lambda with no parameters takes a Composer and an Int, so this cast
    // runs content directly on the receiver composer with flags 1, and its groups land at the
    // caller's current slot position.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
