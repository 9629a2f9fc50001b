/*
 * Emits one value per call: a decoded stream when the body is UTF-8 and the requested type is
 * Flow, and null otherwise. The arguments arrive untyped and are cast to the types the branch
 * needs.
 */
package app.ui.screens

// Library kind of the R8-merged FormEventCollector (any kind but 0): Ktor content negotiation
// decoding a UTF-8 response body into a Flow through kotlinx.serialization, under R8 names
// (h6.j_2, m6.a_2, b0.i_2, b3.q_2, e6.a_2, h6.h_2, a9.b_2, d6.f_2). Moved here verbatim from
// FormEventCollector.kt; no app code builds a FormEventCollector with that kind. Does not compile.

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
private suspend fun formEventCollectorLibraryKind(handler: Any?, sink: Any?, store: Any?, state: Any?, input: Any?, kind: Int, value: Any) {
            // Every kind takes the same branch, since the when has only else.
            when (kind) {
                else -> {
                    val packet = value as h6.j_2
                    val collector = handler as FlowCollector<Any?>
                    val charset = store as Charset
                    val typeInfo = state as m6.a_2
                    // Only UTF-8 bodies read into a Flow are decoded as a stream; otherwise null is emitted.
                    val result = if (charset == Charsets.UTF_8 && typeInfo.a == Flow::class) {
                        // The element type info is derived from typeInfo and, together with
                        // packet.a.b, picks the serializer used to decode the body.
                        val elementTypeInfo = b0.i_2.p(typeInfo)
                        val serializer: KSerializer<*> = b3.q_2.C(packet.a.b, elementTypeInfo)
                        // Combines the decoding built from packet, input, serializer and charset
                        // with a value built from sink and the same charset.
                        e6.a_2(
                            h6.h_2(packet, input, serializer, charset, null),
                            a9.b_2.I(sink as d6.f_2, charset),
                        )
                    } else {
                        null
                    }
                    // Exactly one value is emitted per packet, null included, so downstream must
                    // accept null for non-UTF-8 or non-Flow requests.
                    collector.emit(result)
                }
            }
}
