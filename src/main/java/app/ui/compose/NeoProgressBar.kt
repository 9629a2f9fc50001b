/*
 * Draws a progress bar in a padded, full-height box: an indeterminate Material linear indicator
 * when indeterminate is set, otherwise a rounded accent-coloured fill whose width is the progress
 * fraction. The class is itself a (Composer, Int) function; invoke hands the body to the private
 * render helper, which casts the composable lambda to that shape and calls it with the receiving
 * composer and a fixed 1.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import theme.NeoColors as ThemeColors
import kotlin.jvm.functions.Function2

class NeoProgressBar(
    private val progress: Float,
    private val indeterminate: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = p1.render {
        Box(
            modifier = Modifier.padding(2.dp).fillMaxHeight()
        ) {
            // When indeterminate is true the progress value is ignored entirely.
            if (indeterminate) {
                LinearProgressIndicator()
            } else {
                // Filled part grows from the start edge, clamped to [0, 1]
                Box(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0.0f, 1.0f))
                        .clip(RoundedCornerShape(999.dp))
                        .background(ThemeColors.Accent)
                )
            }
        }
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
