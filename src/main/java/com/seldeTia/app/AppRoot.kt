/*
 * Composes the app's root. It reads the entry-point singletons once per activity, turns their
 * flows into Compose state, and chooses between the lock screen and the navigation host. Session
 * changes drive a redirect to the auth graph, and permission changes move the denied screen on to
 * main. DeepLinkEffect replays routes from the activity's channel once the first screen shows.
 * LockScreen starts the biometric prompt on entry and sets the activity's unlocked state on
 * success; while the lock setting is on, the host is not composed until that happens.
 */
package com.seldeTia.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.calllog.AuthState
import app.calllog.EmptyState
import app.navigation.ActionFactory
import app.navigation.AppEntryPoint
import app.navigation.AuthGraphRedirect
import app.navigation.NotificationRouter
import app.navigation.SplashRouteContent
import com.callvault.app.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope

/**
 * The root composable (`SeldeTiaNavHost`): collects the session, the onboarding flag, the
 * signed-in-before flag and the permission state, hosts the root NavHost ([SplashRouteContent])
 * behind the biometric lock, redirects to the auth graph when the session is lost, and navigates
 * to the routes that [MainActivity.deepLinkChannel] receives.
 */
@Composable
fun AppRoot(activity: ComponentActivity) {
    // The cast throws for any other activity. The root needs MainActivity's lock state and its
    // deep-link channel.
    val mainActivity = activity as MainActivity
    val entryPoint = remember(activity) {
        EntryPointAccessors.fromApplication(activity.applicationContext, AppEntryPoint::class.java)
    }
    val settings = entryPoint.settings()
    val permissionManager = entryPoint.permissionManager()
    // Remembered per entry point, so a getter that returns a new flow object does not restart
    // collection on every recomposition.
    val authFlow = remember(entryPoint) { entryPoint.authRepository().uiFlow }
    // EmptyState is shown until the flow emits its first session.
    val authState = authFlow.collectAsState(EmptyState)
    // Starts at null, kept apart from false, so "not loaded yet" differs from "not complete".
    val onboardingLoaded = settings.onboardingComplete.collectAsState<Boolean, Boolean?>(null)
    // True only once the stored flag has loaded and is true; null and false both read false.
    val onboardingComplete = remember { derivedStateOf { onboardingLoaded.value == true } }
    // The first-screen decision waits for the stored onboarding flag as well as for the session. The
    // root reads both and hands the splash a plain state that it sets on each composition: a derived
    // state's value is recorded where it is read, and a session written from another thread between
    // the splash's check and its re-read left the splash holding a value that it never composed.
    val startAuthState = rememberUpdatedState(if (onboardingLoaded.value == null) EmptyState else authState.value)
    val signedInBefore = settings.hasSignedIn.collectAsState(false)
    val permissionState = permissionManager.permissions.collectAsState()
    // The setting reads false until its stored value arrives, so the lock is treated as off until
    // then.
    val biometricLock by settings.preference20.collectAsState(false)
    val unlocked by mainActivity.appLockState.isUnlocked.collectAsState()
    val navController = rememberNavController()

    // Keyed on the session value, so the redirect runs again on each change, and a run still in
    // progress is cancelled when the session changes.
    LaunchedEffect(authState.value) {
        @Suppress("UNCHECKED_CAST")
        AuthGraphRedirect(navController, authState as androidx.compose.runtime.State<AuthState>).redirect()
    }
    DeepLinkEffect(mainActivity, navController)
    // The denied screen goes on to main once the core permissions are granted, as the rationale screen does.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    LaunchedEffect(permissionState.value, currentRoute) {
        // Both conditions are checked again whenever permissions or the route change. Popping the
        // denied entry inclusively keeps Back from returning to it.
        if (currentRoute == "permission_denied" && permissionManager.hasCorePermissions()) {
            navController.navigate("main") { popUpTo("permission_denied") { inclusive = true } }
        }
    }

    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            // While locked the host leaves composition, but navController is remembered above,
            // outside this branch, so it survives the lock.
            if (biometricLock && !unlocked) {
                LockScreen(mainActivity)
            } else {
                // SplashRouteContent is a function object that draws the NavHost; the final lambda
                // is its back action.
                val host = SplashRouteContent(
                    navController,
                    Modifier.fillMaxSize(),
                    startAuthState,
                    onboardingComplete,
                    permissionManager,
                    signedInBefore,
                    activity,
                    permissionState,
                    { navController.popBackStack() },
                )
                // Cast to a composable function type and called directly.
                @Suppress("UNCHECKED_CAST")
                (host as @Composable () -> Unit)()
            }
        }
    }
}

/**
 * Routes from [MainActivity.deepLinkChannel], taken once the first-screen decision has left the
 * splash: notification routes through [NotificationRouter], any other route of the graph directly.
 */
@Composable
private fun DeepLinkEffect(activity: MainActivity, navController: NavHostController) {
    // pending holds the latest route from the channel, or null until one arrives. The producer
    // restarts when the activity changes.
    val pending by produceState<String?>(null, activity) { StateProducer(activity.deepLinkChannel) }
    val current by navController.currentBackStackEntryAsState()
    val currentRoute = current?.destination?.route
    val handled = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(pending, currentRoute) {
        val route = pending ?: return@LaunchedEffect
        // Waits while there is no destination yet or while the splash is showing. It skips a route
        // equal to the last one handled, so recompositions and later route changes don't repeat
        // it, and the same route sent twice in a row is taken once.
        if (currentRoute == null || currentRoute == "splash" || handled.value == route) return@LaunchedEffect
        handled.value = route
        // The NavHost shows the first screen's entry a frame after the splash decision; a route
        // pushed before that is kept on the back stack but not shown.
        repeat(2) { withFrameNanos { } }
        // The notification routes run through NotificationRouter in this effect's scope; any other
        // route is navigated by name.
        if (route in NOTIFICATION_ROUTES) {
            @Suppress("UNCHECKED_CAST")
            (NotificationRouter(route, navController, null) as suspend CoroutineScope.() -> Unit)(this)
        } else {
            // A route that the graph does not hold is dropped.
            runCatching { navController.navigate(route) }
        }
    }
}

/**
 * Routes handed to NotificationRouter instead of being navigated directly.
 */
private val NOTIFICATION_ROUTES = setOf("update_available", "weekly_digest", "auth/reset", "daily_summary")

/** The lock screen: the biometric prompt (ActionFactory kind 10) unlocks [AppLockState]. */
@Composable
private fun LockScreen(activity: MainActivity) {
    // Holds the last prompt error to show; null shows nothing.
    val error: MutableState<Any?> = remember { mutableStateOf(null) }
    // Remembered per activity, so the automatic prompt and the button share one action.
    val unlock = remember(activity) {
        ActionFactory(activity, { activity.appLockState.isUnlocked.value = true }, error, 10)
    }
    // Keyed on Unit, so the prompt opens once when the lock screen enters composition. After that,
    // the button retries.
    LaunchedEffect(Unit) { unlock() }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.settings_biometric_lock_title))
        // The error is shown through its toString.
        error.value?.let { Text(it.toString()) }
        Button(onClick = unlock) { Text(stringResource(R.string.app_lock_unlock)) }
    }
}
