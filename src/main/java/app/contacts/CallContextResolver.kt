/*
 * Answers per-number questions for call handling by combining a call repository, stored contacts,
 * a name reader and a tag repository. Each lookup reads one snapshot of a repository flow with
 * first(), so it suspends until that flow emits once.
 */
package app.contacts

import app.calllog.Tag
import domain.CallSource as CallRepository
import domain.ContactSource as ContactRepository
import domain.TagSource as TagRepository
import app.contacts.ContactNameResolver as ContactsReader
import kotlinx.coroutines.flow.first

class CallContextResolver(
    private val callRepository: CallRepository,
    private val contactRepository: ContactRepository,
    private val contactsReader: ContactsReader,
    private val tagRepository: TagRepository,
) {
    suspend fun resolveContactName(number: String): String? {
        // The stored contact's display name is consulted only when the reader returns null.
        contactsReader.lookupName(number)?.let { return it }
        return contactRepository.findByNumber(number)?.displayName
    }

    suspend fun isNumberAllowed(number: String): Boolean {
        val meta = contactRepository.findByNumber(number)
        // True when no stored contact exists, or when the stored one is neither in system contacts
        // nor auto-saved; && binds tighter than ||.
        return (meta == null) || !meta.isInSystemContacts && !meta.isAutoSaved
    }

    suspend fun findNumbers(number: String) =
        if (number.isBlank()) null else callRepository.observeForNumber(number).first().firstOrNull()

    suspend fun getTagsForNumber(number: String, limit: Int): List<Tag> {
        val assigned = tagRepository.observeTagsForNumber(number).first()
        if (assigned.isEmpty()) return getTopTagsByUsage(limit)
        // Rank the assigned tags by how often each one occurs for this number
        val counts = assigned.groupingBy { it.id }.eachCount()
        // Example: assigned ids 3, 3, 5 give counts {3=2, 5=1}. Entries are ordered by
        // BookmarkComparator, mapped back to the first Tag with each id and capped at limit, and
        // an empty result falls back to the top tags.
        return counts.entries.sortedWith(BookmarkComparator()).mapNotNull { entry ->
            assigned.firstOrNull { it.id == entry.key }
        }.distinctBy { it.id }.take(limit).ifEmpty { getTopTagsByUsage(limit) }
    }

    suspend fun getTopTagsByUsage(limit: Int): List<Tag> {
        val tags = tagRepository.observeTags().first()
        val usage = tagRepository.observeUsageCounts().first()
        // Both snapshots are read once, and SortComparator receives the usage counts.
        return tags.sortedWith(SortComparator(usage)).take(limit)
    }

    // The names the real-time service and the popup use for the lookups above.
    suspend fun isUnsaved(number: String): Boolean = isNumberAllowed(number)

    suspend fun findLastCall(number: String) = findNumbers(number)

    suspend fun resolve(number: String) = findNumbers(number)

    suspend fun resolveDisplayName(number: String): String? = resolveContactName(number)
}
