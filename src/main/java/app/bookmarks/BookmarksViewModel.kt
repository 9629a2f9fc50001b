package app.bookmarks

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Bookmarks list; [uiState] is set by its provider.
 */
@HiltViewModel
class BookmarksViewModel @Inject constructor() : ViewModel() {
    /**
     * Pinned and other bookmarked numbers; built by its provider (view-model provider 4) in this
     * view model's scope.
     */
    lateinit var uiState: StateFlow<BookmarksUiState>

    private companion object
}
