/*
 * Draws the auto-tag rules list and the password reset form and wires each to its view model.
 * Navigation holders enter through BadgeComposable: Badge shows AutoTagRulesScreen, and
 * resetPasswordScreen shows ResetPasswordScreen with an AuthNavigator that turns auth events into
 * a snackbar or the completion handler. AutoTagRulesContent lays out loading, error, the rule
 * cards built by ActionLambda and a new-rule button, and RuleCard is the layout of one rule.
 * ResetPasswordForm holds no state of its own: the caller owns both password strings and the
 * submit flag, and the button hands a PasswordUpdateRunner to AuthViewModel.dispatch.
 */
package app.startup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.components.neo.NeoToggle
import com.callvault.app.R
import theme.TextPrimary
import theme.TextSecondary
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.autotag.AutoTagRulesUiState
import app.autotag.AutoTagRulesViewModel
import app.autotag.InsertRuleLambda
import app.autotag.InsertRuleWithFlagLambda
import app.autotag.RuleUpdateLambda
import app.autotag.RuleRow
import app.call.tags.ActionLambda
import app.ui.screens.AuthViewModel
import app.ui.screens.ErrorState
import app.ui.screens.PasswordUpdateRunner
import app.ui.screens.PasswordUpdated
import kotlinx.coroutines.launch

/**
 * Route entry points of the auto-tag rules list and the password reset screen, as the navigation
 * holders call them (`BadgeComposable.Badge(...)`, `BadgeComposable.resetPasswordScreen(...)`).
 */
object BadgeComposable {

    /** `auto_tag_rules`: the rules list; [onOpenEditor] opens `auto_tag_rules/edit/{ruleId}`. */
    @JvmStatic
    @Composable
    fun Badge(onBack: () -> Unit, onOpenEditor: (Long?) -> Unit, modifier: Modifier?) {
        // The wrapper passes each id on unchanged, null included, to the holder's onOpenEditor.
        AutoTagRulesScreen(onBack = onBack, onOpenEditor = { id -> onOpenEditor(id) })
    }

    /**
     * `auth/reset`: new password form; a completed update runs [handler] (the holder passes its
     * `ActionFactory` kind 0, which leaves for onboarding, the permission rationale or main).
     */
    @JvmStatic
    @Composable
    fun resetPasswordScreen(handler: () -> Unit, modifier: Modifier?) {
        // AuthNavigator calls the handler only for a PasswordUpdated event and sends error events
        // to a snackbar instead.
        ResetPasswordScreen(navigator = AuthNavigator(handler))
    }
}

/** Turns the auth view model's one-off events into a snackbar (errors) or [onDone] (success). */
class AuthNavigator(private val onDone: () -> Unit) {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so the caller waits through each
     * error message before it handles the next event.
     */
    suspend fun handle(event: Any, snackbarHostState: SnackbarHostState) {
        // Events are matched by type. Any ErrorState shows its message, the PasswordUpdated object
        // (compared by equality) finishes the flow, and every other event is ignored.
        when (event) {
            is ErrorState -> snackbarHostState.showSnackbar(event.message)
            PasswordUpdated -> onDone()
            else -> Unit
        }
    }
}

/**
 * The rules as cards (name, summary, active toggle, move up/down, delete, edit: [ActionLambda]
 * kind 3, keyed by rule id) plus "New rule", in a lazy column that scrolls.
 */
