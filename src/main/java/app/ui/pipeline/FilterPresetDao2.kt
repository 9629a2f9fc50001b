package app.ui.pipeline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

/**
 * Bodies of the pipeline screens' button labels that [PipelineScreenSingletons] registers: the demo
 * banner's action (clear the sample data), the overdue dialog's confirm and its dismiss.
 */
object FilterPresetDao2 {
    @JvmField
    val lambdaPrimaryAction: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.demo_banner_clear)) }

    @JvmField
    val lambdaSecondaryAction: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.pipeline_overdue_confirm)) }

    @JvmField
    val lambdaTertiaryAction: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
}
