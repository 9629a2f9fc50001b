/*
 * Composable onboarding step with two full-width buttons: one leads to battery settings and the
 * other calls onNext. The settings button prefers the caller's callback. Without it, the button
 * starts the battery-optimisation screen from the composition's context, and if no activity
 * handles that intent it falls back to the general settings screen.
 */
package fourthpage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callvault.app.R

/**
 * Onboarding page 3: background and battery settings, so that calls keep reaching the app.
 * Without [onOpenSettings] the button opens the system's battery optimisation list.
 */
@Composable
fun FourthPage(onNext: () -> Unit, onOpenSettings: (() -> Unit)?, modifier: Modifier?) {
    // The context is read during composition and captured by the click lambda below, which starts
    // the activities from it.
    val context = LocalContext.current
    // A null modifier is replaced by an empty Modifier before fill and 24 dp padding are applied,
    // so callers may pass null.
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.settings_help_oem), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.onboarding_battery_body), textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        OutlinedButton(
            {
                if (onOpenSettings != null) {
                    onOpenSettings()
                } else {
                    // Some devices have no activity for the battery-optimisation intent; the catch
                    // then opens the main settings screen. An exception from that second
                    // startActivity is not caught here.
                    try {
                        context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(Intent(Settings.ACTION_SETTINGS))
                    }
                }
            },
            Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.permission_denied_cta)) }
        Spacer(Modifier.height(12.dp))
        // Continue does not depend on whether settings were opened or changed; the user can move
        // on either way.
        Button(onNext, Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_continue)) }
    }
}
