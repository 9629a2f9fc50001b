/*
 * Holds button-label bodies built once, when the object is first used, through scopedBody; each is
 * a RowScope composable showing one string resource. The other three fields only re-expose
 * PipelineScreenLambdas constants typed as Any.
 */
package app.ui.pipeline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.compose.util.scopedBody
import com.callvault.app.R

/**
 * Bodies of the pipeline screens' button labels that [PipelineScreenSingletons] registers: the demo
 * banner's action (clear the sample data), the overdue dialog's confirm and its dismiss; and the
 * overdue dialog's title, message and the clear-selection icon under the names [ComposableSingletons]
 * reads (the bodies of [PipelineScreenLambdas]).
 */
object FilterPresetDao2 {
    @JvmField
    val lambdaPrimaryAction = scopedBody<RowScope> { Text(stringResource(R.string.demo_banner_clear)) }

    @JvmField
    val lambdaSecondaryAction = scopedBody<RowScope> { Text(stringResource(R.string.pipeline_overdue_confirm)) }

    /**
     * Uses the platform's android.R cancel string rather than an app resource.
     */
    @JvmField
    val lambdaTertiaryAction = scopedBody<RowScope> { Text(stringResource(android.R.string.cancel)) }

    /**
     * Typed Any, so any reader must cast it to the composable function type it expects.
     */
    @JvmField
    val lambdaOverdueDialog: Any = PipelineScreenLambdas.OVERDUE_TITLE_LAMBDA

    @JvmField
    val lambdaClearSelection: Any = PipelineScreenLambdas.CLEAR_SELECTION_LAMBDA

    @JvmField
    val lambdaOverdueMessage: Any = PipelineScreenLambdas.OVERDUE_MESSAGE_LAMBDA
}
