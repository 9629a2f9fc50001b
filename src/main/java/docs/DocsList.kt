/*
 * Shows a search field over a lazy list of help articles. While the text is blank, the list is the
 * docs passed in; otherwise it is the search view model's result. Each keystroke starts a search
 * in the view model's scope, and tapping a row navigates by article id.
 */
package docs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.content.ArticleMeta
import app.feedback.DocFeedbackViewModel
import app.feedback.NonBlankLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Help-article rows of the docs screen (la/StringResources.kt DocsListScreen); a row opens
 * `docs/{articleId}`. A non-blank search shows the articles that contain it (the docs view
 * model's query load), a blank one the whole list.
 */
@Composable
fun DocsList(docs: State<List<ArticleMeta>>, navController: NavController) {
    // Scoped by hiltViewModel to the nearest view-model owner, so the last search result survives
    // recomposition.
    val search = hiltViewModel<DocFeedbackViewModel>()
    val found by search.result.collectAsState()
    // rememberSaveable keeps the typed text across configuration changes such as rotation.
    var query by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        // Every change, blank or not, launches NonBlankLaunchCoroutine with that text in the view
        // model's scope. The field itself shows query, which updates immediately.
        OutlinedTextField(
            value = query,
            onValueChange = { text ->
                query = text
                @Suppress("UNCHECKED_CAST")
                search.viewModelScope.launch(block = NonBlankLaunchCoroutine(null, search, text) as suspend CoroutineScope.() -> Unit)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text("Search help") },
            singleLine = true,
        )
        // isBlank covers both empty and spaces-only text, so "  " shows every doc. For "call", the
        // result is used only if it is a list; null or any other value shows an empty list.
        @Suppress("UNCHECKED_CAST")
        val shown = if (query.isBlank()) docs.value else (found as? List<ArticleMeta>).orEmpty()
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by article id, which must be unique within shown, because LazyColumn
            // rejects duplicate keys.
            items(shown, key = { it.id }) { article ->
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
