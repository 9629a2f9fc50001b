/*
 * Writes a value into a shared MutableState after casting it to the type its index expects, so one
 * class can serve as the remembered change callback for many string, flag, note and editor states.
 * Most indices store the cast value as it is, while 22 to 24 apply extra rules before writing.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.calllog.Note
import androidx.compose.ui.text.input.TextFieldValue as NoteEditorState
import app.tags.TagEmojis

class StateSetterLambda(val index: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val state = this.state
        // A wrong-typed argument throws at the cast before the state changes. Only indices 18 and
        // 19 accept null; every other index throws when given null.
        when (index) {
            0 -> state.value = obj as String
            1 -> state.value = obj as String
            2 -> state.value = obj as String
            3 -> state.value = obj as String
            4 -> state.value = obj as String
            5 -> state.value = obj as String
            6 -> state.value = obj as String
            7 -> state.value = obj as String
            8 -> state.value = obj as String
            9 -> state.value = obj as String
            10 -> state.value = obj as String
            // Index 11 stores a Boolean, 14 a Note and 15 the text field value; the other listed
            // indices store a String.
            11 -> state.value = obj as Boolean
            12 -> state.value = obj as String
            13 -> state.value = obj as String
            14 -> state.value = obj as Note
            15 -> state.value = obj as NoteEditorState
            16 -> state.value = obj as String
            17 -> state.value = obj as String
            18 -> state.value = obj as String?
            19 -> state.value = obj as String?
            20 -> state.value = obj as String
            21 -> state.value = obj as String
            22 -> {
                val text = obj as String
                // Input longer than 28 characters is dropped and the previous value is kept. For
                // example, a 29-character string leaves the state unchanged, while one of exactly
                // 28 characters is stored.
                if (text.length <= 28) {
                    val options = TagEmojis
                    state.value = text
                }
            }

            23 -> {
                // The current value is read as a nullable String, so a null state never matches
                // and takes the new text. With state "a", input "b" stores "b".
                val text = obj as String
                val options = TagEmojis
                // Choosing the current value again clears it
                state.value = if (state.value as String? == text) "" else text
            }

            24 -> {
                val text = obj as String
                val options = TagEmojis
                state.value = text
            }

            // Index 25, and any index outside 0 to 25, stores a String.
            25 -> state.value = obj as String
            else -> state.value = obj as String
        }
    }
}
