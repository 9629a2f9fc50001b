/*
 * Shows the app logo above the app name, centred on both axes of the full screen.
 */
package splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.callvault.app.R

/** Start screen shown while the first destination is decided: the app logo and name. */
@Composable
fun SplashScreen() {
    val context = LocalContext.current
    // The logo is a shape drawable, which painterResource cannot load; it is drawn to a bitmap
    // at its intrinsic size instead.
    val logo = remember(context) {
        // remember keyed on the context turns the drawable into a bitmap only once per context
        // instead of on every recomposition. The !! throws if the drawable resource cannot be
        // loaded.
        ContextCompat.getDrawable(context, R.drawable.ic_seldetia_logo)!!.toBitmap().asImageBitmap()
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description leaves the logo out of accessibility, and the app name below is read
        // instead.
        Image(bitmap = logo, contentDescription = null)
        // The name comes from a string resource, so it follows the app's translations.
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
