package decoding

import io.ktor.serialization.ContentConverter as TextDecoder
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension as LinesDecoder
import io.ktor.util.reflect.TypeInfo as DecoderConfig
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that decodes the content of [channel] with each received decoder
 * and emits the result to [upstream].
 *
 * @param upstream the collector receiving the decoded results.
 * @param charset of content.
 * @param decoder is passed to each decoder.
 * @param channel is [ByteReadChannel] with content.
 * @param mode 0 for [TextDecoder]s, any other value for [LinesDecoder]s.
 */
class CharsetDecodingFlow<in E>(
    private val upstream: FlowCollector<Any?>,
    private val charset: Charset,
    private val decoder: DecoderConfig,
    private val channel: ByteReadChannel,
    private val mode: Int,
) : FlowCollector<E> {

    /**
     * Each emitted value must match mode: a TextDecoder when mode is 0, a LinesDecoder otherwise,
     * or the cast throws ClassCastException.
     */
    override suspend fun emit(value: E) {
        when (mode) {
            // Every decoder reads the same channel, so later decoders see only the bytes earlier
            // ones left unread.
            0 -> upstream.emit(
                (value as TextDecoder).deserialize(
                    charset,
                    decoder,
                    channel))
            else -> upstream.emit(
                (value as LinesDecoder)
                    .deserialize(
                        charset,
                        decoder,
                        channel))
        }
    }
}
