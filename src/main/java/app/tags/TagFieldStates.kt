/*
 * Supplies the starting MutableState for one tag-editing field chosen by kind (0 name, 1 color, 2
 * emoji, any other value the WhatsApp template), copying the value from tag or using a default
 * when tag is null.
 */
package app.tags

import app.calllog.Tag
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.palette.TagPalette

/** Initial `MutableState` values for the editable fields of [tag]. */
internal class TagFieldStates(private val tag: Tag?, private val kind: Int) : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return when (kind) {
            0 -> mutableStateOf(tag?.name ?: "")
            // With no tag, the color starts at the first palette entry, cast to String.
            1 -> mutableStateOf(tag?.colorHex ?: TagPalette.colors.first() as String)
            2 -> mutableStateOf(tag?.emoji ?: "")
            else -> mutableStateOf(tag?.whatsappTemplate ?: "")
        }
    }

}
