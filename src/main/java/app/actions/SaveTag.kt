package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import app.calllog.Tag
import app.mappers.TagMapper

class SaveTag(
    private val repositories: CallDataRepository,
    private val tag: Tag,
    private val initialTags: Set<Long>,
) {
    suspend operator fun invoke() {
        runCatching {
            // The id returned by the insert is added to the initial set, so the number keeps its
            // earlier tags plus the new one.
            val id = repositories.tagRepository.tagDao.insert(TagMapper.tagToEntity(tag))
            repositories.tagRepository.updateNumberTags(repositories.normalizedNumber, initialTags + id, "user")
        }.onFailure {
            repositories.errors.value = "We couldn't save that tag."
        }
    }
}
