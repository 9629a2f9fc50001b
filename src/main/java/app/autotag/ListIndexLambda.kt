/*
 * Function object that reads items at i, throwing for an out-of-range i, and always returns null.
 */
package app.autotag

class ListIndexLambda(
    private val items: List<Any>,
    private val index: Int,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
