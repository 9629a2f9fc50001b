/*
 * Ordering with a tie-breaker: the delegate comparator decides first, and only when it returns 0
 * are the two elements, cast to D0.q_2, compared by one field.
 */
package app.contacts

// Library kinds of the R8-merged SortComparator (Compose internals under R8 names D0.q_2, w0.E_2),
// moved here verbatim from SortComparator.kt. Does not compile.
//
// Constructor (kind 2):
//
//    /**
//     * Wraps a comparator as the primary order, with the node comparison as tie-breaker.
//     */
//    constructor(c: Comparator<Any?>) : this(c as Any, 2)
//
// Branches of compare(a, b):

@Suppress("UNCHECKED_CAST")
private fun sortComparatorLibraryKinds(delegate: Any, kind: Int, a: Any?, b: Any?): Int = when (kind) {
        // Ties under the delegate are broken by each element's node, so the delegate alone decides
        // unless it returns 0.
        2 -> {
            val cnd = (delegate as Comparator<Any?>).compare(a, b)
            if (cnd != 0) cnd else {
                val aNode = (a as D0.q_2).c
                val bNode = (b as D0.q_2).c
                // Kind 2 compares the two c fields with w0.E_2.i1, so both elements must be D0.q_2
                // whenever the delegate ties.
                w0.E_2.i1.compare(aNode, bNode)
            }
        }
        else -> {
            // Ties are broken by comparing each element's g field in natural order.
            val cnd = (delegate as SortComparator).compare(a, b)
            // Any other kind delegates to a SortComparator and then compares g with compareValues,
            // which puts null before any value.
            if (cnd != 0) cnd else compareValues(
                (a as D0.q_2).g,
                (b as D0.q_2).g,
            )
        }
    }
