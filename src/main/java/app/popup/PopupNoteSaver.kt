/*
 * Saves the popup's initial text as a note for the popup's number, linked to the resolved
 * context's system id when there is one, then runs the close callback on the main thread.
 */
package app.popup

import app.popup.PostCallEntryPoint as LookupSource
import app.calllog.Note
import kotlinx.datetime.toKotlinInstant
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopupNoteSaver(
    private val dependencies: LookupSource,
    private val popupView: PopupView,
    private val initialText: String,
) {
    suspend fun save() {
        // Any failure while resolving or saving is swallowed here, so the popup still closes.
        runCatching {
            val context = dependencies.callContextResolver().resolve(popupView.payload.normalizedNumber)
            val now = Clock.systemUTC().instant().toKotlinInstant()
            dependencies.noteRepository().saveNote(
                Note(
                    0L,
                    context?.systemId,
                    popupView.payload.normalizedNumber,
                    initialText,
                    now,
                    now,
                ),
            )
        }

        withContext(Dispatchers.Main) {
            CloseCallbackRunner(popupView).run()
        }
    }
}
