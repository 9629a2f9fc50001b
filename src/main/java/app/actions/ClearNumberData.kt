package app.actions

import app.actions.CallDetailViewModel as CallDataRepository

/**
 * The three deletions are not atomic. If a later step fails, the earlier deletions stay and only
 * the error message is set.
 */
class ClearNumberData(
    private val repositories: CallDataRepository,
) {
    /** Deletes all calls and notes for a number and clears its USER-applied tags. */
    suspend operator fun invoke() {
        runCatching {
            repositories.tagRepository.removeUserTagsOf(repositories.normalizedNumber)
            repositories.callRepository.dao.deleteForNumber(repositories.normalizedNumber)
            repositories.noteRepository.deleteForNumber(repositories.normalizedNumber)
        }.onFailure {
            repositories.errors.value = "We couldn't clear data for this number."
        }
    }
}
