@file:JvmName("StringResources")
@file:JvmMultifileClass

package app.util

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.AuthViewModel
import auth.ForgotPasswordContent
import app.ui.screens.ErrorState
import app.ui.screens.PasswordResetSent

/**
 * Route `auth/forgot` (ForgotPasswordScreen): [ForgotPasswordContent] in a scaffold; a
 * [PasswordResetSent] event switches it to the sent header, an [ErrorState] event shows a snackbar.
 */
@Composable
fun Text(onBack: () -> Unit, modifier: Modifier?) {
    val viewModel = hiltViewModel<AuthViewModel>()
    // rememberSaveable keeps the typed email and the sent flag across configuration changes.
    val email = rememberSaveable { mutableStateOf("") }
    val linkSent = rememberSaveable { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is PasswordResetSent -> linkSent.value = true
                is ErrorState -> snackbarHostState.showSnackbar(event.message)
            }
        }
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding -> ForgotPasswordContent(padding, onBack, viewModel, linkSent, email, uiState) }
}
