/*
 * Renders a text label in one of three styles picked by kind. Kind 0 puts the label in a
 * vertically centered row with a spacer and the FAB content color, and the other kinds show a
 * plain Text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.NeoColors as ThemeColors

class ConvertDialogState(
    val label: String?,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // For kind 0 a null label renders nothing, while the other kinds need a non-null
                // label and throw NullPointerException without one.
                label?.let {
                    androidx.compose.foundation.layout.Row(
                        modifier = androidx.compose.ui.Modifier,
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                    ) {
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(12.dp))
                        Text(
                            text = it,
                            color = ThemeColors.fabContent,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }

            // Kind 1 fills the full width with the default style, and any other kind uses
            // titleLarge.
            1 -> Text(
                text = label!!,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            )

            else -> Text(
                text = label!!,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
