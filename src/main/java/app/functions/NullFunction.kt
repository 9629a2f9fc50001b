/*
 * A zero-argument function object whose every call returns null.
 */
package app.functions

internal object NullFunction : () -> Any? {
        override operator fun invoke(): Nothing? = null
    }
