package app.util

/** A click bound to one value: [kind] 8 the grouped calls row's tap, handing [value] (the group) to [callback]. */
class BoundAction(
    private val kind: Int,
    private val callback: Function1<*, *>,
    private val value: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(value)
    }
}
