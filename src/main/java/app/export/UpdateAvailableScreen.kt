/*
 * Shows the result of an update check from UpdateState: a spinner while checking, the offered
 * version with Download and Skip, an error, or a note that the app is current. The three flows
 * update, checking and error are collected separately, and the screen picks one branch on each
 * composition. The buttons call download and skip on the same UpdateState, and the screen passes
 * onBack as the callback that skip receives.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.export

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.update.UpdateState
import app.update.model.UpdateInfo
import com.seldeTia.app.R

/**
 * Update screen (route `update`): shows the newer version found by [UpdateState], with download
 * and skip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateAvailableScreen(onBack: () -> Unit, state: UpdateState?) {
    // A passed-in UpdateState is used as is; only when it is null does hiltViewModel supply one.
    val vm = state ?: hiltViewModel<UpdateState>()
    val update by vm.update.collectAsState()
    val checking by vm.checking.collectAsState()
    val error by vm.error.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.update_available_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // update is a delegated property, so it is copied to a local val for the null check to
            // smart-cast.
            val info = update
            // checking takes precedence, so an update or error already found stays hidden until
            // the check finishes. The error shows only when no update is offered.
            when {
                checking -> CircularProgressIndicator()
                info != null -> UpdateAvailableBody(info, vm, onBack)
                error != null -> Text(error.orEmpty(), color = MaterialTheme.colorScheme.error)
                else -> Text("You have the latest version.")
            }
        }
    }
}

/** The offered version with its download and skip buttons. */
@Composable
fun UpdateAvailableBody(info: UpdateInfo, state: UpdateState) {
    // Runs the private overload with a no-op callback, so from here skip's callback does nothing.
    UpdateAvailableBody(info, state) {}
}

@Composable
private fun UpdateAvailableBody(info: UpdateInfo, state: UpdateState, onSkipped: () -> Unit) {
    Text(stringResource(R.string.update_available_text_fmt, info.versionName), style = MaterialTheme.typography.bodyLarge)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(onClick = { state.download() }) { Text("Download") }
        // skip gets the exact UpdateInfo on screen, so the version skipped is the one the user
        // saw.
        OutlinedButton(onClick = { state.skip(info, onSkipped) }) { Text("Skip this version") }
    }
}
