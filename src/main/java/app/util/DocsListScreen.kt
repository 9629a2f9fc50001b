@file:JvmName("StringResources")
@file:JvmMultifileClass

package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.ui.components.neo.NeoScreen
import com.callvault.app.R
import docs.DocsListViewModel

/**
 * Route `docs` (DocsListScreen, readable body la/StringResources.kt:502): [NeoScreen] with the help articles of [DocsListViewModel]; a row opens
 * `docs/{articleId}`. (The decompiled list body, `app/call/tags/CallScreenLambda.kt` kind 6 with
 * `app/feedback/LazyItemContent.kt` 0, is drawn here as plain rows.)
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
        LazyColumn(Modifier.fillMaxSize()) {
            items(docs.value, key = { it.id }) { article ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { navController.navigate("docs/" + article.id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    Text(article.title, style = MaterialTheme.typography.titleMedium)
                    if (article.excerpt.isNotEmpty()) {
                        Text(article.excerpt, style = MaterialTheme.typography.bodySmall, maxLines = 2)
                    }
                }
                HorizontalDivider()
            }
        }
    }
}
