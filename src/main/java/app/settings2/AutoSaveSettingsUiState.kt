/*
 * Immutable snapshot of the auto-save settings form; each change needs a new instance, as every
 * field is val.
 */
package app.settings2

data class AutoSaveSettingsUiState(
    val enabled: Boolean,
    val prefix: String,
    val includeSimTag: Boolean,
    val suffix: String,
    val groupName: String,
    val phoneLabel: String,
    val phoneLabelCustom: String,
    val region: String,
    val preview: String
)
