/*
 * Lays out the weekly digest screen as a Scaffold whose top bar and content are lambda objects
 * sharing one collected digest state.
 */
@file:JvmName("ActionRowRenderer")
@file:JvmMultifileClass

package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.ScreenContentLambda2
import app.ui.screens.ScreenLambda
import com.callvault.app.R
import digest.DigestViewModel

/**
 * Weekly digest screen (route `weekly_digest`): top bar with back and share, then the digest body.
 * A null [viewModel] takes the screen's view model from the container.
 */
@Composable
fun Row(onBack: () -> Unit, viewModel: DigestViewModel?) {
    val vm = viewModel ?: hiltViewModel<DigestViewModel>()
    // collectAsState turns the digest flow into Compose state, so both slots recompose when it
    // emits.
    val digest = vm.digestFlow.collectAsState()
    val context = LocalContext.current
    // Subject and chooser title of the share intent.
    val shareTitle = stringResource(R.string.settings_weekly_digest_title)
    // The digest state, context and share title go to both slots, so the top bar's share and the
    // body work from the same digest.
    @Suppress("UNCHECKED_CAST")
    Scaffold(
        topBar = ScreenContentLambda2(onBack, digest, context, shareTitle, 7) as @Composable () -> Unit,
        content = ScreenLambda(digest, vm, context, shareTitle) as @Composable (PaddingValues) -> Unit,
    )
}
