/*
 * Lays out the settings screen as one LazyColumn. Three state-driven sections come first, then the
 * privacy body, the navigation rows, the help rows, and the about and update items. The privacy
 * body and the reset dialog share two remembered states, the dialog flag and the typed text, so
 * the privacy body can open the dialog while ResetAllDialog, outside the list, draws it. State
 * reaches the remembered lambdas through rememberUpdatedState, so they read the latest values
 * without being rebuilt.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.export.Preconditions
import app.export.navRow
import app.navigation.LoadCallsCoroutine
import app.ui.components.neo.NeoDialog
import app.ui.nav.NavigateAction
import com.callvault.app.R

/**
 * Body of the settings screen: the sync, notification and display sections ([SettingsSectionItem]
 * over their decompiled bodies in [SettingsSectionContent]), the privacy body (the decompiled
 * [LoadCallsCoroutine] case 3: privacy switches, hot leads, digests, the AI key, clear and reset),
 * the rows that open the other settings screens, help and about. Reset all asks for the typed
 * keyword first.
 */
@Composable
internal fun SettingsScreenContent(
    state: SettingsUiState,
    viewModel: SettingsViewModel,
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") onReplaceKey: (String) -> Unit,
) {
    // The privacy body is remembered only by view model and controller, so it reads uiState.value
    // to see new state without being recreated.
    val uiState = rememberUpdatedState(state)
    // Opened by the privacy body's "Reset all data" (ResetAllLambda 4), which also clears the typed text.
    val confirmReset = remember { mutableStateOf(false) }
    // Holds the confirm field's text across recompositions. It is written by both the privacy body
    // and the dialog.
    val typed = remember { mutableStateOf("") }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The indices 0, 1 and 2 select which section SettingsSectionItem draws.
        items(3) { index -> SettingsSectionItem(index, viewModel, uiState) }
        item {
            Preconditions.Section(stringResource(R.string.settings_section_privacy)) {
                // Remembered so the body lambda is not rebuilt on every recomposition.
                // confirmReset and typed are passed in so its reset action can open the dialog.
                val body = remember(viewModel, navController) { LoadCallsCoroutine(viewModel, navController, uiState, confirmReset, typed) }
                @Suppress("UNCHECKED_CAST")
                (body as @Composable () -> Unit)()
            }
        }
        item {
            Preconditions.Section(stringResource(R.string.cv_settings_title)) {
                // Each route string has to match a destination in the navigation graph, or
                // navigate throws IllegalArgumentException.
                navRow("Auto-save contacts") { navController.navigate("settings/auto_save") }
                navRow("Real-time") { navController.navigate("settings/real_time") }
                navRow("Lead scoring") { navController.navigate("settings/lead_scoring") }
                navRow("Tags") { navController.navigate("tags") }
                navRow("Auto-tag rules") { navController.navigate("auto_tag_rules") }
                navRow("Backup") { navController.navigate("backup") }
                navRow("Export") { navController.navigate("export") }
                navRow("Import CSV") { navController.navigate("csv_import") }
                navRow("Updates") { navController.navigate("settings/updates") }
            }
        }
        item {
            Preconditions.Section(stringResource(R.string.settings_section_help)) {
                // NavigateAction 16-20: getting started, the docs list, permissions, battery, privacy.
                listOf(
                    R.string.settings_help_getting_started to 16,
                    R.string.settings_help_faq to 17,
                    R.string.settings_help_permissions to 18,
                    R.string.settings_help_oem to 19,
                    R.string.settings_help_privacy_policy to 20,
                ).forEach { (label, kind) ->
                    val open = remember(navController) { NavigateAction(navController, kind) }
                    navRow(stringResource(label)) { open() }
                }
            }
        }
        // About (the version) and the list's end space are the decompiled lambdas of ComposableSingletons.
        item(content = ComposableSingletons.aboutHeader)
        // Navigates to "update", a different route from the "settings/updates" row above.
        item { TextButton(onClick = { navController.navigate("update") }, content = ComposableSingletons.checkForUpdatesLabel) }
        item(content = ComposableSingletons.bottomSpacer)
    }

    // Placed outside the LazyColumn, so the dialog does not depend on list scrolling; it draws
    // nothing while confirmReset is false.
    ResetAllDialog(confirmReset, typed, viewModel)
}

/** Reset all's confirm: Wipe is enabled only when the typed text is the keyword exactly. */
@Composable
private fun ResetAllDialog(confirmReset: MutableState<Boolean>, typed: MutableState<String>, viewModel: SettingsViewModel) {
    if (confirmReset.value) {
        // Read from resources, so the keyword follows the locale. The comparison is exact, so
        // letter case and surrounding spaces both count.
        val keyword = stringResource(R.string.settings_privacy_reset_keyword)
        // Delegates to the shared typed state, so edits made in this dialog are visible to the
        // privacy body too.
        var text by typed
        // Dismissing or cancelling only closes the dialog; the typed text stays until the privacy
        // body clears it on the next open.
        NeoDialog(
            onDismissRequest = { confirmReset.value = false },
            title = { Column { ComposableSingletons.resetConfirmTitle(this) } },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Type $keyword to confirm.")
                    OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(enabled = text == keyword, onClick = {
                    viewModel.resetAllData()
                    confirmReset.value = false
                }, content = ComposableSingletons.wipeLabel)
            },
            dismissButton = {
                TextButton(onClick = { confirmReset.value = false }, content = ComposableSingletons.cancelLabel)
            },
        )
    }
}
