package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dialogs.MainDialog

class MainScaffoldLambda(
    val containerColor: Long,
    val navController: H1.H_2,
    val showDialog: MutableState<Boolean>,
    val saveableStateHolder: SaveableStateHolder,
    val route: String,
    val innerNavController: H1.H_2,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as D.l0_2
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the low bits are 0, the caller did not say whether innerPadding changed, so it is
        // compared here. The result sets 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // Masking with 0x13 and getting 18 means the padding is unchanged and no forced recompose
        // is flagged. In that case the whole body is skipped if the composer allows it.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1301751313, changed, -1,
                    "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous> (MainScaffold.kt:290)",
                )
            }
            // Padding is applied before the background, so the container color fills only the area
            // inside the scaffold padding.
            val paddedModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c, innerPadding)
            val shape = e0.L_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(paddedModifier, containerColor, shape)

            // Inlined Box layout node that hosts the navigation content
            val measurePolicy = D.r_2.e(X.b_2.a, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = X.a_2.d(composer, backgroundModifier)
            val nodeConstructor = w0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<w0.k_2>(composer)
            updater.set(measurePolicy, w0.j_2.f)
            updater.set(currentCompositionLocalMap, w0.j_2.e)
            val setCompositeKeyHash = w0.j_2.g
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                r6.b_2.l(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, w0.j_2.d)

            // The outer navController is exposed through LocalPrimary to every composable inside
            // ScreenComposable.
            val localPrimary = LocalPrimary
            val navController = this.navController
            val provided = localPrimary.provides(navController)
            val route = this.route
            val holder = saveableStateHolder
            val innerNavController = this.innerNavController
            val showDialog = this.showDialog
            CompositionLocalProvider(
                provided,
                rememberComposableLambda(
                    1399222837, true,
                    ScreenComposable(navController, holder, route, innerNavController, showDialog), composer, 54,
                ),
                composer,
                ProvidedValue.`$stable` or 0x30,
            )
            composer.startReplaceGroup(1840375091)
            // The dialog is shown only while showDialog is true. Reading it here recomposes this
            // scope whenever it flips.
            if (showDialog.value) {
                composer.startReplaceGroup(1840377184)
                val dialogChanged = composer.changed(showDialog)
                var onDismiss = composer.rememberedValue()
                if (dialogChanged || onDismiss === Composer.Empty) {
                    // Dismissing only sets the flag to false. The lambda is rebuilt only if a
                    // different showDialog state is passed in.
                    onDismiss = { showDialog.value = false }
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceGroup()
                MainDialog(onDismiss as () -> Unit, null, null, composer, 0)
            }
            if (r6.b_2.p(composer)) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
