/*
 * Saves a copy of the note with trimmed content and the current time as its update time; failure
 * sets error text.
 */
package app.actions

import app.calllog.Note
import kotlinx.datetime.Clock

class UpdateNote(
    private val viewModel: CallDetailViewModel,
    private val note: Note,
    private val content: String,
) {
    suspend operator fun invoke() {
        runCatching {
            // Because of the trim, input that is only whitespace is saved as empty content.
            val trimmed = content.trim()
            val updatedAt = Clock.System.now()
            viewModel.noteRepository.saveNote(
                note.copy(
                    content = trimmed,
                    updatedAt = updatedAt,
                ),
            )
        }.onFailure {
            viewModel.errors.value = "We couldn't update that note."
        }
    }
}
