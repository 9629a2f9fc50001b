/*
 * Shows the first-sync onboarding page, starting the sync once on entry and then reflecting the
 * caller's progress, total, done and error values. Exactly one of four states is drawn below the
 * shared banner: an error with retry, a done summary with finish, a progress bar, or a start
 * button. The page keeps no state of its own, so every change arrives through new parameters.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import kotlinx.coroutines.CoroutineScope
import onboarding.rows.CallbackSuspendLambda
import onboarding.rows.OnboardingComposables

/**
 * Onboarding page 4, the first call-log import: it starts when the page shows; follow [progress]
 * of [total], retry after [error], and finish ([onFinish] when [done], [onSkip] before).
 */
@Composable
fun FirstSyncPage(
    progress: Int,
    total: Int,
    done: Boolean,
    error: String?,
    onStart: () -> Unit,
    onRetry: () -> Unit,
    onFinish: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier?,
) {
    // Keyed on Unit, the effect runs once when the page enters composition and not on later
    // recompositions.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = CallbackSuspendLambda(onStart, null) as suspend CoroutineScope.() -> Unit)
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_first_sync_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        (OnboardingComposables.bannerLambda as @Composable () -> Unit)()
        Spacer(Modifier.height(24.dp))
        // Branch order sets precedence: an error wins over done, and done wins over progress, so a
        // done page that also has an error still offers retry.
        when {
            error != null -> {
                Text(error, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
                Spacer(Modifier.height(16.dp))
                Button(onRetry, Modifier.fillMaxWidth()) { Text(stringResource(R.string.permission_denied_v2_retry)) }
            }
            done -> {
                Text(stringResource(R.string.onboarding_first_sync_done, total))
                Spacer(Modifier.height(16.dp))
                Button(onFinish, Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_finish)) }
            }
            // Progress is drawn only with a positive total, which keeps the fraction from dividing
            // by zero; for example, 30 of 120 fills a quarter of the bar.
            total > 0 -> {
                LinearProgressIndicator({ progress.toFloat() / total }, Modifier.fillMaxWidth())
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.onboarding_first_sync_progress, progress, total))
            }
            else -> Button(onStart, Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_first_sync_start)) }
        }
        // Skip stays available in every state except done, including while an error is shown.
        if (!done) {
            TextButton(onSkip) { Text(stringResource(R.string.onboarding_first_sync_skip)) }
        }
    }
}
