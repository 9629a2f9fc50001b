/*
 * Supplies the two button bodies for the digest screen as callable objects. The constructor
 * integer picks what invoke emits, and the companion holds one shared instance per kind for
 * callers to pass as button content.
 */
package digest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

/**
 * Stateless button content lambdas for the weekly digest screen — icon + label
 * composed without local state.
 */
internal class DigestButtonLambdas(private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) = when (kind) {
        // Kind 0 shows only the regenerate label. Every other value, not just 1, falls through to
        // the share icon and label.
        0 -> Text(text = stringResource(R.string.digest_ai_regenerate))
        else -> {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
            // Padding on an empty Spacer leaves an 8 dp gap between the icon and the label.
            Spacer(modifier = Modifier.padding(start = 8.dp))
            Text(text = stringResource(R.string.digest_share_button))
        }
    }

    companion object {
        val regenerateLambda = DigestButtonLambdas(kind = 0)

        val shareLambda = DigestButtonLambdas(kind = 1)
    }
}
