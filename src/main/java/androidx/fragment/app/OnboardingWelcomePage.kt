/*
 * Draws the first onboarding page: the centred app name and tagline above a full-width Continue
 * button that calls onNext.
 */
@file:JvmName("u_2")
@file:JvmMultifileClass

package androidx.fragment.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callvault.app.R

/** Onboarding page 0: the app's name and tagline, and Continue. */
@Composable
fun h(onNext: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier before the fill and 24dp padding are added,
    // so callers may pass none.
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
        Spacer(Modifier.height(12.dp))
        // The tagline is centred and drawn in the theme's primary colour to stand apart from the
        // title.
        Text(
            stringResource(R.string.brand_tagline),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(32.dp))
        // Continue is the page's only action; the caller's onNext decides where the pager goes.
        Button(onNext, Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_continue)) }
    }
}
