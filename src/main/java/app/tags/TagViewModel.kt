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
import kotlinx.coroutines.launch
import app.calllog.Tag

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

    /** Saves a new or edited tag; a failure shows as the error message. */
    fun saveTag(tag: Tag) {
        viewModelScope.launch { SaveTagAction(this@TagViewModel, tag)() }
    }

    /** Deletes [tag]; a failure shows as the error message. */
    fun deleteTag(tag: Tag) {
        viewModelScope.launch { DeleteTagAction(this@TagViewModel, tag)() }
    }

    /** Moves every use of [source] onto [target] and removes [source]. */
    fun mergeTags(source: Tag, target: Tag) {
        viewModelScope.launch { MergeTagsAction(this@TagViewModel, source, target.id)() }
    }

    /** The merge as the tag dialogs run it, inside their own coroutine: [source] into the tag [targetId]. */
    suspend fun mergeTags(source: Tag, targetId: Long) = MergeTagsAction(this, source, targetId)()

    /** Clears the error message once it has been shown. */
    fun clearError() {
        selection.value = null
    }
}
