/*
 * Draws the forgot-password form from state that the caller owns. linkSent switches the whole body
 * between the entry form and the sent confirmation. email holds the typed address that both the
 * field and the submit action read. The submit button stays disabled while the view model's
 * loading flow reports true or while the trimmed text is not an email address. Nothing here sets
 * linkSent, so the switch to the sent view comes from whoever owns that state.
 */
package auth

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.AuthSubmitAction
import app.ui.screens.AuthViewModel
import com.callvault.app.R

/**
 * Body of the forgot-password screen (la/StringResources.kt ForgotPasswordScreen): the email field
 * and "Send reset link" ([AuthSubmitAction] 0 → the view model's password reset) until the link is
 * sent, then the sent header; "Back to sign in" calls [onBack].
 */
@Composable
fun ForgotPasswordContent(
    padding: PaddingValues,
    onBack: () -> Unit,
    viewModel: AuthViewModel,
    linkSent: MutableState<Boolean>,
    email: MutableState<String>,
    uiState: State<Any>,
) {
    // Collected with lifecycle awareness, so collection pauses while the host is below STARTED.
    // The last value seen still gates the button.
    val loading = viewModel.loadingFlow.collectAsStateWithLifecycle()
    // Keyed on the view model and the email holder. The action receives the holder itself rather
    // than its text, so typing, which only changes email.value, does not rebuild the action.
    val onSubmit = remember(viewModel, email) { AuthSubmitAction(viewModel, email, 0) }
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The heading and the subtitle both switch on linkSent, so flipping that one flag swaps
        // the screen without any navigation.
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
            // Validation uses the same trimmed text the sent message shows. An empty or space-only
            // field fails the pattern and keeps the button disabled, and so does a request still
            // in flight.
            Button(
                onClick = onSubmit,
                enabled = !loading.value && Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.auth_forgot_submit))
            }
        }
        // Shown in both states, so the user can leave before or after sending.
        TextButton(onClick = onBack) { Text("Back to sign in") }
    }
}
