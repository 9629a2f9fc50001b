package app.actions


/**
 * The three deletions are not atomic. If a later step fails, the earlier deletions stay and only
 * the error message is set.
 */
class ClearNumberData(
    private val viewModel: CallDetailViewModel,
) {
    /** Deletes all calls and notes for a number and clears its USER-applied tags. */
    suspend operator fun invoke() {
        runCatching {
            viewModel.tagRepository.removeUserTagsOf(viewModel.normalizedNumber)
            viewModel.callRepository.dao.deleteForNumber(viewModel.normalizedNumber)
            viewModel.noteRepository.deleteForNumber(viewModel.normalizedNumber)
        }.onFailure {
            viewModel.errors.value = "We couldn't clear data for this number."
        }
    }
}
