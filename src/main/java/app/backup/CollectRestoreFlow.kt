package app.backup

/**
 * Collects the retention-days flow, despite the restore name, until cancelled.
 */
internal suspend fun CollectRestoreFlow(viewModel: BackupViewModel) {
    // Mode 2 tells the collector which UI state field to update.
    viewModel.settings.retentionDaysFlow.collect(BackupStateUpdate(viewModel, 2))
}
