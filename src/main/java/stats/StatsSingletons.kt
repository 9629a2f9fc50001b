/*
 * Holds the confirm-button labels of the stats range pickers as single lambda instances that each
 * recomposition reuses.
 */
package stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Stateless button labels of the stats date-range pickers. */
object StatsSingletons {
    val confirmStartContent: @Composable RowScope.() -> Unit = { Text("Next") }
    val confirmEndContent: @Composable RowScope.() -> Unit = { Text("OK") }
}
