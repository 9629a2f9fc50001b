/*
 * Runs reset-all, then clears both given state flags; if execute throws, neither flag is cleared.
 */
package app.settings2

import androidx.compose.runtime.MutableState

internal suspend fun resetStatesJob(
    viewModel: SettingsViewModel,
    resetState: MutableState<Boolean>,
    removeAllFilesState: MutableState<Boolean>
) {
    viewModel.resetAll.execute()
    resetState.value = false
    removeAllFilesState.value = false
}
