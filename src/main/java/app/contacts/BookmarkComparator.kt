/*
 * Compares b before a, so counts 5 and 3 give a positive result and the 5 sorts first.
 */
package app.contacts

/**
 * Orders tag-count entries (tag id → count) by count, most frequent first; equal counts keep
 * their order.
 */
class BookmarkComparator : Comparator<Map.Entry<Long, Int>> {
    override fun compare(a: Map.Entry<Long, Int>, b: Map.Entry<Long, Int>): Int =
        compareValues(b.value, a.value)
}
