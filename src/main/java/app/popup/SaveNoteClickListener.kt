/*
 * Click handler for the note input. It copies the field into the bubble's shared noteText buffer
 * and saves a non-blank trimmed note through NoteRepository on a background thread. It then closes
 * the overlay.
 */
package app.popup

import android.view.View
import android.widget.EditText
import app.calllog.Note
import kotlinx.datetime.toKotlinInstant
import dagger.hilt.android.EntryPointAccessors
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveNoteClickListener(
    private val overlayView: PostCallBubbleView,
    private val inputField: EditText
) : View.OnClickListener {

    override fun onClick(view: View) {

        overlayView.noteText.clear()

        overlayView.noteText.append(
            inputField.text?.toString().orEmpty()
        )

        val text = overlayView.noteText
            .toString()
            .trim()

        // Blank or whitespace-only input skips the save but still closes the overlay.
        if (text.isNotEmpty()) {

            val entryPoint =
                EntryPointAccessors.fromApplication(
                    overlayView.context.applicationContext,
                    NoteRepositoryEntryPoint::class.java
                )

            val repository = entryPoint.noteRepository()

            // Both timestamps share one UTC instant, so a new note has equal createdAt and
            // updatedAt.
            val now = Clock.systemUTC().instant().toKotlinInstant()

            val note = Note(
                id = 0,
                callSystemId = null,
                normalizedNumber = overlayView.payload.normalizedNumber,
                content = text,
                createdAt = now,
                updatedAt = now
            )

            overlayView.scope.launch(Dispatchers.IO) {
                // Any failure from saveNote is discarded, so the user sees no error.
                runCatching {
                    repository.saveNote(note)
                }
            }
        }

        // onClose is lateinit and must have been set by the owner before any click.
        overlayView.onClose()
    }
}
