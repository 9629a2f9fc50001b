/*
 * Click actions for tag chips. Each one flips one tag's id in a shared selection state by writing
 * a new value to it.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.calllog.Tag
import com.seldeTia.app.domain.model.FilterState

/**
 * Click of a tag chip in the calls filter (kind 14, the only kind the chip row builds): adds the
 * tag to the filter's tag ids, or removes it when already there.
 */
internal class ActionLambda(
    private val kind: Int,
    private val tag: Tag,
    private val selection: MutableState<Any>,
) : () -> Unit {
    override fun invoke() {
        val filter = selection.value as FilterState
        val ids = filter.tagIds
        // Membership is checked at click time, so repeated taps alternate between adding and
        // removing.
        selection.value = filter.copy(tagIds = if (tag.id in ids) ids - tag.id else ids + tag.id)
    }
}

/** Click of a tag chip in a tag picker: removes the tag's id from the selected set when [isSelected], else adds it. */
internal class TagToggleAction(
    private val isSelected: Boolean,
    private val tag: Tag,
    private val selection: MutableState<Any>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val ids = selection.value as Set<Long>
        // The change follows the isSelected given at construction, not the set. For example, true
        // with {1, 2} and tag 2 gives {1}.
        selection.value = if (isSelected) ids - tag.id else ids + tag.id
    }
}
