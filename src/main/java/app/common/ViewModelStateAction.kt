/*
 * Runs as a plain click callback: it trims the typed key and hands it to the settings view model.
 */
package app.common

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsViewModel
import kotlinx.coroutines.launch

/** Settings "Save key" ([kind] 26): stores the Anthropic API key typed in [keyState]. */
class ViewModelStateAction(
    private val kind: Int,
    private val viewModel: SettingsViewModel,
    private val keyState: State<*>,
) : () -> Unit {
    override fun invoke() {
        val key = (keyState.value as String).trim()
        // Launched on viewModelScope, so invoke returns at once, and the write is cancelled if the
        // view model is cleared.
        viewModel.viewModelScope.launch { viewModel.replaceKey(key) }
    }
}
