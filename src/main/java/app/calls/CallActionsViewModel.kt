package app.calls

import androidx.lifecycle.ViewModel
import app.call.tags.CallRepository
import app.call.tags.TagRepositoryImpl as TagRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Actions on calls over the call and tag repositories (view-model provider 10). No code in the
 * tree calls a member of it, so it holds only what it is built from.
 */
@HiltViewModel
class CallActionsViewModel @Inject constructor(
    val callRepository: CallRepository,
    val tagRepository: TagRepository,
) : ViewModel()
