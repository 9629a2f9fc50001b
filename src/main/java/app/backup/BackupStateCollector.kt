/*
 * Suspends while collecting the view model's settings flow into a single BackupStateUpdate built
 * with that view model and 0.
 */
package app.backup

class BackupStateCollector(private val viewModel: BackupViewModel) {
    suspend fun collect() {
        viewModel.settings.flow.collect(BackupStateUpdate(viewModel, 0))
    }
}
