package app.ui

import app.actions.ResetAllLambda
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import basictext.TextFieldComposable
import com.callvault.app.R
import app.ui.compose.ButtonStyle
import app.ui.compose.StateSetterLambda
import app.backup.ComposeScreenLambda
import composeui.Alignment
import composeui.ComposedModifiers
import composeui.ModifierCompanion
import core.Unit
import functions.ActionCallback
import functions.Function1
import functions.Function2
import graphics.SolidColor
import helpers.ComposerHelpers
import icons.AppIcons
import input.TextFieldValue
import layout.Arrangement
import layout.BoxLayouts
import layout.Columns
import layout.Spacer
import app.db.util.ButtonComponent
import app.db.util.ColorScheme
import material.ColorSchemeKt
import app.db.util.MaterialTextField
import app.db.util.TextKt
import app.db.util.Typography
import material.TypographyKt
import app.ui.pipeline.PipelineScreenSingletons
import app.http.response.ComposeHelpers
import resources.StringResources
import scroll.Scrolling
import strings.StringUtils
import templates.TemplateRenderer
import templatesui.TemplateDialogSingletons
import text.TextStyle
import theme.ColorPalette
import theme.ThemeColors
import widgets.ActionButtons

/**
 * Holds the bodies of several Compose content lambdas, picked by caseIndex. The meaning of the two
 * states depends on the case: in case 0 state is a TextFieldValue and secondState a Boolean; in
 * the last case both hold Strings. A mismatched pair fails with a ClassCastException at the first
 * cast.
 */
