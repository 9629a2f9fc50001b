/*
 * Shows four real-time options bound to AppSettings. The four setting flows are combined into one
 * state for display, and each control writes its own DataStore key back, so the UI changes only
 * once the stored value re-emits. A collector on the app-wide event bus turns an
 * overlay-permission event into a snackbar whose action opens the system page. The file's JVM
 * facade class is ColumnHelper.
 */
@file:JvmName("ColumnHelper")
@file:JvmMultifileClass

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.navigation.AppEntryPoint
import app.snackbar.EventBus
import app.snackbar.SnackbarWithAction
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.SeldeTiaApp
import app.settings2.RealTimeSettingsCombiner
import app.settings2.RealTimeSettingsState
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import settings.AppSettings

// The same DataStore keys AppSettings reads recordingEnabled, autoPopupEnabled,
// popupTimeoutSeconds and popupOnUnknownOnly from (its own key constants are private).
private val BubbleKey = booleanPreferencesKey("bubble_enabled")
private val PopupKey = booleanPreferencesKey("popup_enabled")
private val TimeoutKey = intPreferencesKey("popup_timeout_seconds")
private val UnknownOnlyKey = booleanPreferencesKey("popup_on_unknown_only")

private const val OVERLAY_MESSAGE = "Allow seldeTia to display over other apps to use real-time features."

/**
 * Real-time settings screen (route `settings/real_time`): floating bubble during calls, post-call
 * popup, popup timeout and unsaved-numbers-only, read from and written to [AppSettings].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScreen(onBack: () -> Unit, modifier: Modifier?, settings: AppSettings?) {
    val context = LocalContext.current
    // Null settings fall back to the Hilt entry point; remember stops the lookup from repeating on
    // every recomposition.
    val store = settings ?: remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, AppEntryPoint::class.java).settings()
    }
    // Keyed on store so that recomposition reuses one flow; a new flow instance each time would
    // make collectAsState drop its collection and start again.
    val stateFlow = remember(store) {
        // combine emits nothing until all four flows have emitted once, then one
        // RealTimeSettingsState for each change in any of them.
        @Suppress("UNCHECKED_CAST")
        combine(
            store.recordingEnabled,
            store.autoPopupEnabled,
            store.popupTimeoutSeconds,
            store.popupOnUnknownOnly,
            RealTimeSettingsCombiner(5, null) as suspend (Boolean, Boolean, Int, Boolean) -> RealTimeSettingsState,
        )
    }
    // The controls show this initial state until that first combined emission.
    val state by stateFlow.collectAsState(RealTimeSettingsState(10, true, true, false))
    // Writes launched in this scope are cancelled if the screen leaves composition before they
    // finish.
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    // The real-time service posts SnackbarWithAction when it may not draw over other apps; the
    // action opens the system's overlay permission page.
    LaunchedEffect(Unit) {
        // Requires the application to be SeldeTiaApp with this generated component; otherwise the
        // cast throws.
        val component = (context.applicationContext as SeldeTiaApp).generatedComponent() as SingletonCImpl
        (SingletonCImpl.eventBus(component).get() as EventBus).events.collect { event ->
            if (event !is SnackbarWithAction) return@collect
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped, and
            // the next event is not taken until it returns.
            val result = snackbarHost.showSnackbar(OVERLAY_MESSAGE, actionLabel = "Open Settings")
            if (result == SnackbarResult.ActionPerformed) {
                // The package URI opens the permission page for this app; FLAG_ACTIVITY_NEW_TASK
                // lets the start work even from a non-activity context.
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
        }
    }

    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHost) },
        topBar = {
            TopAppBar(
                title = { Text("Real-time") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // contentDescription is null, so accessibility services get no label for
                        // this back button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The switch shows the stored value, not a local one: a tap only launches the write,
            // and the switch flips when the flow re-emits.
            RealTimeSwitchRow("Floating bubble during calls", state.floatingBubble) {
                scope.launch { store.set(BubbleKey, it) }
            }
            RealTimeSwitchRow("Post-call popup", state.postCallPopup) {
                scope.launch { store.set(PopupKey, it) }
            }
            RealTimeSwitchRow("Only for unsaved numbers", state.unsavedOnly) {
                scope.launch { store.set(UnknownOnlyKey, it) }
            }
            Text("Popup timeout: ${state.timeoutSec} s", style = MaterialTheme.typography.bodyLarge)
            // steps = 10 adds ten ticks between 5 and 60, giving twelve positions 5 apart (5, 10,
            // … 60). Every change during a drag launches its own write, and toInt drops any
            // fraction.
            Slider(
                value = state.timeoutSec.toFloat(),
                onValueChange = { value -> scope.launch { store.set(TimeoutKey, value.toInt()) } },
                valueRange = 5f..60f,
                steps = 10,
            )
        }
    }
}

/**
 * One labelled switch row; the title's weight takes the spare width, so the switch sits at the end
 * of the row.
 */
@Composable
private fun RealTimeSwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
