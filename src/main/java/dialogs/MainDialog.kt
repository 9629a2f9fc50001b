/*
 * Collects the export view model's UI state and passes the model, the context and that state to
 * one remembered ComposeLambda. The bottom sheet runs that lambda as its body, and dismissing the
 * sheet calls onDismiss.
 */
package dialogs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.export.QuickExportViewModel
import app.ui.compose.ComposeLambda

/**
 * The main scaffold's dialog: the quick-export sheet opened from the home tab (CSV, Excel, JSON;
 * [ComposeLambda] kind 7 draws it). A null [viewModel] takes the container's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainDialog(onDismiss: () -> Unit, modifier: Modifier?, viewModel: QuickExportViewModel?) {
    val vm = viewModel ?: hiltViewModel<QuickExportViewModel>()
    val context = LocalContext.current
    val status = vm.uiState.collectAsState()
    // Keyed on the State object rather than its value, so new UI states do not rebuild the lambda;
    // the lambda reads the state when it draws.
    val content = remember(vm, context, status) { ComposeLambda(vm, context, status, 7) }
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        content()
    }
}
