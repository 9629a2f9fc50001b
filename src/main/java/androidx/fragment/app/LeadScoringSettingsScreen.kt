/*
 * Builds the lead-scoring settings screen and its two kinds of slider row. k resolves the view
 * model, collects its state as Compose state and hands both to a ScreenLambda that renders the
 * body inside NeoScreen. The slider rows hold no state; they only report new values through their
 * callbacks.
 */
@file:JvmName("e_2")
@file:JvmMultifileClass

package androidx.fragment.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings2.LeadScoreSettingsViewModel
import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.neo.NeoScreen
import app.ui.compose.ScreenLambda
import androidx.hilt.navigation.compose.hiltViewModel
import com.callvault.app.R
import com.seldeTia.app.domain.model.LeadScoreWeights
import kotlin.math.roundToInt

/**
 * `settings/lead_scoring` route: the scoring switch, the three weights (0..1), the three bonuses
 * (0..30 points) and a reset, drawn by the screen body (ScreenLambda kind 15); every change goes
 * through the view model's debounced save.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun k(onBack: () -> Unit, viewModel: LeadScoreSettingsViewModel?) {
    // A passed-in view model wins; with null, hiltViewModel supplies the one held by the current
    // view model store owner.
    val vm = viewModel ?: hiltViewModel<LeadScoreSettingsViewModel>()
    // Collecting here makes the body recompose whenever the view model emits new settings.
    val state = vm.state.collectAsState()
    // The ScreenLambda is cast to a composable ColumnScope receiver and invoked with NeoScreen's
    // column scope, so the body lays out as children of that column.
    NeoScreen(title = "Lead scoring", onBack = onBack) {
        (ScreenLambda(15, vm, state) as @Composable ColumnScope.() -> Unit)(this)
    }
}

/** A weight row: [label], the value as a percentage, and a 0..1 slider. */
@Composable
fun o(label: String, value: Float, onChange: (Float) -> Unit) {
    Column {
        // The fraction is shown rounded to a whole percent, e.g. 0.375 gives 37.5, which rounds to
        // 38%.
        Text("$label: ${(value * 100).roundToInt()}%", style = MaterialTheme.typography.bodyMedium)
        // With no steps the weight moves continuously between 0 and 1.
        Slider(value = value, onValueChange = onChange, valueRange = 0f..1f)
    }
}

/** A bonus row: [label], the points, and a 0..30 slider in whole points. */
@Composable
fun f(label: String, value: Int, onChange: (Int) -> Unit) {
    Column {
        Text("$label: +$value", style = MaterialTheme.typography.bodyMedium)
        // 29 steps split 0..30 into 31 stops, one per whole point; roundToInt still turns a float
        // such as 12.9999 back into 13 before onChange.
        Slider(value = value.toFloat(), onValueChange = { onChange(it.roundToInt()) }, valueRange = 0f..30f, steps = 29)
    }
}
