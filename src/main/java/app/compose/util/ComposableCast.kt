package app.compose.util

/**
 * A composable lambda object ([androidx.compose.runtime.internal.ComposableLambda]) as the
 * composable function type its call site needs. It implements every FunctionN at once, so a Kotlin
 * `as` to a function type of another arity than 2 fails its arity check; this cast is unchecked
 * and the JVM's own checkcast at the call site passes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asComposable(): T = this as T

/**
 * A composable body with a receiver (RowScope, ColumnScope…) as a plain three-argument function,
 * for Java holders that wrap it in their own `composableLambdaInstance`: that wrapper calls its
 * block with `as Function3`, which fails for a compiled composable lambda.
 */
fun <S> scopedBody(body: @androidx.compose.runtime.Composable S.() -> Unit): (S, androidx.compose.runtime.Composer, Int) -> Unit =
    { scope, composer, changed -> body.asComposable<(S, androidx.compose.runtime.Composer, Int) -> Unit>()(scope, composer, changed) }
