package app.settings2

/** The update settings screen: channel, automatic checks, last check time (epoch ms, 0 = never), a check running, its error. */
data class UpdateSettingsUiState(
    val channel: String,
    val autoCheck: Boolean,
    val lastCheck: Long,
    val checking: Boolean,
    val error: String?,
)
