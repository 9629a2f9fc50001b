/*
 * Reloads the form's editable state from persisted settings, reading each setting once.
 */
package app.settings2

import app.settings2.FormStateViewModel as SettingsHolder
import kotlinx.coroutines.flow.first

class ResetSettingsState(private val viewModel: SettingsHolder) {
    // Copies the first stored value of each setting into the matching UI state.
    suspend fun invoke() {
        // Each first() suspends until its flow emits, and the reads run one after another; if one
        // throws, earlier fields already hold stored values while later ones keep their current
        // values.
        viewModel.recordCalls.value = viewModel.settings.recordCalls.first()
        viewModel.companyName.value = viewModel.settings.companyName.first()
        viewModel.showBanner.value = viewModel.settings.showBanner.first()
        viewModel.searchText.value = viewModel.settings.searchText.first()
        viewModel.inquiryTopic.value = viewModel.settings.inquiryTopic.first()
        viewModel.channel.value = viewModel.settings.channel.first()
        viewModel.extraNote.value = viewModel.settings.extraNote.first()
        viewModel.countryCode.value = viewModel.settings.countryCode.first()
    }
}
