package stream.reader

import io.ktor.utils.io.ByteReadChannel

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a single channel so reading can be started from inside a coroutine scope.
 */
class ChannelReader(
    val channel: ByteReadChannel
) {
    suspend fun CoroutineScope.readLoop() = channel.awaitContent(1)
}
