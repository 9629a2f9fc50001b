/*
 * Lays out a row of evenly spaced tabs, each a clickable column of icon, optional badge and label.
 * The selected tab is the one whose position equals selectedIndex. Its icon and label take the
 * tab's activeTint, or the palette's Selected colour, and every other tab takes Unselected. Clicks
 * go through a remembered ToggleLambda built from the tab's index and onSelect. Rendering goes
 * through the same cast-and-call render helper as the other composables in this package.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.NeoColors as ColorPalette
import app.ui.compose.ToggleLambda
import app.ui.components.neo.NeoBadge
import androidx.compose.runtime.Composable
import kotlin.jvm.functions.Function2

class NeoTabBar(
    private val selectedIndex: Int,
    private val onSelect: Function1<Int, Unit>,
    private val tabs: List<NeoTab>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = p1.render {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Position in the list is the tab's identity; if selectedIndex matches no position,
            // for example -1, no tab is highlighted.
            tabs.forEachIndexed { index, tab ->
                var selected: Boolean = index == selectedIndex

                // Keyed on onSelect and index, so the click handler is rebuilt only when the
                // callback or the tab's position changes, not on every recomposition.
                var toggleLambda = remember(onSelect, index) { ToggleLambda(index, 0, onSelect) }

                Column(
                    modifier = Modifier.clickable(onClick = toggleLambda)
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Box(modifier = Modifier.padding(8.dp)) {
                            // A null activeTint falls back to Selected; activeTint never affects
                            // an unselected tab.
                            Icon(
                                imageVector = tab.icon,
                                contentDescription = tab.label,
                                tint = if (selected) (tab.activeTint ?: ColorPalette.Selected) else ColorPalette.Unselected
                            )
                        }

                        // Badge is shown only for a positive count
                        val badge = tab.badge
                        if (badge != null && badge > 0) {
                            // Aligned to the outer box's top-end corner, so the badge sits over
                            // the icon's padded corner.
                            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                                NeoBadge(count = badge)
                            }
                        }
                    }

                    // Uses the same colour rule as the icon, so label and icon switch together.
                    Text(
                        text = tab.label,
                        color = if (selected) (tab.activeTint ?: ColorPalette.Selected) else ColorPalette.Unselected,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
