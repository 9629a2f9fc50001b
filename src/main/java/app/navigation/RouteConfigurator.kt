/*
 * Draws the content of one auth-flow destination, chosen by kind, when a NavHost invokes it with a
 * back stack entry. The secondary constructors decide which dependencies exist. The ActionFactory
 * ones leave permissionManager null, and the PermissionManager one leaves onAuthDone null. A kind
 * must therefore come from a constructor that supplies what its branch dereferences with !!. Each
 * auth branch gets an AuthViewModel, keeps its fields in rememberSaveable state, collects the view
 * model's loading flow to block submission while busy, and starts an event effect that reports
 * into its own snackbar host.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.call.tags.ConfigLambda
import app.content.PermissionManager
import app.ui.screens.AuthEventEffect
import app.ui.screens.AuthEventEffectAlt
import app.ui.screens.AuthViewModel
import app.ui.screens.LoginScreenScaffold
import app.ui.screens.ScreenLambda
import app.ui.screens.SignupScaffoldContent
import j3.OnboardingViewModel
import j3.StateChangeCollector
import app.ui.screens.StateChangeEffect

/**
 * Route holder for the auth screens: kind 0 `auth/login`, 1 `auth/signup`, 2 `auth/verify`, 3
 * `onboarding`. [onAuthDone] is the post-auth navigation (ActionFactory kind 0).
 */
