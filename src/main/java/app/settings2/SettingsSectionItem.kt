package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.export.Preconditions
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

@Composable
private fun LazyItemScope.SettingsSectionItem(
    index: Int,
    viewModel: SettingsViewModel,
    state: androidx.compose.runtime.State<SettingsUiState>,
) {
    // Index 0 is sync, 1 notifications; any other index, including negatives, renders display.
    when (index) {
        0 -> Preconditions.Section(title = stringResource(R.string.settings_section_sync)) {
            // The section number passed must match the title chosen in this branch.
            SettingsSectionContent(viewModel, state, 0)
        }

        1 -> Preconditions.Section(title = stringResource(R.string.settings_section_notifications)) {
            SettingsSectionContent(viewModel, state, 1)
        }

        else -> Preconditions.Section(title = stringResource(R.string.settings_section_display)) {
            SettingsSectionContent(viewModel, state, 2)
        }
    }
}
