package app.bookmarks

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds no state or dependencies yet.
 */
@HiltViewModel
class BookmarksViewModel @Inject constructor() : ViewModel() {

    private companion object
}
