/*
 * Wraps a coroutine context as an element; the companion Key lets lookups use
 * context[CallContextElement].
 */
package client

import kotlin.coroutines.CoroutineContext

/** CoroutineContext element for per-call context. */
class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<CallContextElement>

    override val key: CoroutineContext.Key<*>
        get() = Key
}
