package ui.shared

import actions.CaptureLoopImpl6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.ui.components.neo.NeoWidgets as CallIconCache

import sections.DeliveryLogState

import widgets.InputField

/**
 * One class serves several composable singletons, picked by id, so each slot is allocated once and
 * then shared instead of created per call.
 */
class StandardPageLambdas(
    val id: Int
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: Composer,
        changedState: Int
    ) {
        when (id) {
            0 -> {
                // Bit 0 is set when any parameter may have changed, and 16 marks the scope
                // parameter as static; only with both unchanged and the composer skipping can the
                // whole group be skipped.
                if ((changedState and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This slot renders nothing.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            601690918,
                            changedState,
                            -1,
                            "com.seldeTia.app.ui.screen.shared.ComposableSingletons\$StandardPageKt.lambda-1.<anonymous> (StandardPage.kt:64)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Unlike the other slots, this one checks no skip flags and always recomposes its
            // field.
            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2059067765,
                        changedState,
                        -1,
                        "com.seldeTia.app.ui.screen.shared.ComposableSingletons\$StandardPageKt.lambda-2.<anonymous> (StandardPage.kt:101)"
                    )
                }
                InputField.show(null, 0L, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> {
                if ((changedState and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1969184431,
                            changedState,
                            -1,
                            "com.seldeTia.app.ui.screen.shared.ComposableSingletons\$StandardPageKt.lambda-3.<anonymous> (StandardPage.kt:134)"
                        )
                    }
                    val icon = InputField.refreshIcon()
                    // The click handler is created once and remembered.
                    composer.startReplaceGroup(1145723041)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so the handler is
                    // built on the first composition only and the same instance is reused after
                    // that, keeping the button's argument stable.
                    if (remembered == Composer.Empty) {
                        remembered = CaptureLoopImpl6(5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onRefresh = remembered as Function0<*>
                    composer.endReplaceGroup()
                    CallIconCache.iconButton(
                        icon,
                        onRefresh,
                        "Refresh",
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
            3 -> {
                if ((changedState and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            130658542,
                            changedState,
                            -1,
                            "com.seldeTia.app.ui.screen.shared.ComposableSingletons\$StandardPageKt.lambda-6.<anonymous> (StandardPage.kt:141)"
                        )
                    }
                    // Both rows share the same shape and differ only in the lambda they render;
                    // their order fixes their order on screen.
                    DeliveryLogState.show(null, null, null, StandardPageSingletons.lambda4, composer, 3072, 7)
                    DeliveryLogState.show(null, null, null, StandardPageSingletons.lambda5, composer, 3072, 7)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changedState and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            257649853,
                            changedState,
                            -1,
                            "com.seldeTia.app.ui.screen.shared.ComposableSingletons\$StandardPageKt.lambda-9.<anonymous> (StandardPage.kt:160)"
                        )
                    }
                    DeliveryLogState.show(null, null, null, StandardPageSingletons.lambda8, composer, 3072, 7)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * The ids must match the branches in invoke; any id above 3 falls through to the last branch.
     */
    companion object {
        val LAMBDA_1 = StandardPageLambdas(0)
        val LAMBDA_2 = StandardPageLambdas(1)
        val LAMBDA_3 = StandardPageLambdas(2)
        val LAMBDA_6 = StandardPageLambdas(3)
        val LAMBDA_9 = StandardPageLambdas(4)
    }
}
