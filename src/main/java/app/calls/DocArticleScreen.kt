/*
 * Shows one help article from the view model's loader and records a single yes or no helpfulness
 * answer. The article id comes from the current back-stack entry, and the article loads once per
 * id; any failure shows a not-available message. The answer lives in saveable state, which
 * disables both buttons once it is set. The insert then runs in the view model's scope.
 */
@file:JvmName("CallMissedIconCache")
@file:JvmMultifileClass

package app.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.feedback.DocFeedbackViewModel
import com.callvault.app.R
import com.seldeTia.app.data.local.entity.DocFeedbackEntity
import kotlinx.coroutines.launch

/**
 * `docs/{articleId}` route: one help article (asset `docs/<id>.md`) with a back arrow and the
 * "Was this helpful?" yes/no, stored once per visit in `doc_feedback`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Route(nav: NavHostController, modifier: Modifier?, viewModel: DocFeedbackViewModel?) {
    // A passed view model wins; otherwise Hilt supplies the one for this back-stack entry.
    val vm = viewModel ?: hiltViewModel<DocFeedbackViewModel>()
    val context = LocalContext.current
    val articleId = nav.currentBackStackEntry?.arguments?.getString("articleId").orEmpty()
    // Keyed on articleId, so the article loads once per id; runCatching turns a loader exception
    // into null.
    val article = remember(articleId) { runCatching { vm.loader.article(context, articleId) }.getOrNull() }
    // Keyed on articleId and saveable, so the answer survives rotation and recreation but resets
    // for another article.
    var answer by rememberSaveable(articleId) { mutableStateOf<Boolean?>(null) }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(article?.title ?: "Help") },
                navigationIcon = {
                    IconButton(onClick = { nav.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // return@Column ends only the column's content, so nothing below the message is drawn.
            if (article == null) {
                Text("This article isn't available.", style = MaterialTheme.typography.bodyMedium)
                return@Column
            }
            Text(article.body, style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(R.string.docs_helpful_q), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // true pairs with the yes label and false with the no label, and that boolean is
                // the answer stored.
                listOf(true to R.string.docs_helpful_yes, false to R.string.docs_helpful_no).forEach { (helpful, label) ->
                    OutlinedButton(
                        enabled = answer == null,
                        onClick = {
                            answer = helpful
                            vm.viewModelScope.launch {
                                // answer is set before the insert starts, so both buttons turn off
                                // at once and a second tap cannot insert again. runCatching drops
                                // an insert failure while the thanks text still shows.
                                runCatching { vm.feedback.insert(DocFeedbackEntity(articleId = article.id, isHelpful = helpful)) }
                            }
                        },
                    ) { Text(stringResource(label)) }
                }
            }
            // Null means no answer yet; either true or false counts as answered.
            if (answer != null) {
                Text("Thanks for the feedback.", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
