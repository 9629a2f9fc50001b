/*
 * Shows a snackbar with the given text and suspends until it closes.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState

private suspend fun sessionRefreshSuspend(repository: SnackbarHostState, key: String) {
    repository.showSnackbar(key)
}
