/*
 * Lays out settings content. The internal composable passes the states and view-models to a layout
 * call whose content lambda comes from CallListLambda and is remembered across recompositions. The
 * private LazyItemScope variant wraps the privacy section content in a titled section.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import app.export.Preconditions
import com.callvault.app.R

@Composable
private fun LazyItemScope.SettingsScreenContent(
    state: androidx.compose.runtime.State<SettingsUiState>,
    viewModel: SettingsViewModel,
    sectionState: CallsViewModel,
    toggleState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
) {
    Preconditions.Section(title = la.g_2.u0(R.string.settings_section_privacy)) {
        PrivacySectionContent(viewModel, sectionState, state, toggleState, dialogState)
    }
}

@Composable
internal fun SettingsScreenContent(
    viewModel: SettingsViewModel,
    sectionState: CallsViewModel,
    state: androidx.compose.runtime.State<SettingsUiState>,
    toggleState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
) {
    T8.l.d(
        modifier = androidx.compose.foundation.layout.c_2.c,
        verticalArrangement = D.m_2.g(12),
        content = remember(state, viewModel, sectionState) {
            CallListLambda(state, viewModel, sectionState, toggleState, dialogState)
        },
    )
}
