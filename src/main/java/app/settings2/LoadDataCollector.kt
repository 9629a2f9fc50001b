/*
 * Runs the repository's update check, without checkNow's busy flag or error text.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope

object LoadDataCollector {
    suspend fun invoke(scope: CoroutineScope, viewModel: SettingsFlowViewModel) {
        viewModel.repo.checkForUpdates()
    }
}
