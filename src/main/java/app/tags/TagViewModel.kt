package app.tags

import app.call.tags.TagRepositoryImpl as TagRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TagViewModel @Inject constructor(
    internal val tagRepo: TagRepository,
) : ViewModel() {
    /**
     * Holds the error message shown to the user. Null means no error.
     */
    internal val selection = MutableStateFlow<String?>(null)

    val uiState: StateFlow<TagsManagerUiState> = combine(
        tagRepo.observeTags(),
        tagRepo.observeUsageCounts(),
        selection,
    ) { tags, usage, error -> TagsManagerUiState(rows = tags.toTagRows(usage), errorMessage = error) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TagsManagerUiState(rows = emptyList(), errorMessage = null))
}
