/*
 * Describes one tab: label, icon, optional badge count and optional selected tint.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class NeoTab (
    val label: String,
    val icon: ImageVector,
    val badge: Int?,
    val activeTint: Color?
) {
}
