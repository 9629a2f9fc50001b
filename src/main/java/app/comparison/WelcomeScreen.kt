/*
 * A centred landing column with no state of its own. The two buttons only call the navigation
 * lambdas they are given, and every text comes from string resources.
 */
@file:JvmName("ComparisonUtils")
@file:JvmMultifileClass

package app.comparison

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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callvault.app.R

/** Welcome screen of the auth graph (`auth/welcome`): app name, tagline, sign-in and sign-up buttons. */
@Composable
fun Compare(toLogin: () -> Unit, toSignup: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        // Arrangement.Center keeps the whole group in the middle of the padded area, so spare
        // height becomes equal space above and below it.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The headline shows the app name in the displaySmall style and the primary colour.
            Text(
                stringResource(R.string.app_name),
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(8.dp))
            // Centred alignment keeps the tagline's lines centred when it wraps.
            Text(
                stringResource(R.string.brand_tagline),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32.dp))
            // The filled button leads to sign-in and the outlined one below it to sign-up; both
            // stretch to the padded width.
            Button(onClick = toLogin, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.auth_login_submit))
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(onClick = toSignup, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.auth_signup_submit))
            }
        }
    }
}
