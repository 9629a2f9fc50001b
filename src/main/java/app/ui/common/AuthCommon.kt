/*
 * Provides the building blocks shared by the auth screens, compiled under the JVM class name
 * AuthCommon for Java callers. AuthScaffold lays out the heading and hosts a form, and the email
 * and password fields, the strength meter and the primary button go inside it. The fields hold no
 * text of their own: the caller owns each value and receives every edit through onValueChange.
 * Only the password's show/hide flag is kept here. Strength is recomputed from scratch each time
 * the meter recomposes.
 */
@file:JvmName("AuthCommon")

package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.screens.PrimaryAuthButtonContent
import com.callvault.app.R

/** Shared auth layout: app name, screen title and subtitle above the form [content], scrollable. */
@Composable
fun AuthScaffold(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical? = null,
    content: @Composable () -> Unit,
) {
    // The scroll is applied before the padding, so the padding scrolls with the content. A null
    // verticalArrangement means a 16 dp gap between children.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = verticalArrangement ?: Arrangement.spacedBy(16.dp),
    ) {
        // The app name comes from string resources and sits above the caller's title and subtitle.
        Text(
            stringResource(R.string.app_name),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary,
        )
        Text(title, style = MaterialTheme.typography.headlineMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The form is placed in the same Column, so its children share the column's spacing and
        // scroll.
        content()
    }
}

/** Single-line e-mail field of the auth forms. */
@Composable
fun EmailField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Uses the email keyboard with Next as the default IME action. No keyboard actions are set, so
    // that action gets Compose's default focus handling.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text("Email") },
        trailingIcon = trailingIcon,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = imeAction),
    )
}

/**
 * Password field with a show/hide toggle; [onDone] runs on the keyboard's Done action. The plain JVM
 * name lets Java call it (its ImeAction parameter would otherwise mangle the name).
 */
@Composable
@JvmName("PasswordField")
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "Password",
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
    onDone: (() -> Unit)? = null,
) {
    // Hidden by default. rememberSaveable keeps the flag across configuration changes, and each
    // PasswordField has its own flag.
    var visible by rememberSaveable { mutableStateOf(false) }
    // KeyboardActions.onDone runs only for the Done IME action, so onDone fires from the keyboard
    // only when imeAction is ImeAction.Done. With the default Next it never runs there.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // The icon shows what a tap will do: VisibilityOff while the text is shown,
                // Visibility while it is masked.
                Icon(
                    if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = stringResource(
                        if (visible) R.string.auth_password_hide_cd else R.string.auth_password_show_cd,
                    ),
                )
            }
        },
    )
}

/**
 * Password strength meter under the sign-up password: a bar and a word, from length and the mix of
 * lower case, upper case, digits and symbols. Nothing is drawn while [password] is empty.
 */
@Composable
fun PasswordStrength(password: String, modifier: Modifier = Modifier) {
    // Returns before composing anything, so an empty password leaves no gap under the field.
    if (password.isEmpty()) return
    // One point per rule gives a score from 0 to 5.
    var score = 0
    // Examples: "abc" scores 0. "Password1" scores 3 (length ≥ 8, mixed case, digit).
    // "Password1!xyz" scores 5. Any character that is not a letter or digit, a space included,
    // counts as a symbol.
    if (password.length >= 8) score++
    if (password.length >= 12) score++
    if (password.any { it.isLowerCase() } && password.any { it.isUpperCase() }) score++
    if (password.any { it.isDigit() }) score++
    if (password.any { !it.isLetterOrDigit() }) score++
    val (word, color) = when {
        // Scores 0–1 read Weak, 2–3 Fair and 4–5 Strong, each with its own theme colour for both
        // the bar and the word.
        score <= 1 -> "Weak" to MaterialTheme.colorScheme.error
        score <= 3 -> "Fair" to MaterialTheme.colorScheme.tertiary
        else -> "Strong" to MaterialTheme.colorScheme.primary
    }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The bar fills score / 5; a score of 3 fills 0.6 of the width.
        LinearProgressIndicator(
            progress = { score / 5f },
            modifier = Modifier.fillMaxWidth().height(4.dp),
            color = color,
        )
        Text(word, style = MaterialTheme.typography.labelSmall, color = color)
    }
}

/** Full-width primary button of the auth forms; shows a spinner and ignores taps while [loading]. */
@Composable
fun PrimaryAuthButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The button is disabled while loading, so onClick cannot fire again until loading ends.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled && !loading,
    ) {
        // The inner content comes from PrimaryAuthButtonContent, which receives the loading flag
        // and the text.
        PrimaryAuthButtonContent(loading, text)
    }
}
