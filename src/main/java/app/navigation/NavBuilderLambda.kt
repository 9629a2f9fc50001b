/*
 * Serves as the builder block of the tab NavHost. When invoked, it registers one composable
 * destination per tab route, and each body is wrapped by destination() under its own fixed key.
 * Only home receives the tab controller and the menu flag; the other four tabs get just the outer
 * controller, so their navigation goes through the root graph.
 */
package app.navigation

import app.compose.util.asComposable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Builder of the main scaffold's inner graph: the five tabs `home`, `calls`, `pipeline_tab`,
 * `inquiries` and `more`. [navController] is the tab controller, [outerNavController] the root one
 * that the tab bodies navigate with; [menuState] is the scaffold's dialog flag, handed to home.
 */
class NavBuilderLambda(
    private val stateHolder: SaveableStateHolder,
    private val route: String,
    private val navController: NavHostController,
    private val outerNavController: NavHostController,
    private val menuState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each destination has a distinct, fixed group key. The keys must stay stable and unique so
     * that composition state is not mixed up between destinations.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            HomeRoute.HOME.route,
            content = destination(
                -2031724008,
                NavContentLambda(stateHolder, route, navController, outerNavController, menuState, 0),
            ),
        )
        // Calls, pipeline, inquiries and more share NavGraphContent and differ only in its final
        // argument, 0 to 3, which must match the route it is registered under.
        builder.composable(CallsRoute.CALLS.route, content = destination(500872527, NavGraphContent(stateHolder, outerNavController, 0)))
        builder.composable(PipelineRoute.PIPELINE.route, content = destination(551557520, NavGraphContent(stateHolder, outerNavController, 1)))
        builder.composable(InquiriesRoute.INQUIRIES.route, content = destination(602242513, NavGraphContent(stateHolder, outerNavController, 2)))
        builder.composable(MoreRoute.MORE.route, content = destination(652927506, NavGraphContent(stateHolder, outerNavController, 3)))
    }
}

/** Wraps a destination body class (a `Function4` over scope, entry, composer, changed) as `composable` content. */
@Suppress("UNCHECKED_CAST")
private fun destination(key: Int, body: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    composableLambdaInstance(key, true, body).asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
