/*
 * Holds two fixed button labels as composable lambdas in fields of a single object, so every
 * screen that uses them gets the same instances.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the forgot-password screen's "link sent" view. */
object AuthComposables {
    @JvmField
    val backButtonContent: @Composable RowScope.() -> Unit = { Text("Back to sign in") }

    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Send the link again") }
}
