/*
 * Saves the flag and, when enabling, starts Drive sign-in if the saved token is unusable.
 */
package app.backup

import android.app.Activity
import settings.AppSettings

internal suspend fun SyncAfterSignIn(viewModel: BackupViewModel, enabled: Boolean, activity: Activity?) {
    viewModel.settings.set(AppSettings.syncAfterSignIn, enabled)
    if (enabled) {
        val token = viewModel.driveAuth.loadAuthState()
        // A usable token is saved, has no error, and holds an access or refresh token.
        val hasUsableToken = token != null && token.authorizationException == null && (token.accessToken != null || token.refreshToken != null)
        if (!hasUsableToken && activity != null) viewModel.startDriveSignIn(activity)
    }
}
