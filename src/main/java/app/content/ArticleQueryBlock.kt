/*
 * Holds one query and calls ArticleRepository.search synchronously in invoke; an empty query
 * matches every article.
 */
package app.content

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Searches the articles of [repository] for [query] (title or body); run on the IO dispatcher by
 * the docs view model, whose result the docs list shows while a search is typed.
 */
class ArticleQueryBlock(
    private val repository: ArticleRepository,
    private val query: String,
    private val context: Context,
) {
    /**
     * The query is fixed when the block is built, so each new search text needs a new block.
     */
    fun invoke(scope: CoroutineScope): List<ArticleMeta> = repository.search(context, query)
}
