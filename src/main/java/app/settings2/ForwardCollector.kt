/*
 * Passes each debounced value straight to the writer given to collectDebounced.
 */
package app.settings2

object ForwardCollector {
    suspend fun <T> invoke(delegate: suspend (T) -> Unit, value: T) {
        delegate(value)
    }
}