class RouteConfigurator private constructor(
    private val onAuthDone: ActionFactory?,
    private val navController: NavHostController,
    private val permissionManager: PermissionManager?,
    private val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit {

    /**
     * For kinds 0 and 2, which both need onAuthDone.
     */
    constructor(onAuthDone: ActionFactory, navController: NavHostController, kind: Int) :
        this(onAuthDone, navController, null, kind)

    /**
     * Always kind 1; the signup branch builds its own navigation action and does not read
     * onAuthDone.
     */
    constructor(navController: NavHostController, onAuthDone: ActionFactory) :
        this(onAuthDone, navController, null, 1)

    /**
     * For onboarding. onAuthDone stays null, so using this constructor with kind 0 or 2 throws
     * NullPointerException at the !!.
     */
    constructor(permissionManager: PermissionManager, navController: NavHostController, kind: Int) :
        this(null, navController, permissionManager, kind)

    /** Compiled form of the route content: (scope, back stack entry, composer, changed). */
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        // Renders with the caller's composer; the entry must be a NavBackStackEntry, and scope and
        // changed are not passed on.
        composer.render { Content(entry as NavBackStackEntry) }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // Any kind other than 0, 1 or 2 is treated as onboarding.
        when (kind) {
            0 -> {
                // hiltViewModel takes the current back stack entry as its owner, so login, signup
                // and verify each get their own AuthViewModel, and none of them shares state.
                val viewModel = hiltViewModel<AuthViewModel>()
                // SnackbarHostState is only remembered, so a message that is showing is not
                // restored after recreation, whereas the text fields are.
                val snackbarHost = remember { SnackbarHostState() }
                val emailState = rememberSaveable { mutableStateOf("") }
                val passwordState = rememberSaveable { mutableStateOf("") }
                val loadingState = viewModel.loadingFlow.collectAsState()
                // Keyed on the view model, so it starts once, restarts only for a different
                // instance, and is cancelled when the destination leaves composition.
                LaunchedEffect(viewModel) { AuthEventEffect(viewModel, onAuthDone!!, snackbarHost) }
                // The email is checked with isNotBlank but the password only with isNotEmpty. An
                // email of spaces keeps the button disabled, while a password of one space enables
                // it.
                val enabled = emailState.value.isNotBlank() && passwordState.value.isNotEmpty() && !loadingState.value
                Scaffold(
                    snackbarHost = ScreenContentLambda(snackbarHost, 2) as @Composable () -> Unit,
                ) { padding ->
                    LoginScreenScaffold(
                        padding,
                        emailState,
                        passwordState,
                        enabled,
                        viewModel,
                        { navController.navigate("auth/forgot") },
                        loadingState,
                        { navController.navigate("auth/signup") },
                    )
                }
            }

            1 -> {
                val viewModel = hiltViewModel<AuthViewModel>()
                val snackbarHost = remember { SnackbarHostState() }
                val nameState = rememberSaveable { mutableStateOf("") }
                val emailState = rememberSaveable { mutableStateOf("") }
                val passwordState = rememberSaveable { mutableStateOf("") }
                val confirmState = rememberSaveable { mutableStateOf("") }
                val termsAcceptedState = rememberSaveable { mutableStateOf(false) }
                val busyState = viewModel.loadingFlow.collectAsState()
                // A finished sign-up goes on to verify the trimmed email (NavRouteHandler's verify kind).
                val onSignedUp = remember(navController) { ActionFactory(NavRouteHandler(navController, 11), emailState, "", 9) }
                LaunchedEffect(viewModel) { AuthEventEffectAlt(viewModel, onSignedUp, snackbarHost) }
                // Two empty fields count as matching, but the eight-character rule below still
                // keeps the button disabled in that case.
                val passwordsMatch = passwordState.value == confirmState.value
                // Password at least 8 characters (the field's own label says so).
                val submitEnabled = emailState.value.isNotBlank() && passwordState.value.length >= 8 &&
                    passwordsMatch && termsAcceptedState.value && !busyState.value
                // Going back to login pops auth/signup itself, so pressing back from login does
                // not reopen the signup form.
                Scaffold(
                    snackbarHost = ScreenContentLambda(snackbarHost, 4) as @Composable () -> Unit,
                    content = SignupScaffoldContent(
                        nameState,
                        emailState,
                        passwordState,
                        confirmState,
                        passwordsMatch,
                        viewModel,
                        submitEnabled,
                        termsAcceptedState,
                        busyState,
                        { navController.navigate("auth/login") { popUpTo("auth/signup") { inclusive = true } } },
                    ) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
                )
            }

            2 -> {
                val viewModel = hiltViewModel<AuthViewModel>()
                val snackbarHost = remember { SnackbarHostState() }
                // A missing argument becomes an empty string, and the screen still draws.
                val email = entry.arguments?.getString("email") ?: ""
                val loadingState = viewModel.loadingFlow.collectAsState()
                LaunchedEffect(viewModel) { AuthEventEffect(viewModel, onAuthDone!!, snackbarHost) }
                // The mailed link signs the account in (MainActivity imports its session): go on then.
                val authState = viewModel.uiState.collectAsState()
                // Keyed on the UI state value, so it restarts on every new state and runs the
                // check inside the effect's own scope; this runs alongside the event effect above.
                LaunchedEffect(authState.value) { StateChangeEffect(onAuthDone!!, authState, null).invoke(this, null) }
                // Going back to login pops every destination above the auth_graph entry before
                // pushing login, so back from login does not return to verify.
                Scaffold(
                    snackbarHost = ScreenContentLambda(snackbarHost, 5) as @Composable () -> Unit,
                    content = ScreenLambda(
                        email,
                        viewModel,
                        { navController.navigate("auth/login") { popUpTo("auth_graph") { inclusive = false } } },
                        loadingState,
                        0,
                    ) as @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
                )
            }

            else -> {
                // Onboarding: five pages in a pager that follows the view model's page; the last
                // page's finish stores the flag and goes on to the permission check or main.
                val viewModel = hiltViewModel<OnboardingViewModel>()
                val uiState = viewModel.readOnlyUiState.collectAsState()
                val pagerState = rememberPagerState { viewModel.maxPage }
                // Each page change in the view model restarts this collector, which moves the
                // pager; with user scrolling disabled below, this is the only way pages change.
                LaunchedEffect(uiState.value.currentPage) { StateChangeCollector(pagerState, uiState)() }
                // Throws if this instance was made without a PermissionManager.
                val permissionManager = permissionManager!!
                // Keyed on both dependencies, so the same lambda is reused across recompositions.
                val onFinished = remember(navController, permissionManager) {
                    {
                        // Permissions are checked when finish is tapped, not during composition,
                        // so a grant made in the meantime is seen.
                        val next = if (permissionManager.hasCorePermissions()) "main" else "permission_rationale"
                        navController.navigate(next, ConfigLambda(21) as NavOptionsBuilder.() -> Unit)
                    }
                }
                // The page count is read from maxPage through the pager state, and swiping is off,
                // so users cannot skip ahead of the view model.
                HorizontalPager(pagerState, Modifier.fillMaxSize(), userScrollEnabled = false) { index ->
                    NavContentLambda(pagerState, viewModel, permissionManager, onFinished, uiState, 1)
                        .invoke(this, index, currentComposer, 0)
                }
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls the content as a (Composer, Int) function with this composer, so it must run during
    // that composer's composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
