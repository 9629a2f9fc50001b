package app.ui.screens

import T.k4
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calllog.AuthState
import app.calllog.SignedIn
import app.navigation.ActionFactory
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

/**
 * One collector class serves two unrelated flows, chosen by kind; the constructor slots are
 * reinterpreted per kind, so a wrong kind fails with a ClassCastException on the first emit.
 */
class FormEventCollector(
    val handler: Any?,
    val sink: Any?,
    val store: Any?,
    val state: Any?,
    val input: Any?,
    val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
            when (kind) {
                0 ->
                    run {
                        val it = value as FormEvent
                        val onSuccess = handler as ActionFactory
                        when {
                            // Saving while already signed in goes straight to onSuccess; otherwise
                            // the trimmed input text is handed to sink, so leading or trailing
                            // spaces never reach it.
                            it == SaveFormNative -> {
                                val state1 = state as State<AuthState>
                                if (state1.value is SignedIn) {
                                    onSuccess()
                                } else {
                                    (sink as (String) -> Unit).invoke(
                                        (input as MutableState<String>).value.trim(),
                                    )
                                }
                            }

                            // Cancel takes the same exit as a signed-in save.
                            it == CancelFormNative -> onSuccess()
                            // Events matching no branch are dropped silently.
                            it is ImageSavedNative ->
                                (store as k4).b(it.message)
                        }
                    }

                else -> {
                    val packet = value as h6.j_2
                    val collector = handler as FlowCollector<Any?>
                    val charset = store as Charset
                    val typeInfo = state as m6.a_2
                    // Only UTF-8 bodies read into a Flow are decoded as a stream; otherwise null is emitted.
                    val result = if (charset == Charsets.UTF_8 && typeInfo.a == Flow::class) {
                        val elementTypeInfo = b0.i_2.p(typeInfo)
                        val serializer: KSerializer<*> = b3.q_2.C(packet.a.b, elementTypeInfo)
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
}
