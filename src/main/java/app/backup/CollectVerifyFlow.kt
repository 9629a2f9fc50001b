package app.backup

/**
 * Collects the auto-backup flow, despite the verify name, until cancelled.
 */
internal suspend fun CollectVerifyFlow(viewModel: BackupViewModel) {
    // Mode 3 tells the collector which UI state field to update.
    viewModel.settings.autoBackupFlow.collect(BackupStateUpdate(viewModel, 3))
}
