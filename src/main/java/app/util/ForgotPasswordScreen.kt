@file:JvmName("StringResources")
@file:JvmMultifileClass

package app.util

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.AuthSubmitAction
import app.ui.screens.AuthViewModel
import app.ui.screens.ErrorState
import app.ui.screens.PasswordResetSent
import com.callvault.app.R

/**
 * Route `auth/forgot` (ForgotPasswordScreen): email field and "Send reset link"
 * ([AuthSubmitAction] 0 → `sendPasswordReset`); a [PasswordResetSent] event switches to the sent
 * header, an [ErrorState] event shows a snackbar.
 */
@Composable
fun Text(onBack: () -> Unit, modifier: Modifier?) {
    val viewModel = hiltViewModel<AuthViewModel>()
    // rememberSaveable keeps the typed email and the sent flag across configuration changes.
    val email = rememberSaveable { mutableStateOf("") }
    val linkSent = rememberSaveable { mutableStateOf(false) }
    val loading = viewModel.loadingFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is PasswordResetSent -> linkSent.value = true
                is ErrorState -> snackbarHostState.showSnackbar(event.message)
            }
        }
    }
    val onSubmit = remember(viewModel, email) { AuthSubmitAction(viewModel, email, 0) }
    Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                stringResource(if (linkSent.value) R.string.auth_forgot_sent_title else R.string.auth_forgot_title),
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                if (linkSent.value) {
                    stringResource(R.string.auth_forgot_sent_subtitle, email.value.trim())
                } else {
                    stringResource(R.string.auth_forgot_subtitle)
                },
                style = MaterialTheme.typography.bodyMedium,
            )
            if (!linkSent.value) {
                OutlinedTextField(
                    value = email.value,
                    onValueChange = { email.value = it },
                    label = { Text("Email") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(
                    onClick = onSubmit,
                    enabled = !loading.value && Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.auth_forgot_submit))
                }
            }
            TextButton(onClick = onBack) { Text("Back to sign in") }
        }
    }
}
