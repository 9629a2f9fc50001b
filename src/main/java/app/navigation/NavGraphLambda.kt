package app.navigation

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import arguments.RouteArgumentSpec
import app.content.PermissionManager
import app.navigation.RouteConfigurator

class NavGraphLambda(
    val navController: H1.H_2,
    val userState: State<*>,
    val onboardingState: State<*>,
    val permissionManager: PermissionManager,
    val loggedIn: State<*>,
    val context: Context,
    val permissionState: State<*>,
    val onBack: () -> Any?,
) : (Any?) -> Any? {
    /**
     * This registers every destination on the builder passed in as p1. Routes must be unique
     * within the graph.
     */
    override fun invoke(p1: Any?): Any? {
        val graphBuilder = p1 as H1.F_2
        val permissionManager = permissionManager
        val userState = userState
        val onboardingState = onboardingState
        val navController = navController

        T8.l.y(
            graphBuilder,
            "splash",
            null,
            composableLambdaInstance(-31086339, true, SplashRoute(userState, onboardingState, permissionManager, navController)),
            254,
        )

        // Nested auth graph; its start destination depends on the logged-in flag
        val useCaseSet = ActionFactory(navController, permissionManager, onboardingState, 0)
        // The logged-in flag is read only once, while the graph is built. A later change does not
        // move the auth graph's start destination. A non-Boolean value throws.
        val isLoggedIn = loggedIn.value as Boolean
        val startDestination = if (isLoggedIn) "auth/login" else "auth/welcome"
        // The nested graph is reached by the route "auth_graph" and opens at the chosen start
        // destination.
        val authGraph = H1.F_2(graphBuilder.f, startDestination, "auth_graph")

        T8.l.y(
            authGraph,
            "auth/welcome",
            null,
            composableLambdaInstance(-194387845, true, NavRouteContent(navController, 5)),
            254,
        )
        T8.l.y(
            authGraph,
            "auth/login",
            null,
            composableLambdaInstance(-1713369742, true, RouteConfigurator(useCaseSet, navController, 0)),
            254,
        )
        T8.l.y(
            authGraph,
            "auth/signup",
            null,
            composableLambdaInstance(495754739, true, RouteConfigurator(navController, useCaseSet)),
            254,
        )
        T8.l.y(
            authGraph,
            "auth/forgot",
            null,
            composableLambdaInstance(-1590088076, true, NavRouteContent(navController, 6)),
            254,
        )
        // email is declared as a query-style argument on the verify route. Calls with this
        // argument list pass 252 instead of 254.
        val verifyRouteArgs = b3.w_2.x(H1.f_2.f("email", ArgumentSpec(8)))
        T8.l.y(
            authGraph,
            "auth/verify?email={email}",
            verifyRouteArgs,
            composableLambdaInstance(619036405, true, RouteConfigurator(useCaseSet, navController, 2)),
            252,
        )
        T8.l.y(
            authGraph,
            "auth/reset",
            null,
            composableLambdaInstance(-1466806410, true, PermissionDeniedRoute(useCaseSet, 1)),
            254,
        )

        // The auth graph is built and added only after all of its destinations are registered.
        // Anything added to authGraph after this line would not be part of it.
        graphBuilder.h.add((authGraph as H1.C_2).a())

        T8.l.y(
            graphBuilder,
            "onboarding",
            null,
            composableLambdaInstance(-393702554, true, RouteConfigurator(permissionManager, navController, 3)),
            254,
        )
        val context = context
        val permissionState = permissionState
        T8.l.y(
            graphBuilder,
            "permission_rationale",
            null,
            composableLambdaInstance(199786117, true, SplashRoute(context, permissionManager, navController, permissionState)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "permission_denied",
            null,
            composableLambdaInstance(793274788, true, PermissionDeniedRoute(permissionManager, 0)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "main",
            null,
            composableLambdaInstance(1386763459, true, NavRouteContent(navController, 4)),
            254,
        )

        // One back action is shared by every settings-style destination below.
        val backAction = onBack
        T8.l.y(
            graphBuilder,
            "export",
            null,
            composableLambdaInstance(1980252130, true, BackupDestinationRoute(9, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "backup",
            null,
            composableLambdaInstance(-1721226495, true, BackupDestinationRoute(10, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "auto_tag_rules",
            null,
            composableLambdaInstance(-1127737824, true, NavigatingDestinationRoute(backAction, navController, 6)),
            254,
        )
        // ruleId is a path segment, so this route matches only when a segment follows "edit/".
        T8.l.y(
            graphBuilder,
            "auto_tag_rules/edit/{ruleId}",
            b3.w_2.x(H1.f_2.f("ruleId", RouteArgumentSpec(14))),
            composableLambdaInstance(-534249153, true, BackupDestinationRoute(0, backAction)),
            252,
        )
        T8.l.y(
            graphBuilder,
            "settings/lead_scoring",
            null,
            composableLambdaInstance(59239518, true, BackupDestinationRoute(1, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "settings/real_time",
            null,
            composableLambdaInstance(799469042, true, BackupDestinationRoute(2, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "my_contacts",
            null,
            composableLambdaInstance(1392957713, true, NavigatingDestinationRoute(backAction, navController, 0)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "inquiries",
            null,
            composableLambdaInstance(1986446384, true, NavigatingDestinationRoute(backAction, navController, 1)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "settings/auto_save",
            null,
            composableLambdaInstance(-1715032241, true, BackupDestinationRoute(3, backAction)),
            254,
        )
        // The detail screen is keyed by the number in the path. A number containing '/' would not
        // match this pattern.
        val detailRouteArgs = b3.w_2.x(H1.f_2.f("normalizedNumber", RouteArgumentSpec(15)))
        T8.l.y(
            graphBuilder,
            "call_detail/{normalizedNumber}",
            detailRouteArgs,
            composableLambdaInstance(-1121543570, true, BackupDestinationRoute(4, backAction)),
            252,
        )
        T8.l.y(
            graphBuilder,
            "search",
            null,
            composableLambdaInstance(-528054899, true, NavigatingDestinationRoute(backAction, navController, 2)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "update",
            null,
            composableLambdaInstance(65433772, true, BackupDestinationRoute(5, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "settings/updates",
            null,
            composableLambdaInstance(658922443, true, BackupDestinationRoute(6, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "settings",
            null,
            composableLambdaInstance(1252411114, true, NavigatingDestinationRoute(backAction, navController, 3)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "settings/templates",
            null,
            composableLambdaInstance(1845899785, true, NavRouteContent(navController, 0)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "pipeline",
            null,
            composableLambdaInstance(2017748659, true, NavRouteContent(navController, 1)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "csv_import",
            null,
            composableLambdaInstance(-1683729966, true, NavRouteContent(navController, 2)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "weekly_digest",
            null,
            composableLambdaInstance(-1090241295, true, NavRouteContent(navController, 3)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "tags",
            null,
            composableLambdaInstance(-496752624, true, BackupDestinationRoute(7, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "stats",
            null,
            composableLambdaInstance(96736047, true, BackupDestinationRoute(8, backAction)),
            254,
        )
        T8.l.y(
            graphBuilder,
            "docs",
            null,
            composableLambdaInstance(690224718, true, NavigatingDestinationRoute(backAction, navController, 4)),
            254,
        )
        val docsRouteArgs = b3.w_2.x(H1.f_2.f("articleId", RouteArgumentSpec(16)))
        // The article route sits beside "docs". Both are kept so the list and a single article are
        // separate back-stack entries.
        T8.l.y(
            graphBuilder,
            "docs/{articleId}",
            docsRouteArgs,
            composableLambdaInstance(1283713389, true, NavigatingDestinationRoute(backAction, navController, 5)),
            252,
        )
        return Unit
    }
}
