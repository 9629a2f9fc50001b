/*
 * Gives the main scaffold its bottom bar and bar colour. BottomBar places the tab row inside a Box
 * that carries the caller's modifier, and navBarColor reads the theme's surface colour.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.NeoTab
import app.ui.compose.NeoTabBar

/** The main scaffold's bottom bar: the tab row drawn by [NeoTabBar]. */
object ComparisonUtils {
    @Composable
    fun BottomBar(items: List<NeoTab>, currentIndex: Int, onClick: (Int) -> Any?, modifier: Modifier) {
        Box(modifier) {
            // onClick is used as a Unit-returning function, so whatever it returns is discarded.
            // The NeoTabBar result is then called as composable content inside the Box.
            @Suppress("UNCHECKED_CAST")
            (NeoTabBar(currentIndex, onClick as (Int) -> Unit, items) as @Composable () -> Unit)()
        }
    }
}

/** Colours of the main scaffold. */
object ColorPalette {
    val navBarColor: Color
        /**
         * Read during composition, so it follows whichever MaterialTheme colour scheme is current.
         */
        @Composable get() = MaterialTheme.colorScheme.surface
}
