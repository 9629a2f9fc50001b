/*
 * Draws the New tag button of the empty tags screen from a plain function object that receives the
 * composer directly. The click is a ResetAllLambda of variant 6 over the two states given here.
 */
package app.tagsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.actions.ResetAllLambda
import app.ui.components.neo.NeoButton
import com.callvault.app.R

/**
 * Action of the tags screen's empty state (app.ui.screens.ScreenContentLambda variant 6, kind 2):
 * a "New tag" button that opens the new-tag dialog ([showDialog] true, [draftName] cleared).
 */
class EmptyTagsAction(
    private val showDialog: MutableState<*>,
    private val draftName: MutableState<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            NeoButton(stringResource(R.string.tags_fab_new), ResetAllLambda(showDialog, draftName, 6))
        }
        // The composable lambda is called with this composer, so the button joins the caller's
        // composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
