package stream.reader

import io.ktor.utils.io.n_2

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a single channel so reading can be started from inside a coroutine scope.
 */
class ChannelReader(
    val channel: n_2
) {
    suspend fun CoroutineScope.readLoop() = channel.b(1)
}
