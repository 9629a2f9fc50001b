/*
 * Builds four pieces of Compose UI behind one two-argument function object, chosen by caseIndex: a
 * scrollable note area that either shows or edits text, an icon button, an add action button, and
 * a name and body template form with a preview. Every case casts its first argument to the
 * Composer and its second to the integer of changed flags, and every case may skip its whole
 * group. The two MutableState fields are shared by all cases but hold different types per case, so
 * a case works only with states of the types it casts to. Handlers are kept with rememberedValue
 * and updateRememberedValue inside their own replace groups, and drawing goes through render.
 */
package app.ui

import app.actions.ResetAllLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import app.ui.compose.ButtonStyle
import app.ui.compose.StateSetterLambda
import app.backup.ComposeScreenLambda
import app.ui.components.neo.ActionButtons
import app.ui.pipeline.PipelineScreenSingletons
import theme.NeoColors as ColorPalette
import theme.NeoColors as ThemeColors

/**
 * caseIndex picks the branch in invoke. Any value other than 0, 1 or 2 falls through to the
 * template form.
 */
class ScreenComposable(
    val state: MutableState<*>,
    val secondState: MutableState<*>,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit in every branch. A p1 that is not a Composer, or a p2 that is not a Number,
     * fails with ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // skipping. For example, i = 6 gives 6 and 3 = 2, so the group may be skipped,
                // while i = 7 gives 3 and always draws.
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                    val modifier = Modifier
                    // The height stays between 160 and 320 dp, and longer text scrolls inside the
                    // box instead of growing it. The padding is applied after the height bound, so
                    // it takes space from that range.
                    val boxModifier = modifier.heightIn(160.dp, 320.dp).padding(12.dp)
                        .verticalScroll(rememberScrollState())
                    Box(boxModifier, contentAlignment = Alignment.TopStart) {
                    val composer = currentComposer
                    // secondState must hold a Boolean here. True shows the text read-only and
                    // false shows the editor; a null or non-Boolean value throws.
                    if ((secondState.value as Boolean)) {
                        composer.startReplaceGroup(-25150982)
                        // state must hold a TextFieldValue in this case. Only its plain text is
                        // shown, so any styling spans are not carried into the read-only view.
                        val currentText = (state.value as TextFieldValue).annotatedString.text
                        // isBlank treats whitespace-only text like empty text, so a note of only
                        // spaces still shows the placeholder.
                        if (currentText.isBlank()) {
                            composer.startReplaceGroup(-25096515)
                            Text(stringResource(R.string.note_editor_placeholder), color = ColorPalette.placeholderText)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-24840424)
                            Text(currentText)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-24680371)
                        val textState = state.value as TextFieldValue
                        val cursorBrush = SolidColor(ThemeColors.cursor)
                        val textStyle = LocalTextStyle.current.copy(color = ColorPalette.editorText)
                        val fieldModifier = modifier.fillMaxWidth(1.0f)
                        // The setter is rebuilt on first composition and whenever composer.changed
                        // reports a different state object, so edits always write into the state
                        // that is currently shown.
                        composer.startReplaceGroup(-2079002409)
                        val changed = composer.changed(state)
                        var onValueChange = composer.rememberedValue()
                        if (changed || onValueChange == Composer.Empty) {
                            onValueChange = StateSetterLambda(15, state as MutableState<Any?>)
                            composer.updateRememberedValue(onValueChange)
                        }
                        composer.endReplaceGroup()
                        // Edits flow through onValueChange into state, and the next recomposition
                        // reads the new value back as textState. The decoration box is given the
                        // same state.
                        BasicTextField(
                            value = textState,
                            onValueChange = onValueChange as (TextFieldValue) -> Unit,
                            modifier = fieldModifier,
                            textStyle = textStyle,
                            cursorBrush = cursorBrush,
                            decorationBox = ComposeScreenLambda(2, state as MutableState<Any?>) as @Composable (@Composable () -> Unit) -> Unit,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the box opened above. Both branches above must end their own
                    // replace group before it.
                    }
                    }
                }
                return Unit
            }

            // Case 1 draws an icon button. Its click handler is remembered without a changed
            // check, so it keeps the state pair seen on first composition.
            1 -> {
                val composer = (p1 as Composer)
                val i = (p2 as Number).toInt()
                // Uses the same skip rule as case 0, written as nested checks with an early
                // return.
                if ((i and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The remember runs on the outer composer before render, so its group sits beside
                // the button content rather than inside it.
                composer.startReplaceGroup(1197591942)
                var onClick = composer.rememberedValue()
                if (onClick == Composer.Empty) {
                    onClick = ResetAllLambda(state, secondState, 2)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                composer.render {
                    IconButton(
                        onClick = onClick as () -> Unit,
                        content = PipelineScreenSingletons.lambdaClearSelection as @Composable () -> Unit,
                    )
                }
                return Unit
            }

            // Case 2 draws an action button with the Add icon and a label taken from tags_fab_new.
            2 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                    val label = stringResource(R.string.tags_fab_new)
                    composer.startReplaceGroup(-1548954638)
                    // Created on first composition only and then reused. It is a ResetAllLambda
                    // over both states with 6 as its third argument, and no changed check rebuilds
                    // it.
                    var dialogs = composer.rememberedValue()
                    if (dialogs == Composer.Empty) {
                        val newDialog = ResetAllLambda(state, secondState, 6)
                        composer.updateRememberedValue(newDialog)
                        dialogs = newDialog
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        label, dialogs as Function0<*>,
                        null, Icons.Filled.Add, ButtonStyle.Primary, false,
                        composer, 24624, 36
                    )
                    }
                }
                return Unit
            }

            else -> {
                // Any other caseIndex draws the template form. Both states must hold a String
                // here: state is the name and secondState is the body.
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                    val modifier = Modifier
                    // The fields are stacked top to bottom and aligned to the start.
                    Column(modifier, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val composer = currentComposer

                    val nameValue = state.value as String
                    val nameFieldModifier = modifier.fillMaxWidth(1.0f)
                    // The name setter is rebuilt when the state object changes, the same way as
                    // the editor setter in case 0.
                    composer.startReplaceGroup(-2072554054)
                    val nameChanged = composer.changed(state)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange == Composer.Empty) {
                        onNameChange = StateSetterLambda(25, state as MutableState<Any?>)
                        composer.updateRememberedValue(onNameChange)
                    }
                    composer.endReplaceGroup()
                    OutlinedTextField(
                        value = nameValue,
                        onValueChange = onNameChange as (String) -> Unit,
                        modifier = nameFieldModifier,
                        label = TemplateDialogSingletons.nameLabel,
                        singleLine = true,
                    )

                    Spacer(modifier.height(12.dp))

                    val bodyValue = secondState.value as String
                    val bodyFieldModifier = modifier.fillMaxWidth(1.0f)
                    // The body setter is rebuilt the same way, keyed on secondState instead of
                    // state.
                    composer.startReplaceGroup(-2072542343)
                    val bodyChanged = composer.changed(secondState)
                    var onBodyChange = composer.rememberedValue()
                    if (bodyChanged || onBodyChange == Composer.Empty) {
                        onBodyChange = StateSetterLambda(26, secondState as MutableState<Any?>)
                        composer.updateRememberedValue(onBodyChange)
                    }
                    composer.endReplaceGroup()
                    val bodyLabel = TemplateDialogSingletons.bodyLabel
                    // The body field is multi-line and at least three lines tall. Its label comes
                    // from TemplateDialogSingletons, like the name label.
                    OutlinedTextField(
                        value = bodyValue,
                        onValueChange = onBodyChange as (String) -> Unit,
                        modifier = bodyFieldModifier,
                        label = bodyLabel,
                        singleLine = false,
                        minLines = 3,
                    )

                    // Template preview label
                    composer.startReplaceGroup(-2072534713)
                    // The preview appears only when the body contains one of the two placeholders,
                    // matched case-sensitively. For example, "Hi {Name}" shows no preview, while
                    // "Hi {firstName}" does.
                    if ((secondState.value as String).contains("{name}", false) ||
                        (secondState.value as String).contains("{firstName}", false)
                    ) {
                        Spacer(modifier.height(8.dp))
                        // Renders the body with a fixed sample name and an empty second value,
                        // then inserts the result into the templates_preview_label_fmt string.
                        val labelText = stringResource(
                            R.string.templates_preview_label_fmt,
                            TemplateRenderer.render(secondState.value as String, "Rajesh", "")
                        )
                        val labelStyle = MaterialTheme.typography.bodySmall
                        val colorScheme = MaterialTheme.colorScheme
                        Text(labelText, color = colorScheme.primary, style = labelStyle)
                    }
                    // Closes the preview group and the column
                    composer.endReplaceGroup()
                    }
                    }
                }
                return Unit
            }
        }
    }
}

/**
 * Calls a composable lambda directly with this composer, relying on the Compose compiler turning
 * it into a function of (Composer, Int). The int passed is always 1, and each case wraps its
 * drawing in this so the content runs in the caller's composer.
 */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
