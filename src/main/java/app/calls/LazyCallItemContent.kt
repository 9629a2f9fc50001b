/*
 * Renders the lazy-list item at index i of items, choosing by kind: 0 for grouped
 * LoadContactsCoroutine entries, 1 for CallRow entries, and any other value for BlastRecipient
 * rows with a send button. The untyped fields change meaning with kind. For 0, uiState is a State
 * holding CallsUiState and onAction is a row callback. For 1, uiState is the CallsUiState itself.
 * For the blast rows, onAction is a MutableState holding the set of sent numbers, controller is a
 * MessageTemplate and uiState is a Context. Each click handler is remembered in its own replace
 * group and rebuilt only when a value it captures changes.
 */
package app.calls

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
     * Selects the branch in invoke. The first constructor always sets it to 1.
     */
    val kind: Int
    /**
     * Read only at index i. Each element must be the type the kind expects, or the cast in invoke
     * throws.
     */
    val items: List<*>
    /**
     * Stays untyped because each kind casts it differently (State, CallsUiState or Context). A
     * wrong pairing fails only when the item composes.
     */
    val uiState: Any?
    val controller: Any?
    val onAction: Any?

    constructor(items: List<*>, uiState: CallsUiState, controller: CallsViewModel, onAction: (CallRow) -> Unit) {
        // This constructor serves only flat rows. Its uiState is a plain CallsUiState snapshot,
        // which matches the cast in branch 1.
        kind = 1
        this.items = items
        this.uiState = uiState
        this.controller = controller
        this.onAction = onAction
    }

    /**
     * The argument order differs from the first constructor: onAction comes before controller, and
     * uiState comes last.
     */
    constructor(items: List<*>, onAction: Any?, controller: Any?, uiState: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.onAction = onAction
        this.controller = controller
        this.uiState = uiState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, i: Int, composer: Composer, dirty: Int) {
        var dirty1 = dirty
        // When the caller has not said whether itemScope changed, the composer is asked. The
        // answer is recorded as 4 (changed) or 2 (same).
        if ((dirty and 6) == 0) {
            dirty1 = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The same is done for the index i in the next bit pair, recorded as 32 (changed) or 16
        // (same).
        if ((dirty and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(i)) 32 else 16)
        }
        // Skips only when the recorded flags show both parameters unchanged and the composer
        // allows skipping.
        if ((dirty1 and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            when (kind) {
                0 -> {
                    val grouped = items[i] as LoadContactsCoroutine
                    composer.startReplaceGroup(1488820808)
                    val call = grouped.call
                    val count = grouped.count
                    val label = grouped.name
                    // Builds the row label from the name, or from the number when the name is
                    // null, joined to the call count. For example, a null name, number 555 and
                    // count 3 give "555 · 3".
                    val apptLabel = if (label == null) {
                        "" + grouped.number + " · " + count
                    } else {
                        "" + label + " · " + count
                    }
                    // Grouped rows pass the built label as displayName, no tags and an overflow
                    // count of 0.
                    val row = CallRow(call, apptLabel, grouped.isUnsaved, emptyList(), 0)
                    composer.startReplaceGroup(1572065640)
                    val c = onAction as Function1<*, *>
                    // changed compares onAction by equality and changedInstance compares grouped
                    // by identity, so a new group object rebuilds the click even when it is equal
                    // to the old one.
                    val onClick = composer.changed(c) or composer.changedInstance(grouped)
                    var click = composer.rememberedValue()
                    if (onClick || click === Composer.Empty) {
                        click = BoundAction(8, c, grouped)
                        composer.updateRememberedValue(click)
                    }
                    val click1 = click as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1572068677)
                    val viewModel = controller as CallsViewModel
                    val onLongClick = composer.changedInstance(viewModel) or composer.changedInstance(grouped)
                    var longClick = composer.rememberedValue()
                    if (onLongClick || longClick === Composer.Empty) {
                        // The long-press and secondary actions share the GroupedRowAction type and
                        // differ only in the last argument, 0 here and 1 below.
                        longClick = GroupedRowAction(viewModel, grouped, 0)
                        composer.updateRememberedValue(longClick)
                    }
                    val longClick1 = longClick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1572076671)
                    val onSecondaryClick = composer.changedInstance(viewModel) or composer.changedInstance(grouped)
                    var secondaryClick = composer.rememberedValue()
                    if (onSecondaryClick || secondaryClick === Composer.Empty) {
                        secondaryClick = GroupedRowAction(viewModel, grouped, 1)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    val secondaryClick1 = secondaryClick as () -> Unit
                    composer.endReplaceGroup()
                    // Selection is keyed by the systemId of the group's call, so the whole group
                    // shows as selected when that id is in selectedIds.
                    val number = grouped.call.systemId
                    // Here uiState is read through State.value, unlike branch 1, so this row sees
                    // the latest state when it recomposes.
                    ComparisonUtils.CallRowItem(row, click1, longClick1, secondaryClick1, null, ((uiState as State<*>).value as CallsUiState).selectedIds.contains(number), composer, 0, 16)
                    composer.endReplaceGroup()
                }
                1 -> {
                    val row = items[i] as CallRow
                    composer.startReplaceGroup(-313363737)
                    composer.startReplaceGroup(-287201448)
                    val state = uiState as CallsUiState
                    val viewModel2 = controller as CallsViewModel
                    val c2 = onAction as Function1<*, *>
                    // The state snapshot is compared by identity, so each new CallsUiState
                    // instance rebuilds the click handler even if the row itself is unchanged.
                    val onClick = composer.changedInstance(state) or composer.changedInstance(viewModel2) or
                        composer.changedInstance(row) or composer.changed(c2)
                    var click2 = composer.rememberedValue()
                    if (onClick || click2 === Composer.Empty) {
                        click2 = FlowCollector(state, viewModel2, row, c2)
                        composer.updateRememberedValue(click2)
                    }
                    val click3 = click2 as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-287195149)
                    val onLongClick2 = composer.changedInstance(viewModel2) or composer.changedInstance(row)
                    var longClick2 = composer.rememberedValue()
                    if (onLongClick2 || longClick2 === Composer.Empty) {
                        // TagFlowMapper with 0 serves the long press and with 1 the secondary
                        // click, both capturing the view model and the row.
                        longClick2 = TagFlowMapper(viewModel2, row, 0)
                        composer.updateRememberedValue(longClick2)
                    }
                    val longClick3 = longClick2 as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-287189923)
                    val onSecondaryClick2 = composer.changedInstance(viewModel2) or composer.changedInstance(row)
                    var secondaryClick2 = composer.rememberedValue()
                    if (onSecondaryClick2 || secondaryClick2 === Composer.Empty) {
                        secondaryClick2 = TagFlowMapper(viewModel2, row, 1)
                        composer.updateRememberedValue(secondaryClick2)
                    }
                    val secondaryClick3 = secondaryClick2 as () -> Unit
                    composer.endReplaceGroup()
                    val number2 = row.call.systemId
                    // Selection uses the snapshot captured in this object, not a State read, so it
                    // updates only when a new content object is built.
                    ComparisonUtils.CallRowItem(row, click3, longClick3, secondaryClick3, null, state.selectedIds.contains(number2), composer, 0, 16)
                    composer.endReplaceGroup()
                }
                else -> {
                    val recipient = items[i] as BlastRecipient
                    composer.startReplaceGroup(-1396393612)
                    // For blast rows, onAction carries the MutableState of sent numbers. Its value
                    // must be a Set or the cast below throws.
                    val sentState: State<*> = onAction as MutableState<*>
                    val alreadySent = (sentState.value as Set<*>).contains(recipient.number)
                    val modifier = Modifier
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val spacing = 8f
                    val paddedModifier = rowModifier.padding(vertical = spacing.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    // Row node (compiled form rewritten through render; children keep their calls).
                    composer.render {
                    Row(paddedModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = verticalAlignment) {
                    val composer = currentComposer
                    val columnModifier = modifier.padding(end = spacing.dp)
                    // Column node.
                    Column(columnModifier.weight(1.0f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val name = recipient.name
                    // Shows the name when present and otherwise the number, so a nameless
                    // recipient shows its number once, in the larger style.
                    Text(name ?: recipient.number, style = MaterialTheme.typography.bodyLarge)
                    composer.startReplaceGroup(-657002087)
                    // The number appears as a second, smaller line only when a name took the first
                    // line.
                    if (name != null) {
                        val style = MaterialTheme.typography.bodySmall
                        val color = MaterialTheme.colorScheme.onSurfaceVariant
                        Text(recipient.number, color = color, style = style)
                    }
                    composer.endReplaceGroup()
                    }
                    // A recipient whose number is already in the sent set gets the sent label in
                    // place of the send button.
                    if (alreadySent) {
                        composer.startReplaceGroup(-489715053)
                        Text(stringResource(R.string.bulk_blast_sent), color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLarge)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-489375231)
                        val fallbackName = stringResource(R.string.template_fallback_name)
                        composer.startReplaceGroup(-1262707899)
                        val recipientChanged = composer.changed(recipient)
                        val template = controller as MessageTemplate
                        val sendChanged = recipientChanged or composer.changed(template) or composer.changed(fallbackName) or
                            // The send action is rebuilt when the recipient, the template, the
                            // fallback string, the Context (by identity) or the sent-state holder
                            // changes.
                            composer.changedInstance(uiState as Context)
                        val sendChanged1 = composer.changed(sentState) or sendChanged
                        var send = composer.rememberedValue()
                        if (sendChanged1 || send === Composer.Empty) {
                            // SendBlastAction receives the same MutableState that decides
                            // alreadySent above.
                            send = SendBlastAction(recipient, template, fallbackName, uiState as Context, onAction as MutableState<*>, 0)
                            composer.updateRememberedValue(send)
                        }
                        val onSend = send as () -> Unit
                        composer.endReplaceGroup()
                        Button(onSend, content = BlastComposables.sendButtonContent)
                        composer.endReplaceGroup()
                    }
                    }
                    // The divider sits outside the Row, so it draws below every recipient row.
                    HorizontalDivider()
                    }
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // The content lambda is called as a (Composer, Int) function with this composer and a change
    // flag of 1, so it composes into the current group.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
