/*
 * Stores the auto backup flag in app settings, and nothing else changes.
 */
package app.backup

import settings.AppSettings

internal suspend fun SetAutoBackupEnabled(viewModel: BackupViewModel, enabled: Boolean) {
    viewModel.settings.set(AppSettings.autoBackupEnabled, enabled)
}
