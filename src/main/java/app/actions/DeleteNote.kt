package app.actions

import app.actions.CallDetailViewModel as CallDataRepository
import app.calllog.Note
import app.mappers.TagMapper

class DeleteNote(
    private val repositories: CallDataRepository,
    private val note: Note,
) {
    suspend operator fun invoke() {
        runCatching {
            // The domain note is mapped to an entity for the delete. A failure sets a message
            // instead of throwing.
            repositories.noteRepository.dao.delete(TagMapper.noteToEntity(note))
        }.onFailure {
            repositories.errors.value = "We couldn't delete that note."
        }
    }
}
