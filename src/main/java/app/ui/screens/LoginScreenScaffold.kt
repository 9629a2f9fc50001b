/*
 * Lays out the login form inside an AuthScaffold: e-mail and password fields, a right-aligned text
 * button wired to onLogin, the primary submit button, and a centred row offering onRegister. Field
 * edits go through StateSetterLambda setters bound to the caller's states. Both the keyboard Done
 * action and the submit button dispatch a sign-in through the view model. The caller owns all
 * state; this composable only reads it and hands out handlers.
 */
package app.ui.screens

import app.compose.util.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.callvault.app.R
import app.ui.compose.StateSetterLambda
import androidx.compose.foundation.layout.RowScope
import app.ui.common.AuthScaffold
import app.ui.common.EmailField
import app.ui.common.PasswordField
import app.ui.common.PrimaryAuthButton

@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreenScaffold(
    padding: PaddingValues,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    enabled: Boolean,
    viewModel: AuthViewModel,
    onLogin: () -> Unit,
    loadingState: State<Boolean>,
    onRegister: () -> Unit,
) {
    val title = stringResource(R.string.auth_login_title)

    val subtitle = stringResource(R.string.auth_login_subtitle)

    val modifier = Modifier.padding(padding)
    AuthScaffold(
        title,
        subtitle,
        modifier,
        null,
    ) {
        // Reading the state here subscribes this content to e-mail changes, so typing recomposes
        // the field with the new text.
        val value = emailState.value
        EmailField(
            value,
            remember(emailState) { StateSetterLambda(3, emailState as MutableState<Any?>) },
        )
        val passwordValue = passwordState.value
        PasswordField(
            value = passwordValue,
            onValueChange = remember(passwordState) { StateSetterLambda(4, passwordState as MutableState<Any?>) },
            imeAction = ImeAction.Done,
            onDone = remember(enabled, viewModel, emailState, passwordState) {
                LoginClickAction(enabled, viewModel, emailState, passwordState)
            },
        )
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(
                onClick = onLogin,
                content = LambdaHolderTwo.lambdaFirst.asComposable<@Composable RowScope.() -> Unit>(),
            )
        }
        val submitLabel = stringResource(R.string.auth_login_submit)
        PrimaryAuthButton(
            submitLabel,
            remember(viewModel, emailState, passwordState) {
                // Kind 1 makes LoginSubmitAction read firstState as the e-mail and secondState as
                // the password, then dispatch SignInAction. It is not keyed on enabled because the
                // button receives enabled separately.
                LoginSubmitAction(viewModel, emailState, passwordState, 1)
            },
            enabled = enabled,
            loading = loadingState.value,
        )
        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val newHere = stringResource(R.string.auth_login_new_here)
            Text(
                text = newHere,
                style = MaterialTheme.typography.bodyMedium,
            )
            TextButton(
                onClick = onRegister,
                content = LambdaHolderTwo.lambdaSecond.asComposable<@Composable RowScope.() -> Unit>(),
            )
        }
    }
}
