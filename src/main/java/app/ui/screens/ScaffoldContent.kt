/*
 * Builds the signup screen body inside padding supplied by an outer scaffold. invoke works out
 * from the changed flags whether paddingValues differs and skips when it does not and the composer
 * allows. Otherwise it lays out AuthScaffold with the signup title and subtitle, and
 * SignupFormLambda, which receives every constructor value unchanged, supplies the form content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.common.AuthScaffold
import com.callvault.app.R

/**
 * passwordsMatch and submitEnabled are plain Booleans fixed at construction, so the form sees new
 * values for them only when a new instance is built.
 */
class SignupScaffoldContent(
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
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        intValue: Int,
    ) {
        var changedFlags = intValue
        // When bits 1 and 2 are both clear, the caller has not said whether paddingValues changed,
        // so the composer compares it and records 4 for changed or 2 for unchanged.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(paddingValues)) 4 else 2
        }
        // Example: intValue 16 with unchanged padding becomes 18, and 18 and 0x13 is 18, so the
        // body may skip. With changed padding it becomes 20, which masks to 16, so the body runs.
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.render {
            val title =
                stringResource(
                    R.string.auth_signup_title,
                )
            val subtitle =
                stringResource(
                    R.string.auth_signup_subtitle,
                )
            val paddedModifier = Modifier.padding(paddingValues)
            // rememberComposableLambda keeps one lambda under key -1337084261 across compositions
            // and updates it with the newly built SignupFormLambda, so the form sees the current
            // values.
            AuthScaffold(
                title = title,
                subtitle = subtitle,
                modifier = paddedModifier,
                verticalArrangement = null,
                content =
                    rememberComposableLambda(
                        -1337084261,
                        true,
                        SignupFormLambda(
                            nameState,
                            emailState,
                            passwordState,
                            confirmState,
                            passwordsMatch,
                            viewModel,
                            submitEnabled,
                            termsAcceptedState,
                            busyState,
                            onAlreadyMember,
                        ),
                    ) as @Composable () -> Unit,
            )
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
