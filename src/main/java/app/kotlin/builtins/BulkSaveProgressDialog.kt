/*
 * Wraps the bulk-save progress content in a modal dialog, drawing the state's body on a
 * large-shaped Surface with 24 dp padding.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.call.score.BulkSaveState
import app.compose.util.asComposable
import app.ui.compose.ScreenLambda

/** The inquiries' bulk save progress (preparing, n of m saved, done with a Close button) in a dialog. */
@Composable
fun BulkSaveProgressDialog(state: BulkSaveState, onDismiss: () -> Unit) {
    // The body is built from the state and onDismiss, then given the ColumnScope composable type
    // so it can run inside the Column.
    val body = ScreenLambda(9, state, onDismiss).asComposable<@Composable ColumnScope.() -> Unit>()
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = androidx.compose.material3.MaterialTheme.shapes.large) {
            Column(Modifier.padding(24.dp)) { body() }
        }
    }
}
