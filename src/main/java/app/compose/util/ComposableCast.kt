package app.compose.util

/**
 * A composable lambda object ([androidx.compose.runtime.internal.ComposableLambda]) as the
 * composable function type its call site needs. It implements every FunctionN at once, so a Kotlin
 * `as` to a function type of another arity than 2 fails its arity check; this cast is unchecked
 * and the JVM's own checkcast at the call site passes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
