package app.settings2

/**
 * Four-value tuple used when combining settings flows.
 */
data class Quad<A : Any, B, C : Any, D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
)
