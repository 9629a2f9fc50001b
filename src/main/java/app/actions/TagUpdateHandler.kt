/*
 * Applies a tag change using the ids of the tags in the current UI state. Kind 0 saves the tag
 * with that id set. Any other kind removes the tag's id and saves the ids that remain.
 */
package app.actions

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.calllog.Tag
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

class TagUpdateHandler(
    val viewModel: CallDetailViewModel,
    val tagsState: State<CallDetailUiState>,
    val kind: Int,
) : Function1<Tag, Unit> {
    override fun invoke(tag: Tag) {
        when (kind) {
            0 -> {
                val tags = tagsState.value.tags
                val ids = tags.map { it.id }.toSet()
                viewModel.viewModelScope.launch { viewModel.saveTag(tag, ids) }
            }
            else -> {
                val tags = tagsState.value.tags
                val ids = tags.map { it.id }.toSet()
                // Current selection without this tag
                val remaining = ids - tag.id
                // Example: ids {1, 2, 3} with tag id 2 give {1, 3}. An id that is not in the set
                // leaves it unchanged.
                viewModel.viewModelScope.launch { viewModel.updateTags(remaining) }
            }
        }
    }
}
