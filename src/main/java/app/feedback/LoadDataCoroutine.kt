package app.feedback

import android.app.Application
import app.content.ArticleQueryBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the result for [query] off the main thread and publishes it to the view model.
 */
class LoadDataCoroutine(
    val viewModel: DocFeedbackViewModel,
    val query: String
) {
    suspend fun invoke(scope: CoroutineScope): Any {
        val app = viewModel.getApplication<Application>()
        // The query runs on the IO dispatcher, and its result is written back to the flow once
        // that work returns.
        viewModel.mutableResult.value = withContext(Dispatchers.IO) {
            ArticleQueryBlock(viewModel.loader, query, app).invoke(this)
        }
        // Always returns Unit; the value reaches callers only through mutableResult.
        return Unit
    }
}
