/*
 * Turns a tab or segment's index into a no-argument click callback that reports only that index.
 */
package app.ui.compose

/** Click handler of the tab or segment at [index]: calls [onSelect] with that index. */
class ToggleLambda(private val index: Int, private val kind: Int, private val onSelect: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
