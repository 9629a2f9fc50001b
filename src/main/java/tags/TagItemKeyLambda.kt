/*
 * Supplies the stable item key for a lazy list entry by handing the entry at the index to the key
 * provider.
 */
package tags

import app.export2.ItemKeyProvider

/**
 * Item key of a lazy list (`items(count, key = …)`): [provider] applied to the item of [list] at
 * the index. Kind 0 reads an ArrayList (tag choices), kinds 1 and 2 any List (2: templates).
 */
class TagItemKeyLambda(
    private val kind: Int,
    private val provider: ItemKeyProvider,
    private val list: List<*>,
) : (Int) -> Any {
    /**
     * The index comes from the lazy list, so it must be below the list's size.
     */
    override fun invoke(index: Int): Any = when (kind) {
        // A kind-0 list that is not an ArrayList fails this cast with ClassCastException.
        0 -> provider((list as ArrayList<*>)[index])
        1, 2 -> provider(list[index])
        else -> error("TagItemKeyLambda kind $kind is not a list key kind")
    }
}
