package app.call.tags

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.work.impl.model.WorkSpec
import app.action.ActionFailed
import app.action.ActionFinished
import app.ui.screens.ActionResult
import app.action.ActionSucceeded
import app.model.AuthLoading
import app.model.AuthUser
import app.calllog.MessageTemplate
import app.calllog.SignedIn
import app.model.SignedOut
import com.seldeTia.app.data.repository.MessageTemplateRepositoryImpl
import com.seldeTia.app.data.repository.TemplateStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Collector shared by several flows; [mode] selects what is done with each emitted value.
 */
public class FlowEmitter(
    public val mode: Int,
    public val target: Any?,
    public val state: Any?,
) : FlowCollector<Any?> {

    public constructor(
        state: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
    ) : this(10, collector, state)

    /** Emits [SharingCommand.START] once, as soon as the subscriber count becomes positive. */
    public suspend fun collectFrom(cardContent: Int) {
        if (cardContent > 0) {
            val started = state as Ref.BooleanRef
            // The flag lives in a shared ref, so START is emitted at most once across all
            // emissions. Later positive counts, or a drop to zero and back, never emit it again.
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val status = value as A5.p_2
                val authState: Any = if (status is A5.m_2) {
                    AuthLoading
                } else {
                    val store = state as AuthSessionStore
                    if (status is A5.l) {
                        val user = status.a.g
                        if (user != null) {
                            // A missing metadata map, a missing "full_name" key or a null JSON
                            // value gives a null name instead of failing.
                            val fullName = user.o?.get("full_name")?.jsonPrimitive?.contentOrNull
                            val signedIn = SignedIn(AuthUser(user.i, user.f, fullName))
                            // The user is cached so that later statuses of the o_2 kind can reuse
                            // it.
                            store.lastSignedIn.value = signedIn
                            signedIn
                        } else {
                            analytics.C_2.l(arrayOf())
                            SignedOut
                        }
                    } else if (status is A5.o_2) {
                        // For this status the last signed-in user is kept, so a transient state
                        // does not sign the user out. With no cached user it falls back to
                        // SignedOut.
                        store.lastSignedIn.value ?: SignedOut
                    } else {
                        // Any other status clears the cache, so a later transient status cannot
                        // restore a stale user.
                        store.lastSignedIn.value = null
                        SignedOut
                    }
                }
                (target as FlowCollector<Any?>).emit(authState)
            }
            1 -> {
                val json = value as String
                val defaults = TemplateStore.defaultTemplates
                val store = state as TemplateStore
                // JSON that cannot be parsed is reported and replaced by an empty list, so the
                // defaults are still emitted.
                val stored = try {
                    E8.d_2.d.b(json, store.storedSerializer) as List<MessageTemplateRepositoryImpl.StoredTemplate>
                } catch (e: Throwable) {
                    analytics.C_2.m(arrayOf())
                    emptyList()
                }
                // Stored templates come first, each marked false, and the defaults are always
                // appended after them. For example, 2 stored and 3 defaults give 5 entries.
                val templates = stored.map { template ->
                    MessageTemplate(template.id, template.title, template.body, false)
                } + defaults
                (target as FlowCollector<Any?>).emit(templates)
            }
            2 -> {
                val interaction = value as Interaction
                val active = target as t.x_2
                // Start events are added to the active list, and each end event removes the start
                // it refers to. The flags below therefore reflect only interactions that are still
                // active.
                if (interaction is HoverInteraction.Enter ||
                    interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    active.a(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    active.c(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    active.c(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    active.c(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    active.c(interaction.press)
                }
                val content = active.a
                val size = active.b
                // Bit flags: focused = 1, hovered = 2, pressed = 4.
                var flags = 0
                // Flags are rebuilt from the whole list after every event. For example, a hover
                // plus a press gives 2 or 4 = 6.
                for (index in 0 until size) {
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                        else -> {}
                    }
                }
                (state as L.j0_2).a.intValue = flags
            }
            3 -> {
                val offset = (value as d0.c_2).a
                val animatable = target as w.c_2
                // The change is animated in a coroutine only when both offsets pass the D check
                // and their e values differ. Otherwise the value is applied at once, without
                // animation.
                if (b0.i_2.D((animatable.d() as d0.c_2).a) &&
                    b0.i_2.D(offset) &&
                    d0.c_2.e((animatable.d() as d0.c_2).a) != d0.c_2.e(offset)
                ) {
                    (state as CoroutineScope).launch(block = P.C_2(animatable, offset, null))
                } else {
                    animatable.f(d0.c_2(offset))
                }
            }
            4 -> {
                val result = value as ActionResult
                // Only ActionFinished sets the state to true. ActionFailed shows its message and
                // leaves the state unchanged.
                if (result == ActionFinished) {
                    (state as MutableState<Boolean>).value = true
                } else if (result is ActionFailed) {
                    (target as SnackbarHostState).showSnackbar(result.message)
                }
            }
            5 -> {
                val result = value as ActionResult
                val hostState = target as SnackbarHostState
                if (result == ActionSucceeded) {
                    // On success the fixed message passed as state is shown. Any other non-failure
                    // result shows nothing.
                    hostState.showSnackbar(state as String)
                } else if (result is ActionFailed) {
                    hostState.showSnackbar(result.message)
                }
            }
            6 -> {
                val interaction = value as Interaction
                val node = target as S.a_2
                if (interaction is PressInteraction.Press) {
                    // The factory is created once from node.y and cached on the node for later
                    // presses.
                    var factory = node.A
                    if (factory == null) {
                        factory = S.z_2.a(node.y)
                        node.A = factory
                    }
                    val ripple = factory.a(node)
                    ripple.b(
                        interaction,
                        node.i,
                        node.G,
                        node.H,
                        (node.r.value as e0.v_2).a,
                        (node.x.value as S.h_2).d,
                        node.I,
                    )
                    // The ripple is stored so that a later Release or Cancel can finish it through
                    // d().
                    node.C.value = ripple
                } else if (interaction is PressInteraction.Release) {
                    (node.C.value as S.t_2?)?.d()
                } else if (interaction is PressInteraction.Cancel) {
                    (node.C.value as S.t_2?)?.d()
                } else {
                    // Interactions that are not presses go to node.c together with the caller's
                    // scope.
                    node.c.f(interaction, state as CoroutineScope)
                }
            }
            7 -> {
                val interaction = value as Interaction
                val node = target as RippleNode
                if (interaction is PressInteraction) {
                    // While W is set the press is handled by S0, otherwise it is forwarded to Z.
                    if (node.W) {
                        node.S0(interaction)
                    } else {
                        node.Z.a(interaction)
                    }
                } else {
                    var layer = node.Q
                    // The layer is created on first use and cached, and n(node) is invoked before
                    // caching.
                    if (layer == null) {
                        layer = P8.d_2(node.M, node.P)
                        w0.f_2.n(node)
                        node.Q = layer
                    }
                    layer.f(interaction, state as CoroutineScope)
                }
            }
            8 -> {
                (target as c2.i_2).d(state as WorkSpec, value as c2.c_2)
            }
            9 -> {
                // Any exception thrown by the downstream collector is stored in the shared ref
                // before being rethrown, so the caller can tell a downstream failure apart from
                // one raised upstream.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember that the failure came from downstream before rethrowing it.
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            else -> {
                // Any mode not listed here, including 10 from the secondary constructor, treats
                // each value as a subscriber count. A count of zero or below is ignored.
                collectFrom((value as Number).toInt())
            }
        }
    }
}
