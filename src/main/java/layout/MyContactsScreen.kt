/*
 * Lays out the contacts screen as a Scaffold whose top bar only goes back and whose body column
 * gets its content from ScreenLambda. Because of JvmName and JvmMultifileClass, these top-level
 * functions join one JVM facade class named ScreenLayouts, shared with SearchScreen.kt.
 */
@file:JvmName("ScreenLayouts")
@file:JvmMultifileClass

package layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.ScreenLambda
import contacts.MyContactsViewModel

/**
 * My contacts (`my_contacts`): a top bar with Back, then the search field and the saved contacts
 * (the decompiled body, [ScreenLambda] kind 6); a tap opens the number through [openDetail].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenBody(
    onBack: () -> Unit,
    openDetail: (String) -> Unit,
    modifier: Modifier?,
    viewModel: MyContactsViewModel?,
) {
    // A view model passed by the caller wins; null falls back to the Hilt one scoped to the
    // nearest ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<MyContactsViewModel>()
    // collectAsState without an initial value compiles only for StateFlow, so the first frame
    // already shows the flow's current value.
    val uiState = vm.uiState.collectAsState()
    val query = vm.queryState.collectAsState()
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("My contacts") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            content = remember(vm, uiState, openDetail, query) {
                // The State holders are handed over rather than their values. The lambda is
                // rebuilt only when a holder or openDetail changes, and it reads fresh values
                // itself.
                ScreenLambda(vm, uiState, openDetail, query)
            } as @Composable ColumnScope.() -> Unit,
        )
    }
}
