/*
 * Maps an index to a titled settings section: 0 is sync, 1 is notifications, and any other index,
 * such as 5 or -1, is display. Each section body comes from SettingsSectionContent with a matching
 * code from 0 to 2.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.export.Preconditions
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

@Composable
internal fun LazyItemScope.SettingsSectionItem(
    index: Int,
    viewModel: SettingsViewModel,
    state: androidx.compose.runtime.State<SettingsUiState>,
) {
    when (index) {
        // The body is remembered keyed on viewModel only, so it is rebuilt when the view-model
        // changes but not when the state holder does.
        0 -> Preconditions.Section(title = stringResource(R.string.settings_section_sync)) {
            (remember(viewModel) { SettingsSectionContent(viewModel, state, 0) } as @Composable () -> Unit)()
        }

        1 -> Preconditions.Section(title = stringResource(R.string.settings_section_notifications)) {
            (remember(viewModel) { SettingsSectionContent(viewModel, state, 1) } as @Composable () -> Unit)()
        }

        else -> Preconditions.Section(title = stringResource(R.string.settings_section_display)) {
            (remember(viewModel) { SettingsSectionContent(viewModel, state, 2) } as @Composable () -> Unit)()
        }
    }
}
