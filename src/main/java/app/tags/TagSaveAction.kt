package app.tags

import app.calllog.Tag
import androidx.compose.runtime.MutableState

/** Passes the edited tag to [onSave] when [canSave] is set. */
internal class TagSaveAction(
    private val existingTag: Tag?,
    private val onSave: (Tag) -> Unit,
    private val colorState: MutableState<String>,
    private val emojiState: MutableState<String>,
    private val templateState: MutableState<String>,
    private val tagName: String,
    private val canSave: Boolean,
) : () -> Unit {

    override fun invoke() {
        // When canSave is false the call does nothing and onSave is never reached.
        if (canSave) {
            // a new tag starts from an empty one with the chosen color
            val base = existingTag ?: Tag(0L, "", colorState.value, null, false, 0, null)
            onSave(
                base.copy(
                    name = tagName,
                    colorHex = colorState.value,
                    emoji = emojiState.value.takeIf { !it.isBlank() },
                    whatsappTemplate = templateState.value.trim().takeIf { !it.isBlank() }
                )
            )
        }
    }

}
