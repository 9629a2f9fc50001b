package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.export.Preconditions
import app.export.navRow
import app.ui.components.neo.NeoDialog
import com.callvault.app.R

/**
 * Body of the settings screen: the sync, notification and display sections (their decompiled
 * bodies in [SettingsSectionContent]), privacy, the AI key, the other switches and the rows that
 * open the other settings screens. [onReplaceKey] opens the key dialog with the typed key.
 */
@Composable
internal fun SettingsScreenContent(
    state: SettingsUiState,
    viewModel: SettingsViewModel,
    navController: NavHostController,
    onReplaceKey: (String) -> Unit,
) {
    val uiState = rememberUpdatedState(state)
    var confirmReset by remember { mutableStateOf(false) }
    var keyDraft by rememberSaveable { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Preconditions.Section(stringResource(R.string.settings_section_sync)) {
            val body = remember(viewModel) { SettingsSectionContent(viewModel, uiState, 0) }
            @Suppress("UNCHECKED_CAST")
            (body as @Composable () -> Unit)()
        }
        Preconditions.Section(stringResource(R.string.settings_section_notifications)) {
            val body = remember(viewModel) { SettingsSectionContent(viewModel, uiState, 1) }
            @Suppress("UNCHECKED_CAST")
            (body as @Composable () -> Unit)()
            Preconditions.switchRow(stringResource(R.string.settings_hot_lead_alerts_title), state.hotLeadAlerts, viewModel::setHotLeadAlerts)
            Preconditions.switchRow(stringResource(R.string.settings_weekly_digest_title), state.weeklyDigest, viewModel::setWeeklyDigest)
        }
        Preconditions.Section(stringResource(R.string.settings_section_display)) {
            val body = remember(viewModel) { SettingsSectionContent(viewModel, uiState, 2) }
            @Suppress("UNCHECKED_CAST")
            (body as @Composable () -> Unit)()
        }
        Preconditions.Section(stringResource(R.string.settings_section_privacy)) {
            Preconditions.switchRow(stringResource(R.string.settings_privacy_block_hidden), state.blockHidden, viewModel::setBlockHidden)
            Preconditions.switchRow(stringResource(R.string.settings_privacy_hide_blocked), state.hideBlocked, viewModel::setHideBlocked)
            Preconditions.switchRow(stringResource(R.string.settings_biometric_lock_title), state.biometricLock, viewModel::setBiometricLock)
            Preconditions.switchRow(stringResource(R.string.settings_analytics_consent_title), state.analyticsConsent, viewModel::setAnalyticsConsent)
            navRow(stringResource(R.string.settings_privacy_clear_history)) { viewModel.clearSearchHistory() }
            navRow(stringResource(R.string.settings_privacy_clear_notes)) { viewModel.clearNotes() }
            navRow(stringResource(R.string.settings_privacy_reset_all)) { confirmReset = true }
        }
        Preconditions.Section(stringResource(R.string.settings_anthropic_key_title)) {
            Preconditions.switchRow(stringResource(R.string.settings_ai_digest_title), state.aiDigest, viewModel::setAiDigest)
            OutlinedTextField(
                value = keyDraft,
                onValueChange = { keyDraft = it },
                placeholder = { Text(stringResource(R.string.settings_anthropic_key_hint)) },
                singleLine = true,
            )
            TextButton(onClick = { onReplaceKey(keyDraft) }) { Text(stringResource(R.string.settings_anthropic_key_save)) }
        }
        Preconditions.Section(stringResource(R.string.cv_settings_title)) {
            navRow("Auto-save contacts") { navController.navigate("settings/auto_save") }
            navRow("Real-time") { navController.navigate("settings/real_time") }
            navRow("Lead scoring") { navController.navigate("settings/lead_scoring") }
            navRow("Tags") { navController.navigate("tags") }
            navRow("Auto-tag rules") { navController.navigate("auto_tag_rules") }
            navRow("Message templates") { navController.navigate("settings/templates") }
            navRow("Backup") { navController.navigate("backup") }
            navRow("Export") { navController.navigate("export") }
            navRow("Import CSV") { navController.navigate("csv_import") }
            navRow("Updates") { navController.navigate("settings/updates") }
        }
        Preconditions.Section(stringResource(R.string.settings_section_help)) {
            navRow(stringResource(R.string.settings_help_faq)) { navController.navigate("docs") }
        }
        Preconditions.Section(stringResource(R.string.settings_section_about)) {
            Text(stringResource(R.string.settings_about_version, "1.0.0", 1))
        }
    }

    if (confirmReset) {
        NeoDialog(
            onDismissRequest = { confirmReset = false },
            title = { Text(stringResource(R.string.settings_privacy_reset_confirm_title)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.resetAllData()
                    confirmReset = false
                }) { Text(stringResource(R.string.settings_privacy_reset_keyword)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmReset = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}
