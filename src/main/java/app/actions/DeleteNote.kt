/*
 * Deletes one note by converting it to its stored entity form, and sets the view model's error
 * text if the delete fails.
 */
package app.actions

import app.calllog.Note
import app.mappers.TagMapper

class DeleteNote(
    private val viewModel: CallDetailViewModel,
    private val note: Note,
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.noteRepository.dao.delete(TagMapper.noteToEntity(note))
        }.onFailure {
            viewModel.errors.value = "We couldn't delete that note."
        }
    }
}
