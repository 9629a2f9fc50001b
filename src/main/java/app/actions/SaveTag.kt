/*
 * Inserts a tag, then sets the number's "user" tags to initialTags plus the id the insert
 * returned; failure shows error text.
 */
package app.actions

import app.calllog.Tag
import app.mappers.TagMapper

class SaveTag(
    private val viewModel: CallDetailViewModel,
    private val tag: Tag,
    private val initialTags: Set<Long>,
) {
    suspend operator fun invoke() {
        runCatching {
            val id = viewModel.tagRepository.tagDao.insert(TagMapper.tagToEntity(tag))
            viewModel.tagRepository.updateNumberTags(viewModel.normalizedNumber, initialTags + id, "user")
        }.onFailure {
            viewModel.errors.value = "We couldn't save that tag."
        }
    }
}
