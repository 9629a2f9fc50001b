package app.backup

/**
 * Suspends for as long as the settings flow keeps emitting, so it must run in its own coroutine.
 */
internal suspend fun CollectBackupFlow(viewModel: BackupViewModel) {
    // Mode 1 tells the collector which UI state field to update.
    viewModel.settings.lastBackupFlow.collect(BackupStateUpdate(viewModel, 1))
}
