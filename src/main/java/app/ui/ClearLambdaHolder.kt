/*
 * Every click sets the Boolean state to true, whatever its current value or the kind.
 */
package app.ui

import androidx.compose.runtime.MutableState

/** The tag picker's "New tag" ([kind] 29): sets the create-tag flag in [state]. */
class ClearLambdaHolder(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
