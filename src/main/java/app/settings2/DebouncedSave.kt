package app.settings2

import app.contacts.ContactGroupManager as ContactRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** "Apply" of the auto-save group name: renames the stored contact group, or creates it. */
object DebouncedSave {
    suspend fun invoke(scope: CoroutineScope, viewModel: FormStateViewModel) {
        // The current topic text is read once, so edits made after this point are not included in
        // this save.
        val normalizedLabel: String = viewModel.inquiryTopic.value
        // The stored contact group's id: a group made before is renamed.
        val groupId: Long = viewModel.settings.groupId.first()
        // No stored group (-1) creates one under the label.
        if (groupId > 0L) {
            val repo: ContactRepository = viewModel.groupManager
            repo.saveLabel(groupId, normalizedLabel)
        } else {
            val repo: ContactRepository = viewModel.groupManager
            repo.saveLabelNow(normalizedLabel)
        }
    }
}
