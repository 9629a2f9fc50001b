/*
 * Shows one of three screens chosen by kind: the permission-denied screen, the reset-password
 * screen driven by an ActionFactory, or an insight card for the list position passed as the second
 * argument. All three are rendered through Composer.render.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.startup.BadgeComposable
import app.calllog.Insight
import app.content.PermissionManager
import app.export.InsightCard
import app.util.AppUtils

class ScreenComposable2(
    private val payload: Any?,
    private val kind: Int
) : (Any?, Any?, Composer, Int) -> Unit {

    /** Compiled form of the content: (receiver scope, argument, composer, changed). */
    override fun invoke(p0: Any?, p1: Any?, composer: Composer, changed: Int) {
        // The second argument must be non-null for every kind, even the kinds that ignore it, or
        // this throws.
        composer.render { Content(p1!!) }
    }

    @Composable
    private fun Content(p1: Any) {
        when (kind) {
            0 -> {
                val permissionManager = payload as PermissionManager
                AppUtils.PermissionDeniedScreen(permissionManager, null)
            }

            1 -> {
                val handler = payload as ActionFactory
                BadgeComposable.resetPasswordScreen(handler, null)
            }

            else -> {
                // The argument is the item's index into the list, and an index outside the list
                // throws.
                val index = p1 as Int
                val insights = payload as List<Insight>
                val i = index
                InsightCard(insights[i])
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Invokes the composable lambda directly with this composer, passing 1 for the changed flags.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
