package app.contacts

import app.calllog.Tag as ContactEntity

/**
 * [Comparator] combining several orderings; [kind] selects which one applies.
 */
class SortComparator(
    private val delegate: Any,
    private val kind: Int,
) : Comparator<Any?> {

    /** Tags by usage, most used first: kind 0 over the tag id → use count map. */
    constructor(usage: Map<Long, Int>) : this(usage, 0)

    // Kinds 2 and 3 (library internals) and the comparator-wrapping constructor of kind 2 are in
    // SortComparatorLibraryKinds.kt.

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // b and a are swapped for a descending order; ids absent from the map count as 0.
        0 -> {
            // Descending by the count mapped to each id.
            compareValues(
                (delegate as Map<Long, Int>)[(b as ContactEntity).id] ?: 0,
                delegate[(a as ContactEntity).id] ?: 0,
            )
        }
        // Orders by the string form of the selected value; null elements throw.
        1 -> {
            val sel = delegate as (Any) -> Any?
            compareValues(sel(a!!).toString(), sel(b!!).toString())
        }
        else -> error("SortComparator kind $kind is not an app kind")
    }
}
