/*
 * Serves the pipeline route by passing the back, open and modifier arguments unchanged to the
 * pipeline Content composable.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.kotlin.builtins

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.pipeline.Content as PipelineContent

/** `pipeline` route: the pipeline board with a back arrow; [onOpen] gets the lead's number. */
@Composable
fun PipelineScreen(onBack: () -> Unit, onOpen: (String) -> Unit, modifier: Modifier?) {
    PipelineContent(onBack, onOpen, modifier)
}
