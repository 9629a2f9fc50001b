/*
 * Stores retention days clamped to 3..14, so 30 becomes 14.
 */
package app.backup

import settings.AppSettings

internal suspend fun SetRetentionDays(viewModel: BackupViewModel, days: Int) {
    viewModel.settings.set(AppSettings.backupRetentionDays, days.coerceIn(3, 14))
}
