package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.NeoColors as ThemeColors

/**
 * Shared text content lambda.
 * Kind=0: NeoAvatar — text centered in the avatar, titleMedium style with the avatar text color.
 * Kind=1: PasswordField — plain Text.
 * Other kinds: TypePickerDialog — plain Text.
 */
class TextLambda(val text: String, val kind: Int) {
    @Composable
    operator fun invoke() {
        // Only kind 0 gets layout and styling. Every other value, including negatives, falls
        // through to a bare Text with default style.
        when (kind) {
            // The Box fills all space the caller gives it. The 4.dp inset keeps the text off the
            // avatar's edge, and centering holds for any avatar size.
            0 -> {
                // Kind=0: NeoAvatar — padded, centered text.
                Box(
                    modifier = Modifier.fillMaxSize().padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        color = ThemeColors.avatarText,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            // Renders exactly like the else branch, so kind 1 and unknown kinds look the same.
            1 -> {
                // Kind=1: PasswordField — plain Text call.
                Text(text)
            }
            else -> {
                // Other kinds: TypePickerDialog — plain Text call.
                Text(text)
            }
        }
    }
}
