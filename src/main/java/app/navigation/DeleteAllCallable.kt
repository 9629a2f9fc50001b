/*
 * Wraps the snackbar call as a suspending function of a coroutine scope, so it can be launched
 * directly as a coroutine body.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The first press of the "press again to exit" action (ContactsActionTask kind 0): shows [message]
 * in [snackbarHostState]; [completion] is the decompiled lambda's completion slot, always null.
 */
class DeleteAllCallable(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the coroutine
        // running this stays alive for that whole time.
        snackbarHostState.showSnackbar(message)
    }
}
