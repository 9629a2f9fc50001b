/*
 * Draws the search screen's top bar: a back button, then a search field whose text comes from the
 * shared UI state and whose edits go to the view model's setQuery. The class keeps its callbacks
 * and state from construction and is called like a composable function, so the same bar can be
 * placed bare or on a surface.
 */
package search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.ui.components.neo.NeoIconButton
import app.ui.components.neo.NeoSearchBar
import app.ui.components.neo.NeoSurface
import theme.NeoDepth as SurfaceStyle

/**
 * Lambda implementations for SearchScreen.
 */
class SearchScreenLambda(
    private val onBack: () -> Unit,
    private val viewModel: SearchViewModel,
    private val uiState: State<SearchUiState>,
    private val kind: Int
) {

    // Kind 0 draws the search bar row; any other kind wraps that row in a full-width surface.
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        when (kind) {
            0 -> SearchBar(
                onBack = onBack,
                viewModel = viewModel,
                uiState = uiState
            )
            else -> NeoSurface(Modifier.fillMaxWidth(), SurfaceStyle.Raised, RoundedCornerShape(0)) {
                // Same row as kind 0; RoundedCornerShape(0) gives square corners, so the raised
                // surface runs edge to edge.
                SearchBar(
                    onBack = onBack,
                    viewModel = viewModel,
                    uiState = uiState
                )
            }
        }
    }

    /**
     * These parameters shadow the constructor properties of the same names and receive exactly
     * those values from invoke.
     */
    @androidx.compose.runtime.Composable
    private fun SearchBar(
        onBack: () -> Unit,
        viewModel: SearchViewModel,
        uiState: State<SearchUiState>
    ) {
        // The 8 dp padding, plus the 8 dp spacer, sets the gap around and between the button and
        // the field.
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            NeoIconButton(Icons.AutoMirrored.Filled.ArrowBack, onBack, "Back")
            Spacer(Modifier.width(8.dp))
            // The field shows uiState.value.query rather than a local copy, so typed text appears
            // only once the state carries it; reading value here also recomposes the bar when the
            // state changes.
            NeoSearchBar(
                query = uiState.value.query,
                onQueryChange = { viewModel.setQuery(it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Try a number, name, or note keyword"
            )
        }
    }
}
