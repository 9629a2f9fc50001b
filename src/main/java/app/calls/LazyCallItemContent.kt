package app.calls

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Updater

import D.q0_2
import T.M4_2
import T.j0_2
import T.l2_2
import app.blast.BlastComposables
import app.blast.BlastRecipient
import app.blast.SendBlastAction
import app.calllog.MessageTemplate
import app.util.BoundAction
import app.widgets.ComparisonUtils
import com.callvault.app.R

/**
 * Item content for lazy lists. [kind] 0 renders grouped-by-number call rows, 1 flat call rows
 * and any other value bulk-blast recipient rows.
 */
class LazyCallItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Chooses the branch in invoke; the secondary constructor accepts any value, and everything
     * other than 0 or 1 falls through to the recipient rows.
     */
    val kind: Int
    val items: List<*>
    /**
     * Holds a different type per kind: a State of CallsUiState for 0, a plain CallsUiState for 1
     * and a Context for recipient rows, so each branch casts it itself.
     */
    val uiState: Any?
    val controller: Any?
    val onAction: Any?

    constructor(items: List<*>, uiState: CallsUiState, controller: CallsViewModel, onAction: (CallRow) -> Unit) {
        // This constructor always builds flat call rows.
        kind = 1
        this.items = items
        this.uiState = uiState
        this.controller = controller
        this.onAction = onAction
    }

    /**
     * Argument order differs from the other constructor, with onAction before controller and
     * uiState.
     */
    constructor(items: List<*>, onAction: Any?, controller: Any?, uiState: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.onAction = onAction
        this.controller = controller
        this.uiState = uiState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(`$this$items`: LazyItemScope, i: Int, `$composer`: Composer, `$dirty`: Int) {
        var `$dirty1` = `$dirty`
        // Bits 1-2 of the dirty mask hold the scope's change state; when the caller left them
        // unknown (0), they are filled from changed(): 4 means changed, 2 means unchanged.
        if ((`$dirty` and 6) == 0) {
            `$dirty1` = `$dirty` or (if (`$composer`.changed(`$this$items`)) 4 else 2)
        }
        // Bits 4-5 do the same for the index: 32 if the index changed, 16 if it is the same.
        if ((`$dirty` and 0x30) == 0) {
            `$dirty1` = `$dirty1` or (if (`$composer`.changed(i)) 32 else 16)
        }
        // 0x93 masks both param fields plus the force bit; 146 (0x92) means both are known
        // unchanged and no recompose is forced, so the whole item can be skipped.
        if ((`$dirty1` and 0x93) == 146 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, `$dirty1`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            when (kind) {
                0 -> {
                    // Grouped rows expect every item to be a LoadContactsCoroutine; any other
                    // element type throws on the cast.
                    val grouped = items[i] as LoadContactsCoroutine
                    `$composer`.startReplaceGroup(1488820808)
                    val call = grouped.call
                    val count = grouped.count
                    val label = grouped.name
                    // Falls back to the number when there is no name, giving labels such as "Alice
                    // · 3" or "555 · 3" with the group's call count.
                    val apptLabel = if (label == null) {
                        "" + grouped.number + " · " + count
                    } else {
                        "" + label + " · " + count
                    }
                    // Grouped rows carry no tags, so the overflow count is 0.
                    val row = CallRow(call, apptLabel, grouped.isUnsaved, emptyList(), 0)
                    `$composer`.startReplaceGroup(1572065640)
                    val c = onAction as Function1<*, *>
                    // The click lambda is rebuilt only when the callback or the grouped item
                    // changes, keeping the same instance across recompositions otherwise.
                    val onClick = `$composer`.changed(c) or `$composer`.changedInstance(grouped)
                    var click = `$composer`.rememberedValue()
                    // The empty sentinel marks the first composition, when nothing has been
                    // remembered yet.
                    if (onClick || click === Composer.Companion_2.getEmpty()) {
                        click = BoundAction(8, c, grouped)
                        `$composer`.updateRememberedValue(click)
                    }
                    val click1 = click as () -> Unit
                    `$composer`.endReplaceGroup()
                    `$composer`.startReplaceGroup(1572068677)
                    val viewModel = controller as CallsViewModel
                    val onLongClick = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(grouped)
                    var longClick = `$composer`.rememberedValue()
                    if (onLongClick || longClick === Composer.Companion_2.getEmpty()) {
                        // The trailing 0 and 1 pick which grouped action runs, so the long-click
                        // and secondary-click lambdas share one class.
                        longClick = GroupedRowAction(viewModel, grouped, 0)
                        `$composer`.updateRememberedValue(longClick)
                    }
                    val longClick1 = longClick as () -> Unit
                    `$composer`.endReplaceGroup()
                    `$composer`.startReplaceGroup(1572076671)
                    val onSecondaryClick = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(grouped)
                    var secondaryClick = `$composer`.rememberedValue()
                    if (onSecondaryClick || secondaryClick === Composer.Companion_2.getEmpty()) {
                        secondaryClick = GroupedRowAction(viewModel, grouped, 1)
                        `$composer`.updateRememberedValue(secondaryClick)
                    }
                    val secondaryClick1 = secondaryClick as () -> Unit
                    `$composer`.endReplaceGroup()
                    val number = grouped.call.systemId
                    // Selection is keyed by the call's systemId, the same id that
                    // CallRowClickHandler selects and toggles.
                    ComparisonUtils.CallRowItem(row, click1, longClick1, secondaryClick1, null, ((uiState as State<*>).value as CallsUiState).selectedIds.contains(number), `$composer`, 0, 16)
                    `$composer`.endReplaceGroup()
                }
                1 -> {
                    val row = items[i] as CallRow
                    `$composer`.startReplaceGroup(-313363737)
                    `$composer`.startReplaceGroup(-287201448)
                    val state = uiState as CallsUiState
                    val viewModel2 = controller as CallsViewModel
                    val c2 = onAction as Function1<*, *>
                    // Flat-row clicks capture the state, view model, row and callback, so a change
                    // to any of them replaces the remembered lambda.
                    val onClick = `$composer`.changedInstance(state) or `$composer`.changedInstance(viewModel2) or
                        `$composer`.changedInstance(row) or `$composer`.changed(c2)
                    var click2 = `$composer`.rememberedValue()
                    if (onClick || click2 === Composer.Companion_2.getEmpty()) {
                        click2 = FlowCollector(state, viewModel2, row, c2)
                        `$composer`.updateRememberedValue(click2)
                    }
                    val click3 = click2 as () -> Unit
                    `$composer`.endReplaceGroup()
                    `$composer`.startReplaceGroup(-287195149)
                    val onLongClick2 = `$composer`.changedInstance(viewModel2) or `$composer`.changedInstance(row)
                    var longClick2 = `$composer`.rememberedValue()
                    if (onLongClick2 || longClick2 === Composer.Companion_2.getEmpty()) {
                        // 0 and 1 choose the row action, as in the grouped branch.
                        longClick2 = TagFlowMapper(viewModel2, row, 0)
                        `$composer`.updateRememberedValue(longClick2)
                    }
                    val longClick3 = longClick2 as () -> Unit
                    `$composer`.endReplaceGroup()
                    `$composer`.startReplaceGroup(-287189923)
                    val onSecondaryClick2 = `$composer`.changedInstance(viewModel2) or `$composer`.changedInstance(row)
                    var secondaryClick2 = `$composer`.rememberedValue()
                    if (onSecondaryClick2 || secondaryClick2 === Composer.Companion_2.getEmpty()) {
                        secondaryClick2 = TagFlowMapper(viewModel2, row, 1)
                        `$composer`.updateRememberedValue(secondaryClick2)
                    }
                    val secondaryClick3 = secondaryClick2 as () -> Unit
                    `$composer`.endReplaceGroup()
                    val number2 = row.call.systemId
                    ComparisonUtils.CallRowItem(row, click3, longClick3, secondaryClick3, null, state.selectedIds.contains(number2), `$composer`, 0, 16)
                    `$composer`.endReplaceGroup()
                }
                else -> {
                    val recipient = items[i] as BlastRecipient
                    `$composer`.startReplaceGroup(-1396393612)
                    // For recipient rows, onAction is the mutable set of numbers already sent to,
                    // which decides between the sent label and the send button.
                    val sentState: State<*> = onAction as MutableState<*>
                    val alreadySent = (sentState.value as Set<*>).contains(recipient.number)
                    val modifier = X.n_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val spacing = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(rowModifier, 0.0f, spacing, 1)
                    val verticalAlignment = X.b_2.G
                    val rowPolicy = q0_2.b(D.m_2.g, verticalAlignment, `$composer`, 54)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(`$composer`, 0)
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = X.a_2.d(`$composer`, paddedModifier)
                    val nodeFactory = w0.j_2.b
                    // A node can only be emitted while an applier is attached; without one the
                    // composition is invalid.
                    if (`$composer`.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    // A new node is created on first insertion, and the existing one is reused on
                    // recomposition.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(`$composer`)
                    val setMeasurePolicy = w0.j_2.f
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy)
                    val setLocalMap = w0.j_2.e
                    Updater.set_impl_2(rowUpdater, localMap, setLocalMap)
                    val setKeyHash = w0.j_2.g
                    // The key hash is written only on insertion or when it differs, which avoids
                    // needless updates.
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, rowUpdater, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    Updater.set_impl_2(rowUpdater, materialized, setModifier)
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, `$composer`, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(`$composer`, 0)
                    val columnLocalMap = `$composer`.currentCompositionLocalMap
                    val columnMaterialized = X.a_2.d(`$composer`, columnModifier)
                    if (`$composer`.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    val columnUpdater = j0_2.d(`$composer`, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap)
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                        r6.b_2.l(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier)
                    val name = recipient.name
                    // The name is shown when present, and the number otherwise.
                    M4_2.b(name ?: recipient.number, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, l2_2.q(`$composer`).j, `$composer`, 0, 0, 65534)
                    `$composer`.startReplaceGroup(-657002087)
                    // The number appears again as a secondary line only when a name took the
                    // primary line.
                    if (name != null) {
                        val style = l2_2.q(`$composer`).l
                        val color = l2_2.o(`$composer`).s
                        M4_2.b(recipient.number, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            `$composer`, 0, 0, 65530)
                    }
                    `$composer`.endReplaceGroup()
                    `$composer`.endNode()
                    if (alreadySent) {
                        `$composer`.startReplaceGroup(-489715053)
                        M4_2.b(la.g_2.u0(`$composer`, R.string.bulk_blast_sent), null, l2_2.o(`$composer`).a, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l2_2.q(`$composer`).m, `$composer`,
                            0, 0, 65530)
                        `$composer`.endReplaceGroup()
                    } else {
                        `$composer`.startReplaceGroup(-489375231)
                        val fallbackName = la.g_2.u0(`$composer`, R.string.template_fallback_name)
                        `$composer`.startReplaceGroup(-1262707899)
                        val recipientChanged = `$composer`.changed(recipient)
                        val template = controller as MessageTemplate
                        // The send action captures the recipient, template, fallback name, context
                        // and sent set, so a change to any of them rebuilds it.
                        val sendChanged = recipientChanged or `$composer`.changed(template) or `$composer`.changed(fallbackName) or
                            `$composer`.changedInstance(uiState as Context)
                        val sendChanged1 = `$composer`.changed(sentState) or sendChanged
                        var send = `$composer`.rememberedValue()
                        if (sendChanged1 || send === Composer.Companion_2.getEmpty()) {
                            send = SendBlastAction(recipient, template, fallbackName, uiState as Context, onAction as MutableState<*>, 0)
                            `$composer`.updateRememberedValue(send)
                        }
                        val onSend = send as () -> Unit
                        `$composer`.endReplaceGroup()
                        l2_2.h(onSend, null, false, null, null, null, null, null, null, BlastComposables.sendButtonContent, `$composer`, 805306368,
                            510)
                        `$composer`.endReplaceGroup()
                    }
                    // This closes the outer row node; the inner column was closed before the sent
                    // label or button was added.
                    `$composer`.endNode()
                    l2_2.e(null, 0.0f, 0L, `$composer`, 0, 7)
                    `$composer`.endReplaceGroup()
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
