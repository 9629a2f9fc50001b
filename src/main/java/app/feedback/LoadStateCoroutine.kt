package app.feedback

import android.app.Application
import app.content.ArticleListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the article list off the main thread and publishes it to the view model.
 */
class LoadStateCoroutine(
    val viewModel: DocFeedbackViewModel
) {
    suspend fun invoke(): Any {
        val app = viewModel.getApplication<Application>()
        // The list is loaded on the IO dispatcher, and the finished list replaces the empty
        // default in one assignment.
        viewModel.mutableState.value = withContext(Dispatchers.IO) {
            ArticleListLoader(viewModel.loader, app).invoke(this)
        }
        return Unit
    }
}
