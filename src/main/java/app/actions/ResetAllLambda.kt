/*
 * Drives dialogs and selections of several screens from two MutableStates whose runtime types
 * decide each step: the Boolean state is the open flag, and reset clears a state to its type's
 * empty value.
 */
package app.actions

import androidx.compose.runtime.MutableState

/**
 * Click action over two screen states, by [kind]: 4 settings "Reset all data" and 6 tags
 * "New tag" open their dialog (the Boolean flag of the pair goes true, the other state — the
 * typed confirmation keyword, the tag being edited — is reset); 2 pipeline "Clear selection"
 * resets both (selection emptied, flags off).
 */
class ResetAllLambda(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                reset(first)
                reset(second)
            }
            else -> {
                // E.g. first holds false and second the typed text "DELETE": second becomes the
                // empty string, then first becomes true and the dialog opens.
                if (first.value is Boolean) {
                    reset(second)
                    set(first, true)
                } else {
                    reset(first)
                    set(second, true)
                }
            }
        }
    }

    /** Puts [state] back to the empty value of its kind. */
    private fun reset(state: MutableState<*>) {
        set(
            state,
            when (state.value) {
                is Boolean -> false
                is String -> ""
                is Set<*> -> emptySet<Any?>()
                is List<*> -> emptyList<Any?>()
                is Map<*, *> -> emptyMap<Any?, Any?>()
                else -> null
            },
        )
    }

    /**
     * The star-projected state is cast to accept Any?, so callers must pass a value of the state's
     * real type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun set(state: MutableState<*>, value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
