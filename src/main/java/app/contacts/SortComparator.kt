package app.contacts

/**
 * [Comparator] combining several orderings; [kind] selects which one applies.
 */
class SortComparator(
    private val delegate: Any,
    private val kind: Int,
) : Comparator<Any?> {

    /**
     * Wraps a comparator as the primary order, with the node comparison as tie-breaker.
     */
    constructor(c: Comparator<Any?>) : this(c as Any, 2)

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
        // Ties under the delegate are broken by each element's node, so the delegate alone decides
        // unless it returns 0.
        2 -> {
            val cnd = (delegate as Comparator<Any?>).compare(a, b)
            if (cnd != 0) cnd else {
                val aNode = (a as D0.q_2).c
                val bNode = (b as D0.q_2).c
                w0.E_2.i1.compare(aNode, bNode)
            }
        }
        else -> {
            // Ties are broken by comparing each element's g field in natural order.
            val cnd = (delegate as SortComparator).compare(a, b)
            if (cnd != 0) cnd else compareValues(
                (a as D0.q_2).g,
                (b as D0.q_2).g,
            )
        }
    }
}
