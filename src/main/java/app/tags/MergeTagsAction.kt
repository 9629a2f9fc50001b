/*
 * Merges one tag into the tag with targetId through the view model's repository, and any thrown
 * failure puts a fixed message into its selection flow.
 */
package app.tags

import app.calllog.Tag

class MergeTagsAction(
    private val viewModel: TagViewModel,
    private val sourceTag: Tag,
    private val targetId: Long,
) {
    suspend operator fun invoke() {
        runCatching { viewModel.tagRepo.mergeTag(sourceTag.id, targetId) }
            .onFailure { viewModel.selection.value = "We couldn't merge those tags." }
    }
}
