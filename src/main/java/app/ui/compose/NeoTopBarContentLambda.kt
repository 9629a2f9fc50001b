/*
 * Supplies two composable bodies with a RowScope receiver for the neo top bar, selected by index
 * through two companion singletons. Index 0 emits nothing beyond its trace events. Any other index
 * draws a search icon button whose click action is remembered in the composer's slots and passed
 * to NeoWidgets.iconButton together with this composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.click.EmptyClickAction as ActionLambda
import androidx.compose.foundation.layout.RowScope as RowContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import app.ui.components.neo.NeoWidgets

class NeoTopBarContentLambda(val index: Int) : (RowContentScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowContentScope, composer: Composer, changed: Int) {
        if (index == 0) {
            // Skips only when bit 0 of changed is clear, bit 4 is set and the composer is
            // skipping. For example, changed = 16 can skip, while 17 or 0 always run.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        166073940, changed, -1,
                        "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoTopBarKt.lambda-1.<anonymous> (NeoTopBar.kt:55)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return
        }
        // Every index other than 0 reaches this point, not only 1.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1063649444, changed, -1,
                    "com.seldeTia.app.ui.components.neo.ComposableSingletons\$NeoTopBarKt.lambda-3.<anonymous> (NeoTopBar.kt:138)"
                )
            }
            val icon = Icons.Filled.Search
            // The click action, an EmptyClickAction with argument 5, is created only while this
            // group's slot is Composer.Empty. After that it is reused, so the button receives the
            // same instance on recomposition.
            composer.startReplaceGroup(-509458816)
            var rememberedAction = composer.rememberedValue()
            if (rememberedAction === Composer.Empty) {
                rememberedAction = ActionLambda(5)
                composer.updateRememberedValue(rememberedAction)
            }
            val onClick = rememberedAction as () -> Unit
            composer.endReplaceGroup()
            // The icon, the remembered action and the label Search go in with this composer; the
            // trailing integers are passed through as they stand.
            NeoWidgets.iconButton(
                icon,
                onClick,
                "Search",
                null,
                0.0f,
                false,
                composer,
                432,
                56
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        @JvmField
        val emptyTopBarContent: NeoTopBarContentLambda = NeoTopBarContentLambda(0)
        @JvmField
        val topBarSearchContent: NeoTopBarContentLambda = NeoTopBarContentLambda(1)
    }
}
