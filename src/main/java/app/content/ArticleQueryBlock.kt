package app.content

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the article whose id is [query] from [repository] (null when there is none); run on the
 * IO dispatcher by the docs view model.
 */
class ArticleQueryBlock(
    private val repository: ArticleRepository,
    private val query: String,
    private val context: Context,
) {
    fun invoke(scope: CoroutineScope): ArticleContent? = repository.article(context, query)
}
