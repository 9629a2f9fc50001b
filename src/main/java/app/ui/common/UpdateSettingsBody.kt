/*
 * Renders three settings cards from one UpdateSettingsUiState and sends every change to
 * SettingsFlowViewModel: the release channel, the automatic-check switch and the manual check. The
 * view model owns all values. This code only reads the state and calls setChannel, setAutoCheck
 * and checkNow, and it redraws when the state it is given changes.
 */
package app.ui.common

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.http.response.LabelRadioRow
import app.settings2.SettingsFlowViewModel
import app.settings2.UpdateSettingsUiState
import shared.SettingsCard
import theme.NeoColors

/** The update settings: release channel, automatic checks, and a manual check with its result. */
@Composable
fun UpdateSettingsBody(viewModel: SettingsFlowViewModel, state: State<UpdateSettingsUiState>) {
    // Read once per recomposition so all three cards use the same snapshot.
    val ui = state.value
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SettingsCard(Modifier.fillMaxWidth()) {
            Text("Release channel", color = NeoColors.textPrimary, style = MaterialTheme.typography.titleSmall)
            // Each row is given its channel key, a display label, the current ui.channel and
            // setChannel as its handler.
            LabelRadioRow("stable", "Stable", ui.channel, viewModel::setChannel)
            LabelRadioRow("beta", "Beta", ui.channel, viewModel::setChannel)
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Check for updates automatically", Modifier.weight(1f), color = NeoColors.textPrimary)
                Switch(checked = ui.autoCheck, onCheckedChange = viewModel::setAutoCheck)
            }
        }
        SettingsCard(Modifier.fillMaxWidth()) {
            // A lastCheck of zero or less means no check has run and shows "Never". Otherwise the
            // time is shown relative to now, for example "3 hours ago".
            val last = if (ui.lastCheck <= 0L) "Never" else DateUtils.getRelativeTimeSpanString(ui.lastCheck).toString()
            Text("Last checked: $last", color = NeoColors.textSecondary)
            ui.error?.let { Text(it, color = NeoColors.error) }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The button is disabled while a check runs and a spinner shows beside it, so
                // checkNow cannot be started twice from here.
                Button(onClick = viewModel::checkNow, enabled = !ui.checking) { Text("Check now") }
                if (ui.checking) CircularProgressIndicator()
            }
        }
    }
}