@Composable
fun AutoTagRulesContent(
    state: AutoTagRulesUiState,
    onOpenEditor: (Long) -> Unit,
    vm: AutoTagRulesViewModel
) {
    // rememberUpdatedState keeps one State object across recompositions and sets its value to the
    // latest state, so ActionLambda reads the current rules through it.
    val current = rememberUpdatedState(state)
    // With kind 3, ActionLambda builds the rule cards. A clicked id arrives as Any? and is cast to
    // Long before it reaches onOpenEditor.
    val ruleCards = ActionLambda(current, { id: Any? -> onOpenEditor(id as Long) }, vm, 3)
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Loading and error are separate items, so both can show at once above the cards, and
        // neither hides the list.
        if (state.loading) item { CircularProgressIndicator() }
        state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        // ruleCards is invoked with the LazyListScope as its receiver, so the cards are added as
        // items between the error and the new-rule button.
        ruleCards(this)
        // An id of -1 opens the editor on a new rule.
        item { TextButton(onClick = { onOpenEditor(-1L) }) { Text("New rule") } }
    }
}

/** Two password fields and the submit button; submitting runs the password update. */
@Composable
fun ResetPasswordForm(
    password: String,
    onPasswordChange: (String) -> Unit,
    confirmPassword: String,
    onConfirmPasswordChange: (String) -> Unit,
    canSubmit: Boolean,
    viewModel: AuthViewModel,
    error: Any?,
    loading: Boolean,
    modifier: Modifier
) {
    // The caller's modifier comes first, and full width and 24 dp padding are added after it.
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Set a new password", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChange,
            label = { Text("New password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth()
        )
        // This field is marked only once something is typed and it differs from the first field.
        // For example, "ab" against "abc" is marked, but an empty confirmation against "abc" is
        // not.
        OutlinedTextField(
            value = confirmPassword,
            onValueChange = onConfirmPasswordChange,
            label = { Text("Confirm password") },
            singleLine = true,
            isError = confirmPassword.isNotEmpty() && confirmPassword != password,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth()
        )
        // Only an ErrorState has a message to show; any other error value, null included, shows
        // nothing.
        if (error is ErrorState) Text(error.message, color = MaterialTheme.colorScheme.error)
        Spacer(Modifier.height(4.dp))
        // The button is enabled only when the caller's canSubmit holds and no update is running,
        // so a tap during loading dispatches nothing.
        Button(
            onClick = { viewModel.dispatch(PasswordUpdateRunner(viewModel, password)) },
            enabled = canSubmit && !loading,
            modifier = Modifier.fillMaxWidth()
        ) {
            // While loading, the button shows an 18 dp spinner in place of its label.
            if (loading) CircularProgressIndicator(modifier = Modifier.height(18.dp)) else Text("Update password")
        }
    }
}

/**
 * One rule card, as kind RULE_ROW of app.autotag.ScreenContentLambda draws it: name (or the unnamed
 * label), "n conditions · n actions · n matches", the active switch, move up/down, delete, edit.
 */
@Composable
internal fun RuleCard(
    row: RuleRow,
    onToggle: (Boolean) -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onClone: () -> Unit
) {
    val rule = row.rule
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // A blank name, including one of spaces only, shows the unnamed label instead.
                val title = if (rule.name.isBlank()) stringResource(R.string.auto_tag_rules_unnamed) else rule.name
                Text(title, color = TextPrimary, style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(2.dp))
                // The condition and action counts come from the rule, and the match count comes
                // from the row.
                Text(
                    stringResource(R.string.auto_tag_rules_summary, rule.conditions.size, rule.actions.size, row.matchCount),
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The switch shows rule.isActive as given. Flipping it only calls onToggle, so the
            // switch moves once the caller's state changes.
            NeoToggle(rule.isActive, onToggle)
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onMoveUp, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.ArrowUpward, contentDescription = "Move up")
            }
            Spacer(Modifier.width(4.dp))
            IconButton(onClick = onMoveDown, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.ArrowDownward, contentDescription = "Move down")
            }
            // This weighted spacer pushes clone, delete and edit to the end of the row and leaves
            // the move buttons at the start.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onClone, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.ContentCopy, contentDescription = "Clone rule")
            }
            IconButton(onClick = onDelete, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Filled.Delete, contentDescription = "Delete rule")
            }
            Spacer(Modifier.width(4.dp))
            TextButton(onClick = onEdit) { Text("Edit") }
        }
    }
}
