/*
 * Draws one row of a lazy list and picks the row type by kind: 0 renders an article card that
 * navigates on click, 1 renders a tag button that reports the tag, and any other kind renders a
 * template row with a divider. The items list and context are shared by all rows, and context must
 * match the kind: a NavHostController, a one-argument function or the template list state. Each
 * branch keeps its click handler in composer memory and closes every group it opens before
 * returning.
 */
package app.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.actions.ItemClickAction
import app.calllog.MessageTemplate
import app.calllog.Tag
import app.content.ArticleMeta
import app.ui.components.neo.ActionButtons
import app.templates.SelectAction
import app.ui.screens.TagPickerState as TemplateListState
import app.templates.ui.TemplateRows
import app.ui.components.neo.NeoSurface
import androidx.navigation.NavHostController
import app.ui.compose.ButtonStyle
import app.ui.compose.ComposeLambda2 as CardContent
import kotlin.jvm.internal.Lambda

/**
 * Row content for the lazy lists of articles, tags and message templates.
 */
class LazyItemContent(
    val items: List<*>,
    val context: Any?,
    val kind: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The bits masked by 6 carry what the caller knows about scope; if that is unknown, ask
        // the composer and record 4 for changed or 2 for same.
        var flags = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index is handled the same way in the bits masked by 0x30: 32 means changed and 16 means
        // same.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked bits equal 146; e.g. changed 0x80 with scope and index
        // unchanged gives 0x82|0x10 = 0x92 = 146, while changed 0 gives 18 and the row recomposes.
        if ((flags and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This trace start is paired with traceEventEnd below, and both run only while tracing
            // is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    flags,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            when (kind) {
                0 -> {
                    val article = items[index] as ArticleMeta
                    composer.startReplaceGroup(1009179856)
                    val modifier = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(-1907106266)
                    val navigator = context as NavHostController
                    // Rebuild the click action when the navigator instance or the article changes,
                    // or on first composition when nothing is remembered yet.
                    val invalid = composer.changedInstance(navigator) or composer.changed(article)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(10, navigator, article)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    composer.render {
                        NeoSurface(
                            modifier.clickable(onClick = onClick as Function0<Unit>),
                            content = rememberComposableLambda(1929887021, true, CardContent(article, 6))
                                as @Composable () -> Unit,
                        )
                    }
                    composer.endReplaceGroup()
                }
                1 -> {
                    // This branch requires the list to be an ArrayList; any other List type throws
                    // ClassCastException.
                    val tag = (items as ArrayList<*>)[index] as Tag
                    composer.startReplaceGroup(1608687662)
                    val prefix = tag.emoji
                    // A missing emoji leaves a leading space that trim removes, so a tag named VIP
                    // with no emoji is labelled "VIP".
                    val label = "${prefix ?: ""} ${tag.name}".trim()
                    val style = ButtonStyle.Secondary
                    val modifier = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(-1333576812)
                    val onSelect = context as Function1<*, *>
                    // The handler depends on both the callback and the tag, so a change in either
                    // one produces a new SelectAction.
                    val invalid = composer.changed(onSelect) or composer.changed(tag)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SelectAction(1, onSelect, tag)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ActionButtons.actionButton(
                        label,
                        onClick as Function0<Unit>,
                        modifier,
                        null,
                        style,
                        false,
                        composer,
                        24960,
                        40
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    // Any kind other than 0 or 1 lands here, so items must then hold
                    // MessageTemplate values.
                    val template = items[index] as MessageTemplate
                    composer.startReplaceGroup(-379819230)
                    composer.startReplaceGroup(-1813366228)
                    val state = context as TemplateListState
                    val invalid = composer.changedInstance(state) or composer.changed(template)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SelectAction(0, state, template)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    TemplateRows.templateRow(template, onClick as Function0<Unit>, composer, 0)
                    // Each template row is followed by a divider inside the same group.
                    composer.render { HorizontalDivider() }
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls the lambda directly with this composer and changed flags of 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
