/*
 * Loads the help article list once, on the IO dispatcher, when the view model is created, and
 * publishes it as a read-only StateFlow.
 */
package docs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.content.ArticleMeta
import app.content.ArticleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The docs list screen's articles: the markdown assets under `docs/`, read once through
 * [ArticleRepository]. Built by the default (Application) view-model factory.
 */
class DocsListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Starts empty, so collectors see an empty list until the load finishes.
     */
    private val mutableDocs = MutableStateFlow<List<ArticleMeta>>(emptyList())
    val docs: StateFlow<List<ArticleMeta>> = mutableDocs.asStateFlow()

    init {
        viewModelScope.launch {
            // The result is written to the flow on the scope's main dispatcher after the IO read
            // returns.
            mutableDocs.value = withContext(Dispatchers.IO) { ArticleRepository().list(getApplication()) }
        }
    }
}
