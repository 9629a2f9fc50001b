/*
 * Wraps settings content in the app's raised surface and lays it out as a column with 16dp inner
 * padding and 4dp between children.
 */
package shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoSurface

/** A settings card: the app's raised surface holding its content in a padded column. */
@Composable
fun SettingsCard(modifier: Modifier, content: @Composable () -> Unit) {
    // The caller's modifier sizes and places the surface. The padding lives on the inner column.
    NeoSurface(modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            content()
        }
    }
}
