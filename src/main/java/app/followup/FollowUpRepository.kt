package app.followup

import androidx.lifecycle.ViewModel
import app.call.tags.CallRepository
import app.call.tags.ContactMetaRepository

/**
 * View-model-scoped follow-up source over the call and contact repositories (view-model provider
 * 12). No code in the tree calls a member of it, so it holds only what it is built from.
 */
class FollowUpRepository(
    val callRepository: CallRepository,
    val contactRepository: ContactMetaRepository,
) : ViewModel()
