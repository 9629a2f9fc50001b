package app.compose.util

import app.json.TaggedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlin.jvm.internal.Ref

// Hands the instance's channel to the block as a flow; the block has to collect that flow.
suspend fun runCollected(source: CoroutineCallback, block: suspend (Flow<Any?>) -> Unit, dataSource: TaggedValue) {
    // An inactive source skips the block entirely.
    if (!source.active) return
    val ref = Ref.BooleanRef()
    val raw = (dataSource.value as Channel<*>).consumeAsFlow()
    // onCompletion fires only once collection ends, so a block that never collects leaves the flag
    // false.
    block(raw.onCompletion { ref.element = true })
    if (!ref.element) throw IllegalStateException("You must collect the progress flow")
}
