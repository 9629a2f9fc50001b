/*
 * Deletes a number's user-applied tag links by matching cross-refs against that number's call ids.
 */
package app.actions

import app.call.tags.TagRepositoryImpl as TagRepository
import kotlinx.coroutines.flow.first

/** Removes the tags the user applied to [number]'s calls; other numbers' tags and rule-applied ones stay. */
internal suspend fun TagRepository.removeUserTagsOf(number: String) {
    val callIds = callDao.getForNumber(number).map { it.systemId }.toSet()
    // first() reads the current cross-refs once instead of observing; a number with no calls
    // matches nothing.
    tagDao.observeCrossRefs().first()
        .filter { it.callSystemId in callIds && it.appliedBy == "user" }
        .forEach { tagDao.removeTag(it.callSystemId, it.tagId) }
}
