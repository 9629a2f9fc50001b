/*
 * Wraps ArticleRepository.list as a callable block; invoke reads the assets synchronously and
 * returns the whole list.
 */
package app.content

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the docs list from [repository]; run on the IO dispatcher by the docs view model.
 */
class ArticleListLoader(
    private val repository: ArticleRepository,
    private val context: Context,
) {
    fun invoke(scope: CoroutineScope): List<ArticleMeta> = repository.list(context)
}
