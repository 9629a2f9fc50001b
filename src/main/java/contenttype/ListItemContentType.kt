/*
 * Content-type lambda that always returns null; its list read throws IndexOutOfBoundsException for
 * an index outside the list.
 */
package contenttype

/**
 * Content type of a lazy list item (`items(count, key, contentType = …)`), the inlined default
 * `{ null }` of `items(list)`: reads the item at the index (bounds check) and gives no type. Kind 4
 * reads an ArrayList (tag choices of app/call/tags/CallScreenLambda.kt kind 15).
 */
class ListItemContentType(
    private val kind: Int,
    private val list: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            // Kind 4 casts to ArrayList first, so any other List type throws here.
            4 -> (list as ArrayList<*>)[index]
            else -> list[index]
        }
        return null
    }
}
