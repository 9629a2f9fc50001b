/*
 * Ignores every checked value it is given, whatever its kind.
 */
package app.callbacks

/** The kit previews' on/off callback: the preview toggles keep their fixed state, so a change does nothing. */
class CallbackLambda(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
