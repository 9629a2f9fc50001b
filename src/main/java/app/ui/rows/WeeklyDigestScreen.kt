/*
 * Places Render in the JVM class ActionRowRenderer, which other files share. Render only forwards
 * both arguments to app.actions.Row.
 */
@file:JvmName("ActionRowRenderer")
@file:JvmMultifileClass

package app.ui.rows

import androidx.compose.runtime.Composable
import digest.DigestViewModel

/** The weekly digest screen with a given view model (restart form of `app.actions.ActionRowRenderer.Row`). */
@Composable
fun Render(onBack: () -> Unit, viewModel: DigestViewModel) {
    app.actions.Row(onBack, viewModel)
}
