/*
 * Renders one of three screen fragments when the runtime invokes the object with a composer and a
 * change mask; which fragment is set by the kind field each constructor fixes. The constructors
 * store loosely typed items, index, onChange and value, and invoke casts them back to the types
 * its branch needs. A branch therefore only works with the argument shapes its matching
 * constructor accepts. Every branch first checks whether it may skip, then wraps its work in
 * optional trace events and emits layout through the private render helper. Click callbacks are
 * cached in the composer's remembered slots.
 */
package app.ui.badge

import app.compose.util.asComposable
import app.util.BoundAction as ActionLambda
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoBadge as CountBadge
import app.ui.components.neo.ActionButtons.actionButton as ActionButton
import app.ui.compose.ScreenFlagLambda as ClearLambda
import app.ui.components.neo.NeoChip as SelectableChip
import com.callvault.app.R
import common.ItemRow
import app.ui.compose.ButtonStyle
import app.ui.compose.TextFieldDecorator
import app.ui.compose.ToggleLambda
import app.calls.CallRow as ConditionItem
import app.ui.stats.StatsComposableSingletons
import theme.NeoColors as ColorPalette
import theme.NeoSpacing as SpacingTokens
import theme.NeoColors as ThemeColors

// Composable content for the inline rule text field (kind 0), the recent unsaved card (kind 1)
// and the date range sheet (kind 2).
class ComposeScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Set by the constructor used and never changed: 0 gives the text field and 1 the unsaved
     * card; any other value falls to the date range branch, which the second constructor sets with
     * 2.
     */
    @JvmField val kind: Int
    /**
     * Its meaning depends on kind: the keyboard type number for kind 0, the badge count for kind 1
     * and the selected chip position for kind 2.
     */
    @JvmField val index: Int
    /**
     * The field text for kind 0, otherwise a list: call rows for kind 1 and chip labels for kind
     * 2. It is cast back in invoke, so an element of the wrong type fails there, not here.
     */
    @JvmField val items: Any
    /**
     * Text change handler for kind 0; for kinds 1 and 2 it is bound to a row or a position inside
     * a cached click lambda.
     */
    @JvmField val onChange: Function1<*, *>
    /**
     * For kind 0 a string handed to the decoration box, for kind 1 the save-all action, for kind 2
     * the state given to the dismiss lambda.
     */
    @JvmField val value: Any

    /**
     * Builds the text field form. The three constructors take their parameters in different orders
     * and types, which is what keeps the overloads distinct.
     */
    constructor(index: Int, items: String, onChange: Function1<*, *>, value: String) {
        kind = 0
        this.index = index
        this.items = items
        this.onChange = onChange
        this.value = value
    }

    /**
     * Builds the date range form; value must be a MutableState, because the dismiss step casts it
     * to one.
     */
    constructor(items: List<*>, index: Int, onChange: Function1<*, *>, value: MutableState<*>) {
        kind = 2
        this.items = items
        this.index = index
        this.onChange = onChange
        this.value = value
    }

    /**
     * Builds the unsaved card form; value must be a no-argument action, since the save-all button
     * calls it directly.
     */
    constructor(items: List<*>, value: Function0<*>, index: Int, onChange: Function1<*, *>) {
        kind = 1
        this.items = items
        this.value = value
        this.index = index
        this.onChange = onChange
    }

    /**
     * In each branch, the low two bits of changed equal to 2 mean the caller reports no changed
     * inputs; if the composer is also skipping, the branch jumps to its group end and keeps the
     * earlier output.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace events are sent only while a trace is recording. Each start must be
                    // matched by the traceEventEnd at the end of the branch, so the two calls stay
                    // paired.
                    if (isTraceInProgress()) {
                        traceEventStart(1526455650, changed, -1, "com.seldeTia.app.ui.screen.autotagrules.components.InlineTextField.<anonymous> (ConditionRow.kt:292)")
                    }
                    val modifier = Modifier
                    val boxModifier = modifier.padding(horizontal = 12.dp, vertical = 10.dp)
                    // Box node (compiled form rewritten through render; children keep their calls).
                    composer.render {
                    Box(boxModifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                    val composer = currentComposer
                    // index is matched against each keyboard type's hashCode by keyboardTypeOf. An
                    // int that matches no listed type, such as -1, falls back to Text.
                    val keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(index))
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The body style is copied with the input text colour, so the field keeps the
                    // theme's type scale but not its default colour.
                    val textStyle = typography.bodyMedium.copy(color = ThemeColors.inputText)
                    val fieldModifier = modifier.fillMaxWidth(1.0f)
                    val text = items as String
                    // The decoration box is remembered under a fixed key, so the same lambda
                    // instance is reused across recompositions; it is built from the current text
                    // and the value string.
                    val decorator = rememberComposableLambda(-1071790209, true, TextFieldDecorator(text, value as String, 2))
                    // The field is controlled: it shows items and reports edits through onChange,
                    // which is cast to take the new string. Typed text appears only once the
                    // caller supplies an instance holding the updated text.
                    BasicTextField(
                        text, onChange as (String) -> Unit, fieldModifier, textStyle = textStyle, keyboardOptions = keyboardOptions,
                        singleLine = true, decorationBox = decorator as @Composable (@Composable () -> Unit) -> Unit
                    )
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(365277889, changed, -1, "com.seldeTia.app.ui.screen.home.RecentUnsavedCard.<anonymous> (HomeScreen.kt:201)")
                    }
                    val modifier = Modifier
                    val verticalArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    // Column node (compiled form rewritten through render; children keep their calls).
                    composer.render {
                    Column(modifier, verticalArrangement = verticalArrangement, horizontalAlignment = startAlignment) {
                    val composer = currentComposer

                    // Title row with the optional count badge
                    val centerVertically = Alignment.CenterVertically
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = centerVertically) {
                    val title = stringResource(R.string.cv_home_card_recent_unsaved)
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleMedium
                    val titleColor = ColorPalette.textPrimary
                    Text(title, Modifier.weight(1.0f), titleColor, style = titleStyle)
                    // A replace group wraps the optional badge so slot positions stay aligned
                    // whether or not it is emitted. With index 0 no badge appears; with 3 a badge
                    // is drawn for 3.
                    composer.startReplaceGroup(670051575)
                    val count = index
                    if (count > 0) {
                        CountBadge(count)
                    }
                    composer.endReplaceGroup()
                    }
                    val spacing = SpacingTokens.medium
                    Spacer(modifier.height(spacing))
                    val calls = items as List<*>
                    // An empty list shows only the placeholder message. The save-all button sits
                    // in the other branch, so it appears only when there are rows.
                    if (calls.isEmpty()) {
                        // The two branches use different group keys, so the runtime can tell them
                        // apart when the list switches between empty and non-empty.
                        composer.startReplaceGroup(1213282922)
                        val emptyModifier = modifier.fillMaxWidth(1.0f).padding(spacing)
                        Box(emptyModifier, contentAlignment = Alignment.Center, propagateMinConstraints = false) {
                        // The localized message gets a fixed suffix appended before display.
                        val emptyText = stringResource(R.string.cv_home_unsaved_empty) + " \u2728"
                        if (isTraceInProgress()) {
                            traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                        }
                        val emptyTypography = MaterialTheme.typography
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val emptyStyle = emptyTypography.bodyMedium
                        Text(emptyText, color = ColorPalette.textSecondary, style = emptyStyle)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1213804621)
                        Column(modifier, verticalArrangement = Arrangement.spacedBy(SpacingTokens.small), horizontalAlignment = startAlignment) {
                        composer.startReplaceGroup(670076199)
                        // The cast assumes every element is a call row. Each row opens its own
                        // group, so its cached click lambda stays tied to that row's place in the
                        // loop.
                        for (item in calls as List<ConditionItem>) {
                            composer.startReplaceGroup(1796306627)
                            val callback = onChange
                            // The click lambda is rebuilt on first composition, or when the
                            // callback or the row differs from last time. Otherwise the cached
                            // instance is reused, so ItemRow receives a stable lambda.
                            val invalid = composer.changed(callback) or composer.changed(item)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = ActionLambda(19, callback, item)
                                composer.updateRememberedValue(onClick)
                            }
                            val onItemClick = onClick as () -> Unit
                            composer.endReplaceGroup()
                            ItemRow(item, onItemClick)
                        }
                        composer.endReplaceGroup()
                        }
                        Spacer(modifier.height(SpacingTokens.medium))
                        val saveAllLabel = stringResource(R.string.cv_home_save_all)
                        val buttonStyle = ButtonStyle.Primary
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        // value is cast to a no-argument action and used unchanged as the button's
                        // click handler; what saving all does is decided by whoever built this
                        // object.
                        ActionButton(saveAllLabel, value as () -> Unit, buttonModifier, null, buttonStyle, false, composer, 24960, 40)
                        composer.endReplaceGroup()
                    }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1910142225, changed, -1, "com.seldeTia.app.ui.screen.stats.DateRangeSheet.<anonymous> (StatsScreen.kt:397)")
                    }
                    val modifier = Modifier
                    // Column node (compiled form rewritten through render; children keep their calls).
                    composer.render {
                    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val composer = currentComposer
                    val title = stringResource(R.string.stats_change_range)
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = MaterialTheme.typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleMedium
                    Text(title, color = ColorPalette.textPrimary, style = titleStyle)
                    val gap = 12.dp
                    Spacer(modifier.height(gap))

                    // Horizontally scrolling row of range chips
                    val chipsModifier = modifier.fillMaxWidth(1.0f).horizontalScroll(rememberScrollState())
                    Row(chipsModifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    composer.startReplaceGroup(-1265010394)
                    (items as List<*>).forEachIndexed { position, option ->
                        val label = option as String
                        // Only the chip whose position equals index is selected. With index 1 and
                        // labels a, b, c, only b is selected; an index outside the list selects
                        // none.
                        val selected = index == position
                        composer.startReplaceGroup(-774115926)
                        val callback = onChange
                        // Keyed on the callback and the position, the cached click lambda is
                        // rebuilt only when one of them changes, and each lambda carries its own
                        // chip's position.
                        val invalid = composer.changed(callback) or composer.changed(position)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ToggleLambda(position, 1, callback as (Int) -> Unit)
                            composer.updateRememberedValue(onClick)
                        }
                        val onChipClick = onClick as () -> Unit
                        composer.endReplaceGroup()
                        SelectableChip(label, selected, onChipClick)
                    }
                    composer.endReplaceGroup()
                    }
                    Spacer(modifier.height(gap))
                    composer.startReplaceGroup(-889035052)
                    // The dismiss lambda is built on first composition only and then reused, since
                    // no input is checked for change here; it wraps the MutableState held in
                    // value.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = ClearLambda(26, value as MutableState<*>)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    composer.endReplaceGroup()
                    // The button's content is a shared singleton composable, adapted to the
                    // row-scope content type that TextButton expects.
                    TextButton(onDismiss, content = StatsComposableSingletons.statsLambda11.asComposable<@Composable RowScope.() -> Unit>())
                    }
                    }
                    // Closes the branch trace opened at its start, again only while recording.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // The content is treated as a function of a composer and a change mask and is called with this
    // composer and a mask of 1, so it emits into the caller's composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** The keyboard type whose int value the inline field was given (KeyboardType's own numbering). */
private fun keyboardTypeOf(value: Int): KeyboardType =
    listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    ).firstOrNull { it.hashCode() == value } ?: KeyboardType.Text
