/*
 * Saves one tag through the view model's repository, and any thrown failure puts a fixed message
 * into its selection flow.
 */
package app.tags

import app.calllog.Tag

class SaveTagAction(
    private val viewModel: TagViewModel,
    private val tag: Tag,
) {
    suspend operator fun invoke() {
        runCatching { viewModel.tagRepo.save(tag.toEntity()) }
            .onFailure { viewModel.selection.value = "We couldn't save that tag." }
    }
}
