/*
 * Shows the permission rationale page of onboarding and asks for every needed permission in one
 * system dialog. The launcher's result callback re-reads the grants through the permission manager
 * with the hosting activity, then advances the pager. A separate Continue appears only when the
 * core permissions are already held.
 */
@file:JvmName("e_2")
@file:JvmMultifileClass

package androidx.fragment.app

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.PermissionManager
import com.callvault.app.R

/**
 * Onboarding page 2: asks for the call log, contacts and phone state permissions (and
 * notifications on Android 13+); after the system dialog the grants are re-read and the pager moves on.
 */
@Composable
fun m(onNext: () -> Unit, permissionManager: PermissionManager, modifier: Modifier?) {
    val context = LocalContext.current
    // The callback ignores the returned grant map and always advances, so the user moves on even
    // after denying everything.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        var ctx = context
        // The composition's context may wrap the activity; unwrapping stops at the first Activity
        // or at a context that is no wrapper, in which case null is passed on.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        permissionManager.refreshStatuses(ctx as? Activity)
        onNext()
    }
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.permission_rationale_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.permission_rationale_body), textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        Button(
            {
                val permissions = mutableListOf(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE,
                )
                // Notifications became a runtime permission only with API 33, so they are
                // requested only there.
                if (Build.VERSION.SDK_INT >= 33) permissions += Manifest.permission.POST_NOTIFICATIONS
                launcher.launch(permissions.toTypedArray())
            },
            Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.permission_rationale_cta)) }
        // hasCorePermissions is read during composition, so the button reflects the grants as of
        // the latest recomposition.
        if (permissionManager.hasCorePermissions()) {
            TextButton(onNext) { Text(stringResource(R.string.onboarding_continue)) }
        }
    }
}
