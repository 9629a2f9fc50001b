/*
 * Bundles many small one-argument callbacks into one class: caseIndex picks a branch of invoke,
 * and the captured values first and second are cast to whatever types that branch needs. Some
 * branches read the argument as a list index, a placement scope, a transition segment, a draw
 * scope or view tree owners; others ignore it and act only on the captured pair. Branches that
 * register or add something mostly return a DisposeHandle, or an EffectDisposal, built from a code
 * number and the same pair. Branches 12 and 16 to 18 remove, release or dispose what the pair
 * refers to.
 */
package app.tags

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import animation.ContentTransform
import animation.SizeModifier
import animation.SizeTransform
import animation.TransitionScope
import connection.ConnectionWrapper
import draw.DrawScopes
import effects.DisposeHandle
import geometry.IntOffset
import geometry.IntSize
import graphics.Brush
import graphics.GenericOutline
import graphics.PlatformPath
import input.InputService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.export2.ItemKeyProvider
import node.NodeDrawScope
import packing.IntPacking
import placement.Placeable
import placement.PlacementScope
import platform.CompositionContent
import platform.InputSessionHandler
import platform.InputSessionOwner
import platform.PendingFrameCallback
import platform.ResourceCacheCallbacks
import platform.UiDispatcher
import platform.UiFrameClock
import platform.VectorCacheCallbacks
import platform.ViewTreeOwners
import platform.WrappedComposition
import requests.Request
import requests.RequestQueue
import runtime.EffectDisposal
import text.SessionCallback
import transition.AnimationGroup
import transition.AnimationSpecs
import transition.AnimationState
import transition.DeferredAnimation
import transition.FiniteAnimationSpec
import transition.Transition
import transition.TransitionAnimation
import transition.TransitionJob
import transition.TransitionSegment

