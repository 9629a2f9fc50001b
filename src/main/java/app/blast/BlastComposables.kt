package app.blast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable content of the blast rows. */
object BlastComposables {
    /** The "Send" button's label. */
    val sendButtonContent: @Composable RowScope.() -> Unit = { Text("Send") }
}
