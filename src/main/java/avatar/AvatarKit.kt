/*
 * Draws a circular letter avatar. It picks one display initial from the name and centres it on a
 * filled circle; the modifier and colour are optional and the size is required.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.NeoColors

/** Avatars of call rows. */
object AvatarKit {
    /** A [size] circle showing the first letter of [name] (or "#" for a bare number). */
    @JvmStatic
    @JvmName("initialsAvatar")
    @Composable
    fun initialsAvatar(name: String, modifier: Modifier? = null, size: Dp, color: Color? = null) {
        // Skips everything up to the first letter. "9 Ana" shows A, "ben" shows B, and "+1 555"
        // has no letter, so it shows #.
        val initial = name.trim().firstOrNull { it.isLetter() }?.uppercaseChar()?.toString() ?: "#"
        // A null colour falls back to the theme accent, and the background modifier itself shapes
        // the fill as a circle.
        Box(
            (modifier ?: Modifier).size(size).background(color ?: NeoColors.accent, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(initial, color = NeoColors.avatarText, style = MaterialTheme.typography.titleSmall)
        }
    }
}
