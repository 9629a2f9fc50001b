/*
 * Composes the signup form from top to bottom: name, email, password with a strength meter,
 * confirmation, an optional mismatch message, a terms row with a checkbox, the submit button and a
 * footer row leading to sign-in. Each editable field reads its MutableState, then remembers a
 * setter built from that same state inside a keyed replace group. The setter is recreated only
 * when a different state object is passed. The submit handler is remembered the same way but is
 * keyed on the view model and three states, and all output goes through the private render helper.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.common.EmailField
import app.ui.common.PasswordField
import app.ui.common.PasswordStrength
import app.ui.common.PrimaryAuthButton
import app.ui.compose.StateSetterLambda
import app.ui.screens.ComposableSingletons as LoadRangeCoroutine
import com.callvault.app.R

/** Body of the signup form: input fields, terms row, submit button and the sign-in link row. */
class SignupFormLambda(
    val nameState: MutableState<String>,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val confirmState: MutableState<String>,
    val passwordsMatch: Boolean,
    val viewModel: AuthViewModel,
    val submitEnabled: Boolean,
    val termsAcceptedState: MutableState<Boolean>,
    val busyState: State<Boolean>,
    val onAlreadyMember: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        intValue: Int,
    ) {
        // Skips only when bit 1 of intValue is set, bit 0 is clear and the composer is skipping.
        // For example, 2 may skip, while 3 or 0 always runs.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading .value during composition subscribes this scope, so typing into the name
            // field recomposes the form with the new text.
            val name = nameState.value
            val modifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceGroup(1545279609)
            // changed compares nameState with the value stored in this slot. On the first run the
            // remembered value is Composer.Empty and a setter is made. Later runs with the same
            // state object reuse that setter, which keeps onValueChange stable for
            // OutlinedTextField.
            val nameChanged = composer.changed(nameState)
            var rememberedName = composer.rememberedValue()
            if (nameChanged || rememberedName == Composer.Empty) {
                rememberedName =
                    StateSetterLambda(
                        7,
                        nameState as MutableState<Any?>,
                    )
                composer.updateRememberedValue(rememberedName)
            }
            val nameOnChange = rememberedName as (String) -> Unit
            composer.endReplaceGroup()
            composer.render {
                OutlinedTextField(
                    value = name,
                    onValueChange = nameOnChange,
                    modifier = modifier,
                    label = LoadRangeCoroutine.nameLabel,
                    singleLine = true,
                )
            }
            val email = emailState.value
            // Follows the same remember pattern as the name field. Each field has its own group
            // key, so each setter keeps its own slot.
            composer.startReplaceGroup(1545287990)
            val emailChanged = composer.changed(emailState)
            var rememberedEmail = composer.rememberedValue()
            if (emailChanged || rememberedEmail == Composer.Empty) {
                rememberedEmail =
                    StateSetterLambda(
                        8,
                        emailState as MutableState<Any?>,
                    )
                composer.updateRememberedValue(rememberedEmail)
            }
            val emailOnChange = rememberedEmail as (String) -> Unit
            composer.endReplaceGroup()
            composer.render {
                EmailField(
                    value = email,
                    onValueChange = emailOnChange,
                )
            }
            val password = passwordState.value
            composer.startReplaceGroup(1545291481)
            val passwordChanged = composer.changed(passwordState)
            var rememberedPassword = composer.rememberedValue()
            if (passwordChanged || rememberedPassword == Composer.Empty) {
                rememberedPassword =
                    StateSetterLambda(
                        9,
                        passwordState as MutableState<Any?>,
                    )
                composer.updateRememberedValue(rememberedPassword)
            }
            val passwordOnChange = rememberedPassword as (String) -> Unit
            composer.endReplaceGroup()
            composer.render {
                PasswordField(
                    value = password,
                    onValueChange = passwordOnChange,
                    label =
                        stringResource(
                            R.string.auth_signup_password_min8_label,
                        ),
                )
            }
            // PasswordStrength reads passwordState directly rather than the local password, which
            // holds the same value during this run.
            composer.render {
                PasswordStrength(
                    password = passwordState.value,
                )
            }
            val confirm = confirmState.value
            composer.startReplaceGroup(1545299800)
            val confirmChanged = composer.changed(confirmState)
            var rememberedConfirm = composer.rememberedValue()
            if (confirmChanged || rememberedConfirm == Composer.Empty) {
                rememberedConfirm =
                    StateSetterLambda(
                        10,
                        confirmState as MutableState<Any?>,
                    )
                composer.updateRememberedValue(rememberedConfirm)
            }
            val confirmOnChange = rememberedConfirm as (String) -> Unit
            composer.endReplaceGroup()
            composer.render {
                PasswordField(
                    value = confirm,
                    onValueChange = confirmOnChange,
                    label =
                        stringResource(
                            R.string.auth_signup_confirm_label,
                        ),
                )
            }
            // The group is opened even when nothing is shown, so the message appearing or
            // disappearing does not shift the slots that follow. Example: an empty confirmation
            // shows nothing even if passwordsMatch is false, while "abc" with passwordsMatch false
            // shows the error text.
            composer.startReplaceGroup(1545303926)
            if (confirmState.value.length > 0 && !passwordsMatch) {
                composer.render {
                    Text(
                        text =
                            stringResource(
                                R.string.auth_signup_passwords_mismatch,
                            ),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            composer.endReplaceGroup()
            // Terms row: checkbox followed by the terms text.
            val verticalAlignment = Alignment.CenterVertically
            // The row is start-arranged and vertically centred; the same verticalAlignment is
            // reused for the footer row below.
            composer.render {
            // Inside the row, the terms setter is remembered with the same pattern, keyed on
            // termsAcceptedState. The checkbox shows termsAccepted as it was read when the row
            // content ran.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = verticalAlignment) {
            val termsAccepted = termsAcceptedState.value
            composer.startReplaceGroup(-952794339)
            val termsChanged = composer.changed(termsAcceptedState)
            var rememberedTerms = composer.rememberedValue()
            if (termsChanged || rememberedTerms == Composer.Empty) {
                rememberedTerms =
                    StateSetterLambda(
                        11,
                        termsAcceptedState as MutableState<Any?>,
                    )
                composer.updateRememberedValue(rememberedTerms)
            }
            val termsOnChange = rememberedTerms as (Boolean) -> Unit
            composer.endReplaceGroup()
            Checkbox(
                checked = termsAccepted,
                onCheckedChange = termsOnChange,
            )
            Text(
                text =
                    stringResource(
                        R.string.auth_signup_terms,
                    ),
                style = MaterialTheme.typography.bodySmall,
            )
            }
            }
            // The label is read once through the Context taken from LocalContext and reaches the
            // button as a plain String.
            val submitLabel =
                composer.consume(LocalContext).getString(
                    R.string.auth_signup_submit,
                )
            composer.startReplaceGroup(1545328311)
            // The non-short-circuit or makes all four comparisons run every time. Each call reads
            // its own slot, so stopping after the first true would leave the later slots unread
            // and out of step. changedInstance tests identity, while changed uses equality. Any
            // difference in the view model or in one of the three states builds a new
            // ReplaceAction.
            val submitChanged =
                composer.changedInstance(viewModel) or composer.changed(emailState) or composer.changed(passwordState) or composer.changed(nameState)
            var rememberedSubmit = composer.rememberedValue()
            if (submitChanged || rememberedSubmit == Composer.Empty) {
                rememberedSubmit =
                    ReplaceAction(
                        viewModel,
                        emailState,
                        passwordState,
                        nameState,
                        0,
                    )
                composer.updateRememberedValue(rememberedSubmit)
            }
            // The remembered ReplaceAction becomes the button's onClick, so a click uses the view
            // model and states it was built with.
            val submitAction = rememberedSubmit as () -> Unit
            composer.endReplaceGroup()
            // busy drives the button's loading look, while enabled comes from submitEnabled as
            // fixed at construction.
            val busy = busyState.value
            composer.render {
                PrimaryAuthButton(
                    text = submitLabel,
                    onClick = submitAction,
                    enabled = submitEnabled,
                    loading = busy,
                )
            }
            // Footer row: "already a member" text with the sign-in button.
            val footerModifier = Modifier.fillMaxWidth(1.0f)
            composer.render {
            Row(modifier = footerModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = verticalAlignment) {
            Text(
                text =
                    stringResource(
                        R.string.auth_signup_already_member,
                    ),
                style = MaterialTheme.typography.bodyMedium,
            )
            val signInContent = LoadRangeCoroutine.signInLabel
            // Clicking the sign-in button only calls onAlreadyMember; its label is the shared
            // signInLabel content.
            TextButton(
                onClick = onAlreadyMember,
                content = signInContent,
            )
            }
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Casts the composable lambda to its (Composer, Int) function form and calls it with this
    // composer and a changed value of 1, so the content is not skipped here.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
