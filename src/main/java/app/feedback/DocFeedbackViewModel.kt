/*
 * Exposes the article list and a query result as read-only state flows over mutable backing flows,
 * and starts one article-list load in viewModelScope when the view model is constructed.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.seldeTia.app.data.local.dao.DocFeedbackDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.content.ArticleMeta
import app.content.ArticleRepository

/**
 * Holds the documentation articles and records helpfulness feedback.
 */
@HiltViewModel
class DocFeedbackViewModel @Inject constructor(
    app: Application,
    val loader: ArticleRepository,
    val feedback: DocFeedbackDao
) : AndroidViewModel(app) {

    /**
     * Observers see an empty list until the load started in init replaces it.
     */
    val mutableState = MutableStateFlow<List<ArticleMeta>>(emptyList())
    val mutableResult = MutableStateFlow<Any?>(null)

    val state = mutableState.asStateFlow()
    val result = mutableResult.asStateFlow()

    init {
        viewModelScope.launch {
            // The load runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            LoadStateCoroutine(this@DocFeedbackViewModel).invoke()
        }
    }

}
