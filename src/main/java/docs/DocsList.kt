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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.content.ArticleMeta

/** Help-article rows of the docs screen (la/StringResources.kt DocsListScreen); a row opens `docs/{articleId}`. */
@Composable
fun DocsList(docs: State<List<ArticleMeta>>, navController: NavController) {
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
