@file:JvmName("StringResources")
@file:JvmMultifileClass

package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.ui.components.neo.NeoScreen
import com.callvault.app.R
import docs.DocsList
import docs.DocsListViewModel

/**
 * Route `docs` (DocsListScreen, readable body la/StringResources.kt:502): [NeoScreen] with the help articles of [DocsListViewModel]
 * and their search ([DocsList]); a row opens `docs/{articleId}`. (The decompiled list body,
 * `app/call/tags/CallScreenLambda.kt` kind 6 with `app/feedback/LazyItemContent.kt` 0, is drawn there as plain rows.)
 */
@Composable
fun Screen(navController: NavHostController, modifier: Modifier?, viewModel: DocsListViewModel?) {
    val vm = viewModel ?: hiltViewModel<DocsListViewModel>()
    val docs = vm.docs.collectAsStateWithLifecycle()
    NeoScreen(
        title = stringResource(R.string.cv_docs_title),
        description = stringResource(R.string.cv_docs_description),
        emoji = "\uD83D\uDCDA",
        onBack = { navController.popBackStack() },
        modifier = modifier ?: Modifier,
    ) {
        DocsList(docs, navController)
    }
}
