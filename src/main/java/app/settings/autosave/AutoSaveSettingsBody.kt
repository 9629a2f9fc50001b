/*
 * Lays out the auto-save settings as a scrolling column of cards. Every control reads from one
 * AutoSaveSettingsUiState and reports changes only through the callbacks passed in, so the caller
 * owns all state and persistence. The group name is edited and applied in two steps. The phone
 * label section treats any value outside the three presets as custom. Region text is uppercased
 * before it is reported.
 */
package app.settings.autosave

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.http.response.LabelRadioRow
import app.settings2.AutoSaveSettingsUiState
import com.callvault.app.R
import shared.SettingsCard
import theme.NeoColors

/** The phone labels offered; any other stored label is a custom one. */
private val PHONE_LABELS = listOf("Mobile", "Work", "Home")

/**
 * The auto-save settings form: master switch, name prefix and SIM tag, contact group (applied on
 * demand), phone label (preset or custom), default region and a preview of a saved name.
 */
@Composable
fun AutoSaveSettingsBody(
    state: AutoSaveSettingsUiState,
    onSetPrefix: (String) -> Unit,
    onSetRegion: (String) -> Unit,
    onSetEnabled: (Boolean) -> Unit,
    onSetIncludeSimTag: (Boolean) -> Unit,
    onSetGroupName: (String) -> Unit,
    onApplyGroupName: () -> Unit,
    onSetPhoneLabel: (String) -> Unit,
    onSetPhoneLabelCustom: (String) -> Unit,
) {
    // Scrolls vertically, with 12dp between cards and 8dp of padding above and below.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SettingsCard(Modifier.fillMaxWidth()) {
            SwitchLine(stringResource(R.string.auto_save_master_toggle), state.enabled, onSetEnabled)
            Text(stringResource(R.string.auto_save_master_subtitle), color = NeoColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            // The prefix field is the only control disabled by the master switch. The group, label
            // and region fields stay editable while auto-save is off.
            OutlinedTextField(
                value = state.prefix,
                onValueChange = onSetPrefix,
                label = { Text(stringResource(R.string.auto_save_prefix_label)) },
                placeholder = { Text(stringResource(R.string.auto_save_prefix_hint)) },
                singleLine = true,
                enabled = state.enabled,
                modifier = Modifier.fillMaxWidth(),
            )
            // Never disabled, unlike the prefix field above it.
            SwitchLine(stringResource(R.string.auto_save_sim_tag_label), state.includeSimTag, onSetIncludeSimTag)
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each keystroke goes to onSetGroupName. Nothing is applied until the Apply button
                // calls onApplyGroupName.
                OutlinedTextField(
                    value = state.groupName,
                    onValueChange = onSetGroupName,
                    label = { Text(stringResource(R.string.auto_save_group_label)) },
                    placeholder = { Text(stringResource(R.string.auto_save_group_hint)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onApplyGroupName) { Text(stringResource(R.string.auto_save_group_apply)) }
            }
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auto_save_phone_label_section), color = NeoColors.textPrimary, style = MaterialTheme.typography.titleSmall)
            // Each row gets its preset value, its localized label, the current label and the
            // setter.
            LabelRadioRow("Mobile", stringResource(R.string.auto_save_phone_label_mobile), state.phoneLabel, onSetPhoneLabel)
            LabelRadioRow("Work", stringResource(R.string.auto_save_phone_label_work), state.phoneLabel, onSetPhoneLabel)
            LabelRadioRow("Home", stringResource(R.string.auto_save_phone_label_home), state.phoneLabel, onSetPhoneLabel)
            // Any label that is not one of the presets selects "Other" and shows the custom field.
            val custom = state.phoneLabel !in PHONE_LABELS
            // In the custom case the row's value is the current label itself: a stored label
            // "Office" makes this row carry "Office". A stored "Other" is not in PHONE_LABELS
            // either, so it also counts as custom and shows the field.
            LabelRadioRow(if (custom) state.phoneLabel else "Other", stringResource(R.string.auto_save_phone_label_other), state.phoneLabel, onSetPhoneLabel)
            if (custom) {
                // Edits phoneLabelCustom, which is separate from phoneLabel; typing here does not
                // change which radio row is selected.
                OutlinedTextField(
                    value = state.phoneLabelCustom,
                    onValueChange = onSetPhoneLabelCustom,
                    placeholder = { Text(stringResource(R.string.auto_save_phone_label_custom_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = state.region,
                onValueChange = { onSetRegion(it.uppercase()) },
                label = { Text(stringResource(R.string.auto_save_region_label)) },
                placeholder = { Text(stringResource(R.string.auto_save_region_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.auto_save_preview_label), color = NeoColors.textSecondary, style = MaterialTheme.typography.labelMedium)
            // Shows state.preview as given; the preview is not computed in this composable.
            Text(state.preview, color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * Places the title in the remaining width and the switch at the end. Only the switch itself reacts
 * to taps, not the row.
 */
@Composable
private fun SwitchLine(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
