/*
 * Chooses what the calls screen shows from the CallsUiState read through filterState: a no-calls
 * view, a no-matches view when a non-default filter hides every call, or the list. In the list
 * branch it remembers one BackupScreenCallback that captures the view model, row action,
 * selection, selected ids, refresh callback and filter state. That callback is rebuilt only when a
 * tracked input changes, and is passed with listState to T8.l.d.
 */
package app.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt

import app.ui.compose.ComposeLambda2
import app.backup.BackupScreenCallback
import app.emptystate.EmptyStateView
import app.widgets.ComparisonUtils
import com.seldeTia.app.domain.model.FilterState

/**
 * Pull-to-refresh content for the calls list: picks the empty / no-filter-results / list branch
 * based on the (filtered vs. unfiltered) content.
 */
class CallsRefreshContent(
    val emptyContent: () -> Unit,
    val listState: E.E_2,
    val selectionState: State<*>,
    val onRefresh: () -> Unit,
    val filterState: State<*>,
    val onItemAction: (CallRow) -> Unit,
    val viewModel: CallsViewModel,
    val selectedIds: MutableState<*>,
) : (D.v_2, Composer, Int) -> Unit {
    override fun invoke(scope: D.v_2, `$composer`: Composer, `$changed`: Int) {
        // Skips the body when the caller's change flags report no change and the composer is in
        // skipping mode; otherwise the branch choice below is made again.
        if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is being recorded, so the start here and
            // the end at the bottom stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1613517228, `$changed`, -1, "com.seldeTia.app.ui.screen.calls.CallsScreen.<anonymous>.<anonymous>.<anonymous> (CallsScreen.kt:182)")
            }
            // filterState.value must be a CallsUiState or this cast throws. The no-calls view
            // needs both lists empty and the filter equal to FilterState(false, 65535). If the
            // filter matches but groupedByNumber still has entries, neither empty view applies and
            // the list branch runs.
            if ((filterState.value as CallsUiState).flatCalls.isEmpty() && (filterState.value as CallsUiState).groupedByNumber.isEmpty() && (filterState.value as CallsUiState).filter == FilterState(false, 65535)) {
                // Each branch opens a replace group with its own key, so switching branches drops
                // the remembered values of the branch left behind.
                `$composer`.startReplaceGroup(-1627615410)
                EmptyStateView.NoCalls(emptyContent, `$composer`, 0)
                `$composer`.endReplaceGroup()
            } else {
                // Reached only when the first test failed. This shows the no-matches view when the
                // flat list is empty under a filter that differs from FilterState(false, 65535).
                if ((filterState.value as CallsUiState).flatCalls.isEmpty() && (filterState.value as CallsUiState).filter != FilterState(false, 65535)) {
                    `$composer`.startReplaceGroup(-1627442554)
                    // The last content slot takes a remembered lambda built from ComposeLambda2
                    // with the view model and 5.
                    EmptyStateView.EmptyState(
                        ComparisonUtils.filterIcon(),
                        "No calls match these filters",
                        "Try clearing one or more filters to see more results.",
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-1022178498, true, ComposeLambda2(viewModel, 5), `$composer`, 54),
                        `$composer`,
                        25008,
                        8,
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(-1626695237)
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c, 0.0f, 4f, 0.0f, 0.0f, 13,
                    )
                    // The list content captures all of these, so it is rebuilt when any of them changes.
                    `$composer`.startReplaceGroup(-1160847228)
                    // Bitwise or is used so every changed call runs and records its argument;
                    // short-circuiting would leave later slots unrecorded.
                    val onRefreshChanged = `$composer`.changed(selectionState) or
                        `$composer`.changed(onRefresh) or
                        `$composer`.changed(filterState) or
                        `$composer`.changed(onItemAction) or
                        `$composer`.changedInstance(viewModel)
                    var rememberedValue = `$composer`.rememberedValue()
                    // Getting Empty means nothing is stored yet on this composition, so the
                    // callback is built on first use as well as after a change.
                    if (onRefreshChanged || rememberedValue === Composer.Companion_2.getEmpty()) {
                        rememberedValue = BackupScreenCallback(
                            viewModel,
                            onItemAction,
                            selectionState,
                            selectedIds,
                            onRefresh,
                            filterState,
                        )
                        `$composer`.updateRememberedValue(rememberedValue)
                    }
                    val onClick2 = rememberedValue as Function1<*, *>
                    `$composer`.endReplaceGroup()
                    // The modifier from a_2.l, listState and the remembered callback go to T8.l.d.
                    T8.l.d(modifier, listState, null, false, null, null, null, false, onClick2, `$composer`, 6, 252)
                    `$composer`.endReplaceGroup()
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
