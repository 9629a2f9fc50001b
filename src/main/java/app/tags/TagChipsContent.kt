/*
 * Draws one selectable chip per tag in a flow row and toggles tag ids in a shared MutableState.
 * invoke reads the picked ids for the given kind and marks each chip by membership. Each chip's
 * click calls toggle, which writes a new value back to the same state so the row redraws. Kind 1
 * edits the tagIds of a FilterState, and any other kind edits a plain Set<Long>.
 */
package app.tags

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.calllog.Tag
import app.ui.components.neo.NeoChip
import com.seldeTia.app.domain.model.FilterState

/**
 * Tag chips of a FlowRow, one per tag in [tags], each toggling its tag in [selection]:
 * [kind] 1 the calls filter sheet ("Tags include": [selection] holds the draft [FilterState], the
 * tag id goes in and out of its `tagIds`), 2 the tag picker ([selection] holds the `Set<Long>` of
 * picked tag ids).
 */
@OptIn(ExperimentalLayoutApi::class)
class TagChipsContent(
    private val tags: List<*>,
    private val selection: MutableState<*>,
    private val kind: Int,
) : (FlowRowScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // When the changed flags and the composer allow skipping, nothing is drawn and the whole
        // group is skipped.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val picked: Set<Long> = when (kind) {
            1 -> (selection.value as FilterState).tagIds
            else -> selection.value as Set<Long>
        }
        composer.render {
            for (item in tags) {
                val tag = item as Tag
                // Example: emoji "★" and name Work show "★ Work"; a null or blank emoji shows just
                // Work.
                val label = if (tag.emoji.isNullOrBlank()) tag.name else tag.emoji + " " + tag.name
                NeoChip(label, tag.id in picked, { toggle(tag.id) })
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toggle(id: Long) {
        when (kind) {
            1 -> {
                val state = selection as MutableState<FilterState>
                val filter = state.value
                // A new set goes into a new FilterState, so the state's value changes and its
                // readers recompose.
                val ids = if (id in filter.tagIds) filter.tagIds - id else filter.tagIds + id
                state.value = filter.copy(tagIds = ids)
            }
            else -> {
                val state = selection as MutableState<Set<Long>>
                val ids = state.value
                state.value = if (id in ids) ids - id else ids + id
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
