/*
 * Builds the navigation graph when handed a NavGraphBuilder. It registers a splash route, a nested
 * "auth_graph" of six auth routes, onboarding and two permission routes, "main", and the feature
 * screens, each as a composable destination. Every destination's content is a holder object
 * wrapped by composableLambdaInstance under its own key and cast to RouteContent. Many holders
 * share a class and differ only by an integer plus shared inputs such as navController or onBack.
 * Only loggedIn is read at build time; the other State objects are handed to their routes unread.
 */
package app.navigation

import app.compose.util.asComposable

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.call.tags.ConfigLambda as RouteArgumentSpec
import app.content.PermissionManager
import app.navigation.LookupSource as ArgumentSpec
import app.navigation.NavHostContent as BackupDestinationRoute
import app.navigation.NavRouteContent as NavigatingDestinationRoute
import app.navigation.PermissionComposable as SplashRoute
import app.navigation.RouteConfigurator
import app.navigation.ScreenComposable2 as PermissionDeniedRoute

// The route holders implement the content's compiled form (scope, entry, composer, changed).
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * invoke expects a NavGraphBuilder. navController, the State objects, permissionManager, context
 * and onBack are fixed at construction and passed into the route holders.
 */
class NavGraphLambda(
    val navController: NavHostController,
    val userState: State<*>,
    val onboardingState: State<*>,
    val permissionManager: PermissionManager,
    val loggedIn: State<*>,
    val context: Context,
    val permissionState: State<*>,
    val onBack: () -> Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val graphBuilder = p1 as NavGraphBuilder
        val permissionManager = permissionManager
        val userState = userState
        val onboardingState = onboardingState
        val navController = navController

        // Each holder gets a distinct key with tracking on, and asComposable gives it the
        // RouteContent type that composable expects.
        graphBuilder.composable(
            "splash",
            content = composableLambdaInstance(-31086339, true, SplashRoute(userState, onboardingState, permissionManager, navController)).asComposable<RouteContent>(),
        )

        // Nested auth graph; its start destination depends on the logged-in flag
        val useCaseSet = ActionFactory(navController, permissionManager, onboardingState, 0)
        // Read once when the graph is built: true starts the auth graph at "auth/login", false at
        // "auth/welcome". A null or non-Boolean value makes the cast throw.
        val isLoggedIn = loggedIn.value as Boolean
        val startDestination = if (isLoggedIn) "auth/login" else "auth/welcome"
        // The nested builder reuses the parent's navigator provider, and navigating to
        // "auth_graph" opens whichever start destination was chosen above.
        val authGraph = NavGraphBuilder(graphBuilder.provider, startDestination, "auth_graph")

        authGraph.composable(
            "auth/welcome",
            content = composableLambdaInstance(-194387845, true, NavGraphContent2(navController, 5)).asComposable<RouteContent>(),
        )
        authGraph.composable(
            "auth/login",
            content = composableLambdaInstance(-1713369742, true, RouteConfigurator(useCaseSet, navController, 0)).asComposable<RouteContent>(),
        )
        authGraph.composable(
            "auth/signup",
            content = composableLambdaInstance(495754739, true, RouteConfigurator(navController, useCaseSet)).asComposable<RouteContent>(),
        )
        authGraph.composable(
            "auth/forgot",
            content = composableLambdaInstance(-1590088076, true, NavGraphContent2(navController, 6)).asComposable<RouteContent>(),
        )
        // "email" fills the {email} query placeholder of the verify route; its settings come from
        // ArgumentSpec(8).
        val verifyRouteArgs = listOf(navArgument("email", ArgumentSpec(8) as NavArgumentBuilder.() -> Unit))
        authGraph.composable(
            "auth/verify?email={email}",
            verifyRouteArgs,
            content = composableLambdaInstance(619036405, true, RouteConfigurator(useCaseSet, navController, 2)).asComposable<RouteContent>(),
        )
        // This uses the same holder class as permission_denied, built with the shared
        // ActionFactory and 1 instead of the permission manager and 0.
        authGraph.composable(
            "auth/reset",
            content = composableLambdaInstance(-1466806410, true, PermissionDeniedRoute(useCaseSet, 1)).asComposable<RouteContent>(),
        )

        // build() captures only the destinations added so far, so every auth route must be
        // registered before this line. The finished graph then becomes a single destination of the
        // outer graph.
        graphBuilder.addDestination(authGraph.build())

        graphBuilder.composable(
            "onboarding",
            content = composableLambdaInstance(-393702554, true, RouteConfigurator(permissionManager, navController, 3)).asComposable<RouteContent>(),
        )
        val context = context
        val permissionState = permissionState
        // SplashRoute is built here from a different argument set (context, permission manager,
        // nav controller and permission state) than the one used for "splash".
        graphBuilder.composable(
            "permission_rationale",
            content = composableLambdaInstance(199786117, true, SplashRoute(context, permissionManager, navController, permissionState)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "permission_denied",
            content = composableLambdaInstance(793274788, true, PermissionDeniedRoute(permissionManager, 0)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "main",
            content = composableLambdaInstance(1386763459, true, NavGraphContent2(navController, 4)).asComposable<RouteContent>(),
        )

        // One onBack callback is shared by every destination below that takes it.
        val backAction = onBack
        graphBuilder.composable(
            "export",
            content = composableLambdaInstance(1980252130, true, BackupDestinationRoute(9, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "backup",
            content = composableLambdaInstance(-1721226495, true, BackupDestinationRoute(10, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "auto_tag_rules",
            content = composableLambdaInstance(-1127737824, true, NavigatingDestinationRoute(backAction, navController, 6)).asComposable<RouteContent>(),
        )
        // {ruleId} is a path segment, so this route matches only with a value after edit/; its
        // settings come from RouteArgumentSpec(14).
        graphBuilder.composable(
            "auto_tag_rules/edit/{ruleId}",
            listOf(navArgument("ruleId", RouteArgumentSpec(14) as NavArgumentBuilder.() -> Unit)),
            content = composableLambdaInstance(-534249153, true, BackupDestinationRoute(0, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings/lead_scoring",
            content = composableLambdaInstance(59239518, true, BackupDestinationRoute(1, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings/real_time",
            content = composableLambdaInstance(799469042, true, BackupDestinationRoute(2, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "my_contacts",
            content = composableLambdaInstance(1392957713, true, NavigatingDestinationRoute(backAction, navController, 0)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "inquiries",
            content = composableLambdaInstance(1986446384, true, NavigatingDestinationRoute(backAction, navController, 1)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings/auto_save",
            content = composableLambdaInstance(-1715032241, true, BackupDestinationRoute(3, backAction)).asComposable<RouteContent>(),
        )
        // The normalizedNumber path segment is configured by RouteArgumentSpec(15).
        val detailRouteArgs = listOf(navArgument("normalizedNumber", RouteArgumentSpec(15) as NavArgumentBuilder.() -> Unit))
        graphBuilder.composable(
            "call_detail/{normalizedNumber}",
            detailRouteArgs,
            content = composableLambdaInstance(-1121543570, true, BackupDestinationRoute(4, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "search",
            content = composableLambdaInstance(-528054899, true, NavigatingDestinationRoute(backAction, navController, 2)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "update",
            content = composableLambdaInstance(65433772, true, BackupDestinationRoute(5, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings/updates",
            content = composableLambdaInstance(658922443, true, BackupDestinationRoute(6, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings",
            content = composableLambdaInstance(1252411114, true, NavigatingDestinationRoute(backAction, navController, 3)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "settings/templates",
            content = composableLambdaInstance(1845899785, true, NavGraphContent2(navController, 0)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "pipeline",
            content = composableLambdaInstance(2017748659, true, NavGraphContent2(navController, 1)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "csv_import",
            content = composableLambdaInstance(-1683729966, true, NavGraphContent2(navController, 2)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "weekly_digest",
            content = composableLambdaInstance(-1090241295, true, NavGraphContent2(navController, 3)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "tags",
            content = composableLambdaInstance(-496752624, true, BackupDestinationRoute(7, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "stats",
            content = composableLambdaInstance(96736047, true, BackupDestinationRoute(8, backAction)).asComposable<RouteContent>(),
        )
        graphBuilder.composable(
            "docs",
            content = composableLambdaInstance(690224718, true, NavigatingDestinationRoute(backAction, navController, 4)).asComposable<RouteContent>(),
        )
        // The articleId path segment is configured by RouteArgumentSpec(16), keeping
        // "docs/{articleId}" distinct from the plain "docs" route.
        val docsRouteArgs = listOf(navArgument("articleId", RouteArgumentSpec(16) as NavArgumentBuilder.() -> Unit))
        graphBuilder.composable(
            "docs/{articleId}",
            docsRouteArgs,
            content = composableLambdaInstance(1283713389, true, NavigatingDestinationRoute(backAction, navController, 5)).asComposable<RouteContent>(),
        )
        // The builder is changed in place, and Unit is returned because the function type returns
        // Any?.
        return Unit
    }
}
