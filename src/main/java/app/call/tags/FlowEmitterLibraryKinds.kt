/*
 * Handles one emitted value according to mode. target is the object being driven, and state is
 * either where the result goes or the scope that work is launched in. Mode 2 tracks hover, focus
 * and press interactions and publishes them as a bit mask. Mode 3 applies a new offset, either
 * animated or at once. Modes 6 and 7 start and finish press ripples and hand other interactions to
 * a separate handler, and mode 8 passes the value and a WorkSpec taken from state to target. Any
 * other mode does nothing.
 */
package app.call.tags

// Library kinds of the R8-merged FlowEmitter, moved here verbatim from FlowEmitter.kt: 2 is
// Compose foundation's interaction tracking (collectIs*AsState), 3 an animated offset collector,
// 6 and 7 material-ripple's RippleNode press handling, 8 WorkManager's constraints tracker, all
// under R8 names (t.x_2, L.j0_2, w.c_2, d0.c_2, S.*, P8.d_2, c2.*). Stays out of the build.

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleNode
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * mode, target and state belong to the FlowEmitter receiver, and each branch casts them afresh. A
 * receiver built with a mismatched mode therefore throws ClassCastException.
 */
private suspend fun FlowEmitter.libraryKinds(value: Any?) {
        when (mode) {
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
                    // An Exit carries the Enter it ends, so the matching start is passed on rather
                    // than the exit event itself.
                    active.c(interaction.enter)
                } else if (interaction is FocusInteraction.Unfocus) {
                    active.c(interaction.focus)
                } else if (interaction is PressInteraction.Release) {
                    active.c(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    // A cancelled press is ended exactly like a released one, so it too clears the
                    // pressed bit on the next rebuild.
                    active.c(interaction.press)
                }
                // Read after the update, so the flags below already reflect this event.
                val content = active.a
                val size = active.b
                // Bit flags: focused = 1, hovered = 2, pressed = 4.
                var flags = 0
                // Flags are rebuilt from the whole list after every event. For example, a hover
                // plus a press gives 2 or 4 = 6.
                for (index in 0 until size) {
                    // Entries of any other type add no bit. Example: a focus alone gives 1, a
                    // focus plus a press gives 5, and an empty list gives 0.
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                        else -> {}
                    }
                }
                (state as L.j0_2).a.intValue = flags
            }
            // In this mode state is a CoroutineScope, used only when the change is animated.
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
            6 -> {
                val interaction = value as Interaction
                val node = target as S.a_2
                // Only a press starts a ripple. Release and Cancel both end whatever ripple the
                // last press stored, and the safe call makes them do nothing when none is stored.
                if (interaction is PressInteraction.Press) {
                    // The factory is created once from node.y and cached on the node for later
                    // presses.
                    var factory = node.A
                    if (factory == null) {
                        factory = S.z_2.a(node.y)
                        node.A = factory
                    }
                    // A new ripple is made for every press from the one cached factory.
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
                // PressInteraction covers Press, Release and Cancel alike, so all three take this
                // branch, unlike mode 6, which splits them.
                if (interaction is PressInteraction) {
                    // While W is set the press is handled by S0, otherwise it is forwarded to Z.
                    if (node.W) {
                        node.S0(interaction)
                    } else {
                        node.Z.a(interaction)
                    }
                } else {
                    // All non-press interactions share one layer per node.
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
            // Here state is a WorkSpec rather than a scope, and it is passed to target together
            // with the value.
            8 -> {
                (target as c2.i_2).d(state as WorkSpec, value as c2.c_2)
            }
        }
}