class ScreenComposable(
    val state: MutableState<*>,
    val secondState: MutableState<*>,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the active Composer and p2 the packed change flags. Every branch returns
     * Unit.instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                // Low two bits equal to 2 mean no parameter changed. If the composer may also
                // skip, the whole group is skipped and nothing below runs.
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    // The box is limited to 160..320 in height with 12 of padding on all sides.
                    // Vertical scrolling lets longer text stay inside that limit.
                    val boxModifier = Scrolling.verticalScroll(
                        PaddingKt.padding(SizeKt.heightIn(modifier, 160, 320), 12),
                        Scrolling.rememberScrollState(composer)
                    )
                    val alignment = Alignment.topStart
                    val boxLayouts = BoxLayouts.measurePolicy(alignment, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifiers.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // A node can only be emitted through a real applier, so a missing one stops
                    // composition here rather than failing later inside createNode.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition a new layout node is created. On recomposition the
                    // existing node is reused, so the setters below must run on both paths.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updaterConstructor = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updaterConstructor, boxLayouts, ComposeUiNodeSetters.setMeasurePolicy)
                    Updater.set_impl_2(
                        updaterConstructor,
                        compositionLocalMap,
                        ComposeUiNodeSetters.setCompositionLocals
                    )
                    val setter = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is only pushed when the node is new or the stored hash differs,
                    // which avoids a write on every recomposition.
                    if (updaterConstructor.inserting || updaterConstructor.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(
                            compositeKeyHash,
                            updaterConstructor,
                            compositeKeyHash,
                            setter
                        )
                    }
                    // The modifier is set last, after the measure policy and locals, matching the
                    // order of the node setters above.
                    Updater.set_impl_2(updaterConstructor, materializedModifier, ComposeUiNodeSetters.setModifier)

                    // A true secondState selects read-only preview mode; false selects the
                    // editable field. Each branch has its own replace group key, so switching
                    // modes replaces the content instead of reusing it.
                    if ((secondState.value as Boolean)) {
                        composer.startReplaceGroup(-25150982)
                        val currentText = (state.value as TextFieldValue).annotatedString.text
                        // Text that is empty or only whitespace counts as blank and shows the
                        // placeholder string instead of nothing.
                        if (StringUtils.isBlank(currentText)) {
                            composer.startReplaceGroup(-25096515)
                            TextKt.Text(
                                StringResources.stringResource(composer, R.string.note_editor_placeholder),
                                null, ColorPalette.placeholderText, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-24840424)
                            ComposeHelpers.renderText(currentText, null, composer, 0, 2)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-24680371)
                        val textState = state.value as TextFieldValue
                        val cursorBrush = SolidColor(ThemeColors.cursor)
                        // Only the colour is overridden. The mask 16777214 leaves every other
                        // field of the ambient LocalTextStyle unchanged.
                        val textStyle = TextStyle.copy(
                            composer.consume(TextKt.LocalTextStyle) as TextStyle,
                            ColorPalette.editorText,
                            0L, null, null, 0L, 0, 0L, null, null, 16777214
                        )
                        val fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                        composer.startReplaceGroup(-2079002409)
                        // The setter is rebuilt whenever the state object itself changes, so it
                        // never writes into a stale state. Otherwise it is created once and
                        // remembered.
                        val changed = composer.changed(state)
                        var onValueChange = composer.rememberedValue()
                        if (changed || onValueChange == Composer.Empty) {
                            onValueChange = StateSetterLambda(15, state)
                            composer.updateRememberedValue(onValueChange)
                        }
                        composer.endReplaceGroup()
                        TextFieldComposable.basicTextField(
                            textState,
                            onValueChange as Function1,
                            fieldModifier,
                            false,
                            false,
                            textStyle,
                            null, null,
                            false, 0,
                            0, null, null,
                            null, cursorBrush,
                            ComposableLambdaKt.rememberComposableLambda(
                                857588528, true,
                                ComposeScreenLambda(2, state), composer, 54
                            ),
                            composer, 384, 221184, 16344
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the box node opened by startReusableNode. Both branches above must
                    // end their own replace group before this call.
                    composer.endNode()
                }
                return Unit.instance
            }

            1 -> {
                val composer = (p1 as Composer)
                val i = (p2 as Number).toInt()
                // The same skip rule as case 0, but this branch returns early instead of using
                // else.
                if ((i and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit.instance
                    }
                }
                composer.startReplaceGroup(1197591942)
                // This callback is remembered once with no key. It keeps the state pair it
                // captured on first composition even if different states are passed later.
                var onClick = composer.rememberedValue()
                if (onClick == Composer.Empty) {
                    onClick = ResetAllLambda(state, secondState, 2)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The icon content comes from a shared singleton lambda, so no composable lambda
                // is allocated here.
                ButtonComponent.iconButton(
                    onClick as ActionCallback,
                    null, false,
                    null, null, PipelineScreenSingletons.lambdaClearSelection,
                    composer, 196614,
                    0b011110
                )
                return Unit.instance
            }

            2 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = StringResources.stringResource(composer, R.string.tags_fab_new)
                    composer.startReplaceGroup(-1548954638)
                    // As in case 1, the click callback has no key and is created only on first
                    // composition.
                    var dialogs = composer.rememberedValue()
                    if (dialogs == Composer.Empty) {
                        val newDialog = ResetAllLambda(state, secondState, 6)
                        composer.updateRememberedValue(newDialog)
                        dialogs = newDialog
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        label, dialogs as ActionCallback,
                        null, AppIcons.addIcon(), ButtonStyle.Primary, false,
                        composer, 24624, 36
                    )
                }
                return Unit.instance
            }

            else -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    // The fields are stacked top to bottom and aligned to the start, inside a
                    // column node set up the same way as the box in case 0.
                    val columnMeasure =
                        Columns.columnMeasurePolicy(
                            Arrangement.top,
                            Alignment.start, composer, 0
                        )
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifiers.materialize(composer, modifier)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updaterConstructor = Updater.constructor_impl(composer)
                    Updater.set_impl_2(updaterConstructor, columnMeasure, ComposeUiNodeSetters.setMeasurePolicy)
                    Updater.set_impl_2(
                        updaterConstructor,
                        compositionLocalMap,
                        ComposeUiNodeSetters.setCompositionLocals
                    )
                    val setter = ComposeUiNodeSetters.setCompositeKeyHash
                    if (updaterConstructor.inserting || updaterConstructor.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(
                            compositeKeyHash,
                            updaterConstructor,
                            compositeKeyHash,
                            setter
                        )
                    }
                    Updater.set_impl_2(updaterConstructor, columnModifier, ComposeUiNodeSetters.setModifier)

                    val nameValue = state.value as String
                    val nameFieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    composer.startReplaceGroup(-2072554054)
                    // Each field keeps its own remembered setter, keyed on its own state, so
                    // editing one field never rebuilds the other's callback.
                    val nameChanged = composer.changed(state)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange == Composer.Empty) {
                        onNameChange = StateSetterLambda(25, state)
                        composer.updateRememberedValue(onNameChange)
                    }
                    composer.endReplaceGroup()
                    // The name field is single line; the true flag sits in the singleLine
                    // position, unlike the body field.
                    MaterialTextField.textField(
                        nameValue,
                        onNameChange as Function1,
                        nameFieldModifier, false, false, null,
                        TemplateDialogSingletons.nameLabel, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 1573248,
                        12582912,
                        0, 8257464
                    )

                    Spacer.spacer(
                        SizeKt.height(
                            modifier, 12),
                        composer,
                        6)

                    val bodyValue = secondState.value as String
                    val bodyFieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    composer.startReplaceGroup(-2072542343)
                    val bodyChanged = composer.changed(secondState)
                    var onBodyChange = composer.rememberedValue()
                    if (bodyChanged || onBodyChange == Composer.Empty) {
                        onBodyChange = StateSetterLambda(26, secondState)
                        composer.updateRememberedValue(onBodyChange)
                    }
                    composer.endReplaceGroup()
                    val bodyLabel = TemplateDialogSingletons.bodyLabel
                    // The body field passes false for singleLine and 3 in the line-count slot, so
                    // it can grow to several lines.
                    MaterialTextField.textField(
                        bodyValue,
                        onBodyChange as Function1,
                        bodyFieldModifier, false, false, null,
                        bodyLabel, null, null, null, null, null, null, false, null, null,
                        null, false, 0, 3, null, null, null, composer, 1573248,
                        805306368,
                        0, 7864248
                    )

                    // Template preview label
                    composer.startReplaceGroup(-2072534713)
                    // The preview only appears when the body has a {name} or {firstName}
                    // placeholder, and the match is case-sensitive. Text without placeholders gets
                    // no preview and no extra spacer.
                    if (StringUtils.contains(secondState.value as String, "{name}", false) ||
                        StringUtils.contains(secondState.value as String, "{firstName}", false)
                    ) {
                        Spacer.spacer(SizeKt.height(modifier, 8), composer, 6)
                        // The body is rendered with a fixed sample name and an empty second
                        // argument, then placed into the formatted preview label.
                        val labelText = StringResources.formatStringResource(
                            R.string.templates_preview_label_fmt,
                            arrayOf<Any?>(
                                TemplateRenderer.render(secondState.value as String, "Rajesh", "")
                            ),
                            composer
                        )
                        val labelStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                        val colorScheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
                        TextKt.Text(
                            labelText,
                            null, colorScheme.primary, 0L,
                            null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelStyle,
                            composer, 0, 0, 65530
                        )
                    }
                    // Closes the preview group and the column node
                    ComposerHelpers.endGroupAndNode(composer)
                }
                // The last branch covers every caseIndex other than 0, 1 and 2, so an unexpected
                // index renders the template dialog fields.
                return Unit.instance
            }
        }
    }
}
