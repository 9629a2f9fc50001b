package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.export.Preconditions.Companion.Section as SectionHeader
import com.callvault.app.R

/**
 * Composable lambdas shared by the settings and update settings screens.
 */
public object ComposableSingletons {
  /**
   * Each lambda is stored once in a val, so every use shares the same instance instead of creating
   * a new one.
   */
  public val aboutHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.settings_section_about), SettingsScreenSlots.aboutContent)
  }

  /**
   * Leaves 40 dp of empty space at the end of the list so the last item is not flush with the
   * bottom edge.
   */
  public val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
  }

  public val resetConfirmTitle: @Composable ColumnScope.() -> Unit = {
    Text(stringResource(R.string.settings_privacy_reset_confirm_title), style = MaterialTheme.typography.titleLarge)
  }

  public val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cv_common_cancel))
  }

  /**
   * Unlike the cancel label, this text is a fixed literal and is not loaded from string resources,
   * so it will not be translated.
   */
  public val wipeLabel: @Composable RowScope.() -> Unit = {
    Text("Wipe")
  }

  /**
   * This text is also a fixed literal and is not loaded from string resources.
   */
  public val checkForUpdatesLabel: @Composable RowScope.() -> Unit = {
    Text("Check for updates")
  }

  // The Java holders in ComposableSingletons2 read these lambdas as fields under their own names,
  // in the same order: the about item, the end space, the reset dialog's title, Cancel and Wipe.
  @JvmField val settingsSection: @Composable LazyItemScope.() -> Unit = aboutHeader
  @JvmField val settingsItem: @Composable LazyItemScope.() -> Unit = bottomSpacer
  @JvmField val settingsToggle: @Composable ColumnScope.() -> Unit = resetConfirmTitle
  @JvmField val settingsFooter: @Composable RowScope.() -> Unit = cancelLabel
  @JvmField val settingsDialog: @Composable RowScope.() -> Unit = wipeLabel
}
