package app.followup

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Follow-up list: today / overdue / upcoming / resolved sections. [uiState] is built by its
 * provider (view-model provider 11) in this view model's scope, from the pending follow-ups, the
 * recent calls with a follow-up, the contacts and the chosen range.
 */
@HiltViewModel
class FollowUpViewModel @Inject constructor() : ViewModel() {
    lateinit var uiState: StateFlow<BookmarkSections>
}
