/*
 * Runs Drive authorization from an activity, reloads the account email and clears driveBusy,
 * setting driveError if any step fails.
 */
package app.backup

import android.app.Activity
import kotlinx.coroutines.flow.update

internal suspend fun SignInWithActivity(viewModel: BackupViewModel, activity: Activity) {
    try {
        viewModel.driveAuth.startAuthorization(activity); viewModel.loadAccountEmail()
        viewModel.uiState.update { it.copy(driveBusy = false) }
    } catch (e: Throwable) {
        // trim removes the trailing space when the exception message is null.
        viewModel.uiState.update { it.copy(driveBusy = false, driveError = "Couldn't sign in. ${e.message.orEmpty()}".trim()) }
    }
}
