/*
 * Deletes one tag through the view model's repository, and any thrown failure puts a fixed message
 * into its selection flow.
 */
package app.tags

import app.calllog.Tag

class DeleteTagAction(
    private val viewModel: TagViewModel,
    private val tag: Tag,
) {
    suspend operator fun invoke() {
        runCatching { viewModel.tagRepo.delete(tag.toEntity()) }
            .onFailure { viewModel.selection.value = "We couldn't delete that tag." }
    }
}
