package app.settings2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callvault.app.R
import theme.NeoColors

/** Fixed content slots of the settings list. */
object SettingsScreenSlots {
    /** Body of the About card: the app version. */
    val aboutContent: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_about_version, "1.0.0", 1), color = NeoColors.textSecondary)
    }
}
