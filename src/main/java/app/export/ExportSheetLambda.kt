/*
 * Holds four fixed Compose content blocks for the export sheet: a storage-permission error with
 * one button, a title-and-subtitle header, an in-progress row with a spinner, and a success
 * message with two buttons. Each block is a stateless value with hardcoded text, so callers decide
 * which one to show. The button labels come from ComposableSingletons entries rather than from
 * this object.
 */
package app.export

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.LoadingSpinner
import app.ui.ColorPalette

object ExportSheetLambda {
    /**
     * The error block's single button takes its content from ComposableSingletons.`lambda$3`.
     */
    val `lambda-10`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Couldn't export. Storage permission missing.")
            Button({
                Unit
            }, content = ComposableSingletons.`lambda$3`)
        }
    }

    /**
     * The header fills the sheet width, so the title and the muted subtitle sit at the left with a
     * 16dp inset.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Quick Export", style = MaterialTheme.typography.titleLarge)
            Text(
                "Saves to your Downloads folder.",
                color = ColorPalette.muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * CenterVertically keeps the spinner and the accent-coloured label on one line, with a 12dp
     * gap between them.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LoadingSpinner(null, 36)
            Spacer(Modifier.width(12.dp))
            Text("Exporting…", color = ColorPalette.accent)
        }
    }

    /**
     * The success block puts its two buttons side by side in a Row below the message.
     */
    val `lambda-8`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The message is a literal string and is not built from any export result.
            Text("Exported seldeTia-quick-20260430-1130.csv (42 KB)")
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button({
                    Unit
                }, content = ComposableSingletons.`lambda$6`)
                Button({
                    Unit
                }, content = ComposableSingletons.`lambda$7`)
            }
        }
    }
}
