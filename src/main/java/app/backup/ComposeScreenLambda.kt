/*
 * Draws the body of one of several dialogs or call-filter sheet sections, picked by kind, as a
 * three-argument function that Compose invokes with an optional inner content lambda, the active
 * Composer and a changed-flags int. Each branch runs in the same order: test the flags for a skip,
 * open a trace section when tracing is on, draw its widgets through the render helpers below, then
 * close the trace. Click and value-change callbacks are kept in the composer's remembered slots
 * inside fixed-key replace groups, so recompositions reuse one instance unless a keyed input
 * changes. Every callback built here is handed the shared filter state.
 */
package app.backup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.calllog.CallFilterType
import app.calllog.SortOrder
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import app.calls.ClearLambdaAlias
import app.ui.actions.ActionLambda
import app.ui.components.neo.NeoChip
import app.ui.compose.StateSetterLambda
import theme.NeoColors as ColorPalette
import theme.NeoSpacing as SpacingTokens
import com.seldeTia.app.domain.model.FilterState
import com.callvault.app.R
import java.util.Locale

/**
 * Composable content of the dialogs and filter sheet sections, chosen by [kind]; [filter] holds the state they show.
 */
@Suppress("UNCHECKED_CAST")
class ComposeScreenLambda(
    val kind: Int,
    val filter: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Reads p2 as the Composer and p3 as the changed flags; only kind 2 uses p1. A p2 that is not
     * a Composer or a p3 that is not a Number throws ClassCastException before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (kind) {
            // The skip test passes only when bit 0 of changed is clear, bit 4 is set and the
            // composer is in a skipping pass: changed 16 gives 16 and ends the group untouched,
            // while changed 17 gives 17 and redraws.
            0 -> {
                // Skip when the inputs are unchanged since the last composition
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing work happens only while a trace is being recorded; this start is
                    // matched by the traceEventEnd at the end of the same branch, so both must
                    // stay inside the same else block.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            201019612, changed, -1,
                            "com.seldeTia.app.ui.screen.backup.PassphraseDialog.<anonymous> (BackupScreen.kt:447)"
                        )
                    }
                    composer.render { Spacer(Modifier.height(SpacingTokens.small)) }
                    // In this branch filter must hold a String; any other value makes the cast
                    // throw.
                    val value = filter.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                    val visualTransformation = PasswordVisualTransformation()
                    // The fixed-key replace group keeps the remembered callback in the same slot
                    // on every pass. The callback is created only on the first composition, while
                    // the slot still holds Composer.Empty, and is not re-keyed on filter, so it
                    // stays bound to the filter it first received.
                    composer.startReplaceGroup(-2124198965)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = StateSetterLambda(12, filter)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    composer.render {
                        // The placeholder comes from a single object, so the same lambda instance
                        // is passed on every composition.
                        OutlinedTextField(
                            value, onValueChange as (String) -> Unit,
                            placeholder = LoadContactsCoroutine.passphrasePlaceholder,
                            visualTransformation = visualTransformation, keyboardOptions = keyboardOptions,
                            singleLine = true,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Kind 1 shows the bookmark reason body text and an editable full-width field; its
            // skip test works as in kind 0.
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1342708520, changed, -1,
                            "com.seldeTia.app.ui.screen.bookmarks.BookmarkReasonDialog.<anonymous> (BookmarkReasonDialog.kt:44)"
                        )
                    }
                    val modifier = Modifier
                    composer.render { Spacer(modifier.height(SpacingTokens.small)) }
                    val body = composer.renderValue { stringResource(R.string.bookmarks_reason_body) }
                    val color = ColorPalette.secondaryText
                    if (isTraceInProgress()) {
                        // A nested trace section wraps only the typography read and is closed
                        // before drawing continues, so the outer section's start and end stay
                        // paired.
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typography = composer.renderValue { MaterialTheme.typography }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.render { Text(body, color = color, style = typography.bodyMedium) }
                    composer.render { Spacer(modifier.height(SpacingTokens.medium)) }
                    val value = filter.value as String
                    composer.startReplaceGroup(-789296703)
                    // Unlike kind 0, the callback is rebuilt when composer.changed reports that
                    // filter differs from the object stored on the last pass. The changed call
                    // runs on every pass, before the empty check, so the slots after it in the
                    // group keep their positions.
                    val stateChanged = composer.changed(filter)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === Composer.Empty) {
                        onValueChange = StateSetterLambda(13, filter)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    composer.render {
                        OutlinedTextField(
                            value, onValueChange as (String) -> Unit, Modifier.fillMaxWidth(),
                            placeholder = { Text(stringResource(R.string.bookmarks_reason_placeholder)) },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                // Kind 2 receives the text field's inner content as p1 and draws a placeholder
                // before invoking it; filter holds a TextFieldValue here.
                val inner = p1 as (Composer, Int) -> Unit
                // When bits 1 and 2 of changed are both clear, they are filled from
                // composer.changedInstance(inner): 4 if it reports a new instance, 2 if not.
                // Example: changed 16 with the same inner gives 18, with a new inner gives 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(inner)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs bit 0 clear and bits 1 and 4 set: dirty 18 gives 18 and may skip,
                // dirty 20 gives 16 and redraws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            857588528, dirty, -1,
                            "com.seldeTia.app.ui.screen.calldetail.sections.NoteEditorDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NoteEditorDialog.kt:157)"
                        )
                    }
                    // The placeholder test sits in its own replace group so the slot layout after
                    // it is the same whether or not the text is drawn.
                    composer.startReplaceGroup(367475755)
                    // Placeholder is shown only while the note text is empty
                    if ((filter.value as TextFieldValue).text.length == 0) {
                        composer.render { Text(stringResource(R.string.note_editor_placeholder), color = ColorPalette.hintText) }
                    }
                    composer.endReplaceGroup()
                    // Only bits 1 to 3 of dirty reach inner: dirty 20 passes 4, dirty 18 passes 2.
                    inner.invoke(composer, dirty and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1250665883, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous>.<anonymous>.<anonymous> (CallsFilterSheet.kt:80)"
                        )
                    }
                    // Kind 3 draws one chip per call type, in declaration order, leaving out
                    // UNKNOWN.
                    val types = CallFilterType.entries.filter { it != CallFilterType.UNKNOWN }
                    for (type in types) {
                        val locale = Locale.ROOT
                        // Locale.ROOT keeps the label the same under every device locale; an entry
                        // named INCOMING would become Incoming.
                        val label = type.name.lowercase(locale).replaceFirstChar { it.uppercase(locale) }
                        // A chip is selected when the filter's callTypes contains that type's
                        // code, not the entry itself.
                        val selected = (filter.value as FilterState).callTypes.contains(type.code)
                        // Every iteration opens a group with the same key; the callback is rebuilt
                        // when the type at that position differs from the last pass, as when the
                        // entry list changes.
                        composer.startReplaceGroup(17652147)
                        val typeChanged = composer.changed(type)
                        var onClick = composer.rememberedValue()
                        if (typeChanged || onClick === Composer.Empty) {
                            onClick = ActionLambda(13, type, filter)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        composer.render { NeoChip(label, selected, onClick as () -> Unit) }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -559044530, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous>.<anonymous>.<anonymous> (CallsFilterSheet.kt:95)"
                        )
                    }
                    // Kind 4 draws four toggle chips, each reading its own flag from the current
                    // filter value; the callbacks get indices 0 to 3 in the order bookmarked,
                    // follow-up, unsaved, saved.
                    val bookmarked = (filter.value as FilterState).bookmarkedOnly
                    composer.startReplaceGroup(-1760762426)
                    // Each of the four callbacks is created once on first composition and kept
                    // thereafter; none is re-keyed, so they stay tied to the first filter object.
                    var onBookmarked = composer.rememberedValue()
                    if (onBookmarked === Composer.Empty) {
                        onBookmarked = ClearLambdaAlias(0, filter)
                        composer.updateRememberedValue(onBookmarked)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoChip("Bookmarked", bookmarked, onBookmarked as () -> Unit) }
                    val withFollowUp = (filter.value as FilterState).withFollowUp
                    composer.startReplaceGroup(-1760754870)
                    var onFollowUp = composer.rememberedValue()
                    if (onFollowUp === Composer.Empty) {
                        onFollowUp = ClearLambdaAlias(1, filter)
                        composer.updateRememberedValue(onFollowUp)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoChip("With follow-up", withFollowUp, onFollowUp as () -> Unit) }
                    val unsavedOnly = (filter.value as FilterState).unsavedOnly
                    composer.startReplaceGroup(-1760747279)
                    var onUnsaved = composer.rememberedValue()
                    if (onUnsaved === Composer.Empty) {
                        onUnsaved = ClearLambdaAlias(2, filter)
                        composer.updateRememberedValue(onUnsaved)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoChip("Unsaved only", unsavedOnly, onUnsaved as () -> Unit) }
                    val savedOnly = (filter.value as FilterState).savedOnly
                    composer.startReplaceGroup(-1760735633)
                    var onSaved = composer.rememberedValue()
                    if (onSaved === Composer.Empty) {
                        onSaved = ClearLambdaAlias(3, filter)
                        composer.updateRememberedValue(onSaved)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoChip("Saved only", savedOnly, onSaved as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            786709677, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous>.<anonymous>.<anonymous> (CallsFilterSheet.kt:127)"
                        )
                    }
                    // Kind 5 offers exactly two SIM slots, numbered 1 and 2; slot 1 gives the
                    // label SIM 1.
                    for (slot in listOf(1, 2)) {
                        val label = "SIM " + slot
                        // Selected when the filter's simSlots contains that slot number.
                        val selected = (filter.value as FilterState).simSlots.contains(slot)
                        composer.startReplaceGroup(17711080)
                        val slotChanged = composer.changed(slot)
                        var onClick = composer.rememberedValue()
                        // Keyed on slot so each chip's callback carries its own slot number into
                        // ToggleLambda.
                        if (slotChanged || onClick === Composer.Empty) {
                            onClick = ToggleLambda(slot, filter)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        composer.render { NeoChip(label, selected, onClick as () -> Unit) }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2132463884, changed, -1,
                            "com.seldeTia.app.ui.screen.calls.CallsFilterSheet.<anonymous>.<anonymous>.<anonymous> (CallsFilterSheet.kt:157)"
                        )
                    }
                    for (order in SortOrder.entries) {
                        // Labels follow the ordinal, not the entry name, so reordering SortOrder
                        // relabels the chips; an entry at ordinal 5 or above throws
                        // NoWhenBranchMatchedException during composition.
                        val label = when (order.ordinal) {
                            0 -> "Newest first"
                            1 -> "Oldest first"
                            2 -> "Longest"
                            3 -> "Lead score"
                            4 -> "Most frequent"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A chip is selected only when its order equals the filter's sortOrder, so
                        // at most one shows as selected.
                        val selected = order == (filter.value as FilterState).sortOrder
                        composer.startReplaceGroup(17751786)
                        val orderChanged = composer.changed(order)
                        var onClick = composer.rememberedValue()
                        // Rebuilt when the order at this position changes, so each chip's callback
                        // carries its own entry.
                        if (orderChanged || onClick === Composer.Empty) {
                            onClick = ActionLambda(15, order, filter)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        composer.render { NeoChip(label, selected, onClick as () -> Unit) }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 6 lands here and draws the convert dialog: body text,
                // then a full-width labelled field for the string held in filter.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -98025965, changed, -1,
                            "com.seldeTia.app.ui.screen.inquiries.ConvertDialog.<anonymous> (InquiriesScreen.kt:292)"
                        )
                    }
                    val modifier = Modifier
                    composer.render { Spacer(modifier.height(SpacingTokens.small)) }
                    val body = composer.renderValue { stringResource(R.string.inquiries_convert_dialog_body) }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)"
                        )
                    }
                    val typography = composer.renderValue { MaterialTheme.typography }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.render { Text(body, style = typography.bodyMedium) }
                    composer.render { Spacer(modifier.height(SpacingTokens.medium)) }
                    // As in kind 0, filter must hold a String, and the value-change callback is
                    // created once and never re-keyed.
                    val value = filter.value as String
                    composer.startReplaceGroup(-1510850145)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = StateSetterLambda(17, filter)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceGroup()
                    composer.render {
                        OutlinedTextField(
                            value, onValueChange as (String) -> Unit, Modifier.fillMaxWidth(),
                            label = { Text(stringResource(R.string.inquiries_convert_dialog_label)) },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every kind, skipped or drawn, returns Unit.
        return Unit
    }
}

/** The passphrase field's placeholder (a composable singleton of the dialog). */
private object LoadContactsCoroutine {
    /**
     * Held in an object, this lambda is built once and shared by every composition of kind 0.
     */
    val passphrasePlaceholder: @Composable () -> Unit = { Text("Passphrase") }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Casts the composable lambda to a function of (Composer, Int) and calls it with this composer
    // and changed flags of 1; the cast is unchecked, so a lambda of another shape fails only when
    // called.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a composable that returns a value from this class's own composer (as [render]). */
private fun <T> Composer.renderValue(content: @Composable () -> T): T {
    // Same call as render, but the lambda's result is cast to T and returned, so body text and
    // typography can be read into locals.
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(this, 1)
}
