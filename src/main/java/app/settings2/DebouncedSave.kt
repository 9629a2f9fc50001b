package app.settings2

import app.contacts.ContactRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

object DebouncedSave {
    suspend fun invoke(scope: CoroutineScope, viewModel: FormStateViewModel) {
        // The current topic text is read once, so edits made after this point are not included in
        // this save.
        val normalizedLabel: String = viewModel.inquiryTopic.value
        // The first stored groupId value is used as a delay in milliseconds.
        val delayMs: Long = viewModel.settings.groupId.first()
        // A value of zero or less skips the delayed path and saves the label at once.
        if (delayMs > 0L) {
            val repo: ContactRepository = viewModel.groupManager
            repo.saveLabel(delayMs, normalizedLabel)
        } else {
            val repo: ContactRepository = viewModel.groupManager
            repo.saveLabelNow(normalizedLabel)
        }
    }
}
