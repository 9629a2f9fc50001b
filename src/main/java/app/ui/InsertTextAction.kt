package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Kind 0 expects textState to hold a TextFieldValue; any other kind overwrites the state with the
 * plain string, replacing whatever it held.
 */
internal class InsertTextAction(
    private val kind: Int,
    private val text: String,
    private val textState: MutableState<Any>
) : () -> Unit {
    override fun invoke() {
        val cursorPos: Int
        val currentText: String
        val beforeCursor: String
        val afterCursor: String
        val combined: StringBuilder

        when (kind) {
            // Insert the text in place of the current selection and move the cursor behind it
            0 -> {
                val noteState = this.textState.value as TextFieldValue
                currentText = noteState.text
                // Using min and max replaces a selected range; with a collapsed selection both
                // are equal and the text is a plain insert. A reversed selection, where start
                // exceeds end, replaces the same range.
                cursorPos = noteState.selection.min
                val selectionEnd = noteState.selection.max
                beforeCursor = currentText.substring(0, cursorPos)
                afterCursor = noteState.text.substring(selectionEnd)

                combined = StringBuilder()
                combined.append(beforeCursor)
                combined.append(this.text)
                combined.append(afterCursor)

                val newText = combined.toString()

                // The cursor lands right after the inserted text, e.g. inserting "ab" at 3 puts it
                // at 5.
                val newCursorPos = beforeCursor.length + this.text.length
                this.textState.value = TextFieldValue(
                    newText,
                    TextRange(newCursorPos, newCursorPos)
                )
            }

            else -> {
                this.textState.value = this.text
            }
        }
    }
}
