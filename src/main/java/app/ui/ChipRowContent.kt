/*
 * Renders chips inside a FlowRow in one of three modes picked by kind, and each mode reads or
 * writes the shared selection state. Mode 0 shows emoji chips that never look selected. Clicking
 * one inserts the emoji at the cursor of a TextFieldValue held in selection. Mode 1 marks each tag
 * whose id is in the tagIds of a FilterState in selection. Any other kind marks tags whose id is
 * in a Set held directly in selection.
 */
package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.calllog.Tag
import app.ui.components.neo.NeoChip
import com.seldeTia.app.domain.model.FilterState

@OptIn(ExperimentalLayoutApi::class)
internal class ChipRowContent(
    private val kind: Int,
    private val items: List<Any>,
    private val selection: MutableState<Any>
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        when (kind) {
            0 -> {
                // Every item must be a String here, and selection must hold a TextFieldValue,
                // because InsertTextAction kind 0 casts it on click.
                items.forEach { emoji ->
                    NeoChip(
                        label = emoji as String,
                        selected = false,
                        onClick = remember(selection, emoji) { InsertTextAction(0, emoji, selection) }
                    )
                }
            }

            1 -> {
                for (tag in items as List<Tag>) {
                    // The state is read on each loop pass, so a changed FilterState recomposes the
                    // row with fresh selected flags.
                    val selectedIds = (selection.value as FilterState).tagIds
                    val isSelected = selectedIds.contains(tag.id)
                    NeoChip(
                        label = "${tag.emoji?.let { "$it " } ?: ""}${tag.name}",
                        selected = isSelected,
                        onClick = remember(tag) { ActionLambda(14, tag, selection) }
                    )
                }
            }

            else -> {
                for (tag in items as List<Tag>) {
                    val selectedIds = selection.value as Set<*>
                    val isSelected = selectedIds.contains(tag.id)
                    // trim drops the leading space when emoji is null, e.g. null and "Work" give
                    // "Work" and not " Work".
                    val label = "${tag.emoji ?: ""} ${tag.name}".trim()
                    // isSelected is a remember key, so the toggle action is rebuilt whenever the
                    // flag flips and never holds a stale value.
                    NeoChip(
                        label = label,
                        selected = isSelected,
                        onClick = remember(selection, isSelected, tag) { TagToggleAction(isSelected, tag, selection) }
                    )
                }
            }
        }
    }
}
