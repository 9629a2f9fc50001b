/*
 * Draws the bottom navigation bar across the full width on a background that extends beneath the
 * system navigation bar. Taps go through a click handler built from the routes, the title and the
 * NavHostController, which performs the navigation.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.call.tags.ActionLambda
import app.ui.compose.NeoTab as NavItem

class MainScaffoldContent2 (
    private val items: List<NavItem>,
    private val currentIndex: Int,
    private val title: String,
    private val navController: NavHostController,
    private val routes: List<NavRoute>,
) {
    @Composable
    operator fun invoke(){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.navBarColor)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 12.dp)
                .padding(top = 0.dp, bottom = 2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The handler is rebuilt only when title or navController changes; routes is not a
            // key, so a new list with the same title and controller keeps the earlier handler.
            val onClick = remember(title, navController) {
                ActionLambda(routes, title, navController)
            }
            ComparisonUtils.BottomBar(
                items = items,
                currentIndex = currentIndex,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
