/*
 * Draws the digest screen's back button as a composable function object with a fixed content
 * description.
 */
package digest

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Top bar navigation icon of the weekly digest screen: a back arrow that runs [onBack]. */
class DigestNavLambda(val kind: Int, val onBack: () -> Unit) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not used; render passes 1 to the button content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.render {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls content directly with this composer and changed flags of 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
