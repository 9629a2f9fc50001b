package app.compose.util

// Applies a new flag value: switching an active target off cancels its pending instance first,
// then the change listener is notified.
class FlagUpdater(private val target: CoroutineCallback, private val enabled: Boolean) {
    fun update() {
        val t = target
        val v = enabled
        // Read before active is overwritten, so only an on-to-off switch cancels.
        if (!v && t.active) t.tagged?.cancelOnBack()
        t.active = v
        t.onChange?.invoke()
    }
}
