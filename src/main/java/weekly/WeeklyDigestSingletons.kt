package weekly

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

/** Stateless content lambdas of the weekly digest screen. */
object WeeklyDigestSingletons {
    /** Top bar title. */
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_weekly_digest_title))
    }
}
