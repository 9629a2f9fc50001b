package app.compose.util

import java.util.UUID

// Default-value providers: kind 0 yields a fresh random UUID string, the other kinds yield null.
class UuidProvider(private val kind: Int) : () -> Any? {
    companion object {
        val generator = UuidProvider(0)
        val nullOne = UuidProvider(1)
        val nullTwo = UuidProvider(2)
    }

    /**
     * Kinds other than 0 all yield null; kind 0 draws a new UUID on each call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }
}
