/*
 * Renders one of two sections of the backup screen, chosen by `mode`: restore or verify. Each
 * section is a padded column with a title, a muted description and one action button. The button
 * calls an extension on the shared file `launcher` and is disabled while `uiState` reports
 * `isWorking`. The class is itself a `(Composer, Int) -> Unit` function, and its `invoke` hands
 * each column to `render`, which runs it on the given composer.
 */
package app.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoButtons.Render as ActionButton
import app.ui.compose.ButtonStyle
import theme.NeoColors as ColorPalette

// Restore / Verify sections of the backup screen: mode 0 shows restore, any other mode shows verify
public class BackupSectionLambda(
  public val launcher: ActivityResultLauncher<Array<String>>,
  public val uiState: State<BackupUiState>,
  public val mode: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The `changed` argument is never read, so every call rebuilds the chosen section from `mode`
   * and the current state.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Only 0 selects restore; any other value, for example 1, 2 or -1, falls to the verify branch.
    when (mode) {
      0 -> composer.render {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            text = "Restore from file",
            style = MaterialTheme.typography.titleMedium
          )
          Spacer(Modifier.height(4.dp))
          Text(
            text = "This will replace all your data. Pick a .cvb file and enter its passphrase.",
            color = ColorPalette.textMuted,
            style = MaterialTheme.typography.bodySmall
          )
          Spacer(Modifier.height(12.dp))
          // `enabled` reads `uiState.value` each time `invoke` runs, so the button stays disabled
          // for as long as `isWorking` is true.
          ActionButton(
            text = "Restore…",
            onClick = launcher::startRestore,
            style = ButtonStyle.Secondary,
            enabled = !uiState.value.isWorking
          )
        }
      }
      else -> composer.render {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            text = "Verify a backup file",
            style = MaterialTheme.typography.titleMedium
          )
          Spacer(Modifier.height(4.dp))
          Text(
            text = "Confirms a .cvb file decrypts and parses cleanly. Nothing in your live data is touched.",
            color = ColorPalette.textMuted,
            style = MaterialTheme.typography.bodySmall
          )
          Spacer(Modifier.height(12.dp))
          // This uses the same `isWorking` gate as the restore button, so both actions are
          // disabled together while either is running.
          ActionButton(
            text = "Verify…",
            onClick = launcher::startVerify,
            style = ButtonStyle.Tertiary,
            enabled = !uiState.value.isWorking
          )
        }
      }
    }
  }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
  // Casts the `@Composable` lambda to a plain two-argument function and calls it directly with
  // this composer and 1 as the `changed` flags.
  @Suppress("UNCHECKED_CAST")
  (content as (Composer, Int) -> Unit)(this, 1)
}
