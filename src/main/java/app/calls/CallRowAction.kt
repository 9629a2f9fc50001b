/*
 * Turns a stored one-argument callback into a no-argument action that replays it with the row.
 */
package app.calls

/** A call row's tap, call or message action ([kind] 0, 1, 2): hands [row] to [callback]. */
class CallRowAction(
    val callback: Function1<*, *>,
    val row: CallRow,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (CallRow) -> Unit)(row)
    }
}
