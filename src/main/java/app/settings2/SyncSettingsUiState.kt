package app.settings2

/** Snapshot of the active-sync settings, in the order [SyncSettingsViewModel] combines them. */
data class SyncSettingsUiState(
    val maxNumbers: Int,
    val enabled: Boolean,
    val alertsEnabled: Boolean,
    val option: Boolean,
)