// Lambda de un argumento que agrupa varias implementaciones; caseIndex elige cuál se ejecuta.
class MultiCaseLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * No branch checks its casts, so each one throws if the captured values or arg do not have the
     * types that branch expects.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Cases 0 to 2 turn a position into a key: arg may be any Number and is truncated
                // by toInt, so 2.9 reads index 2, and an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (arg as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                (first as ItemKeyProvider).invoke(item)
            }
            // Same as case 0, but any List is accepted, not only an ArrayList.
            1, 2 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemKeyProvider).invoke(item)
            }
            3 -> {
                val scope = arg as PlacementScope
                // The z-index is read from the state each time this placement runs, so every
                // layout pass uses its current value.
                val zIndex = (second as ContentTransform).zIndexState.floatValue
                val placeable = first as Placeable
                val position = IntPacking.pack(0, 0)
                PlacementScope.beginPlacement(scope, placeable)
                // beginPlacement is called with the placeable before placeAt; the position is the
                // pair packed from 0 and 0 plus the placeable's own placementOffset, with no layer
                // block.
                placeable.placeAt(IntOffset.plus(position, placeable.placementOffset), zIndex, null)
                Unit
            }
            4 -> {
                val segment = arg as TransitionSegment
                val sizeMap = (first as TransitionScope).targetSizeMap
                // Sizes are looked up by the segment's initial and target states; a state with no
                // entry in the map counts as a packed size of 0L.
                val initialState = sizeMap.get(segment.initialState()) as State<*>?
                var targetSize = 0L
                val initialSize = if (initialState != null) (initialState.value as IntSize).packedValue else 0L
                val targetState = sizeMap.get(segment.targetState()) as State<*>?
                if (targetState != null) {
                    targetSize = (targetState.value as IntSize).packedValue
                }
                // If a SizeTransform is set and its spec function returns a non-null spec for the
                // two sizes, that spec is returned at once; with no transform, or a null spec, the
                // branch falls through to a default spring.
                val sizeTransform = (second as SizeModifier).sizeTransform.value as SizeTransform?
                if (sizeTransform != null) {
                    val spec = sizeTransform.sizeAnimationSpec.invoke(
                        IntSize(initialSize),
                        IntSize(targetSize)
                    ) as FiniteAnimationSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                AnimationSpecs.spring()
            }
            5 -> {
                val group = first as AnimationGroup
                val animation = second as TransitionAnimation
                // Adds the animation to the group and sets hasAnimations to true; the returned
                // handle keeps the same pair under code 6.
                group.animations.add(animation)
                group.hasAnimations.value = true
                DisposeHandle(6, group, animation)
            }
            6 -> {
                // UNDISPATCHED runs the TransitionJob block on the calling thread up to its first
                // suspension before launch returns; the Job is not kept, and the branch returns
                // EffectDisposal(1).
                val transition = second as Transition
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TransitionJob(transition, null) as suspend CoroutineScope.() -> Unit
                )
                EffectDisposal(1)
            }
            7 -> {
                val transition = first as Transition
                val child = second as Transition
                // Registers the child on the parent transition; the returned handle keeps both
                // under code 7.
                transition.childTransitions.add(child)
                DisposeHandle(7, transition, child)
            }
            8 -> {
                val transition = first as Transition
                val animation = second as DeferredAnimation
                // Unlike cases 7 and 9, nothing is added to the transition here; only a handle for
                // the pair under code 8 is built.
                DisposeHandle(8, transition, animation)
            }
            9 -> {
                val transition = first as Transition
                val animations = transition.animations
                val state = second as AnimationState
                // Adds the state to the transition's animations list and returns a handle with
                // code 9.
                animations.add(state)
                DisposeHandle(9, transition, state)
            }
            10 -> {
                val drawScope = arg as NodeDrawScope
                // Content is drawn first, so the path filled with the brush is painted over it.
                drawScope.drawContent()
                DrawScopes.drawPath(drawScope, (first as GenericOutline).path, second as Brush)
                Unit
            }
            11 -> {
                val drawScope = arg as NodeDrawScope
                drawScope.drawContent()
                // Same as case 10, but the path is captured directly instead of taken from a
                // GenericOutline.
                DrawScopes.drawPath(drawScope, first as PlatformPath, second as Brush)
                Unit
            }
            12 -> {
                // Removes the captured request from the captured queue; arg is ignored.
                val request = second as Request
                (first as RequestQueue).remove(request)
                Unit
            }
            13 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as VectorCacheCallbacks
                // Registration goes to the application context, while the returned handle keeps
                // the original context and the callbacks under code 10.
                applicationContext.registerComponentCallbacks(callbacks)
                DisposeHandle(10, context, callbacks)
            }
            14 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ResourceCacheCallbacks
                // Same as case 13 for resource cache callbacks, with handle code 11.
                applicationContext.registerComponentCallbacks(callbacks)
                DisposeHandle(11, context, callbacks)
            }
            15 -> {
                val owner = second as InputSessionOwner
                // Builds a SessionCallback for the owner with the fixed value 20 and returns a new
                // InputSessionHandler on the input service.
                val callback = SessionCallback(owner, 20)
                InputSessionHandler(first as InputService, callback)
            }
            16 -> {
                val handler = first as InputSessionHandler
                // Under the handler's lock, marks it disposed and releases every connection still
                // reachable through its weak references.
                synchronized(handler.lock) {
                    handler.disposed = true
                    val connections = handler.connections
                    val size = connections.size
                    // The do-while needs at least one element, hence the size check; size is read
                    // once, so the loop walks the first size slots of the backing content array.
                    if (size > 0) {
                        val content = connections.content
                        var index = 0
                        do {
                            val wrapper = (content[index] as WeakReference<*>).get() as ConnectionWrapper?
                            if (wrapper != null) {
                                val connection = wrapper.connection
                                if (connection != null) {
                                    wrapper.release(connection)
                                    wrapper.connection = null
                                }
                            }
                        } while (++index < size)
                    }
                    // The list is emptied while still under the lock; the owner's session handle
                    // is disposed only after the lock is released.
                    handler.connections.clear()
                }
                (second as InputSessionOwner).session.handle.dispose()
                Unit
            }
            17 -> {
                val dispatcher = first as UiDispatcher
                val callback = second as PendingFrameCallback
                synchronized(dispatcher.lock) {
                    // The callback is removed from frameCallbacks while holding dispatcher.lock.
                    dispatcher.frameCallbacks.remove(callback)
                }
                Unit
            }
            // Unregisters the pending callback from the clock's choreographer; this branch takes
            // no lock.
            18 -> {
                (first as UiFrameClock).choreographer.removeFrameCallback(second as PendingFrameCallback)
                Unit
            }
            else -> {
                // Any caseIndex not listed above, including negative values, lands here and sets
                // content on a WrappedComposition, using the lifecycle of the given view tree
                // owners.
                val owners = arg as ViewTreeOwners
                val composition = first as WrappedComposition
                // A disposed composition ignores the call entirely, so lastContent is not updated
                // either.
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = second as (Composer, Int) -> Unit
                    composition.lastContent = content
                    // On the first call the lifecycle is stored and the composition is added as
                    // its observer, without setting content here; on later calls content is set
                    // only if the lifecycle is at least CREATED, and otherwise it stays only in
                    // lastContent.
                    if (composition.addedToLifecycle == null) {
                        composition.addedToLifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The content is wrapped in a composable lambda with a fixed key before
                        // being handed to the owner.
                        val lambda = composableLambdaInstance(
                            -2000640158,
                            true,
                            CompositionContent(composition, content, 1)
                        )
                        composition.owner.setContent(lambda)
                    }
                }
                Unit
            }
        }
    }
}
