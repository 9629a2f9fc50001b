package app.overscroll

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

/**
 * A node that implements the offset caused by overscrolling.
 */
internal class OverscrollEffectNode(
    var enabled: Boolean,
    var onSettled: () -> Unit,
    var canOverscroll: Boolean,
    var scrollController: ScrollController,
    var maxOverscrollDp: Dp,

) : DelegatingNode(), CompositionLocalConsumerModifierNode, NestedScrollConnection  {

    /**
     * Passes this node as the connection, so the delegate forwards nested scroll events to
     * onPreScroll, onPostScroll and onPreFling here.
     */
    private val dragDelegate = nestedScrollModifierNode(this, null)

    /**
     * This offset reflects the offset caused by overscroll, and is used to
     * position the content on screen.
     */
    val displayOffset = mutableFloatStateOf(0f)

    /**
     * This offset reflects the potential offset caused by overscrolling.
     * It can exceed [maxOverscrollPx]; past that value the [displayOffset] grows more slowly.
     * This offset keeps track of any additional offset beyond max scroll.
     */
    val accumulatedOffset = mutableFloatStateOf(0f)

    override fun onAttach() {
        delegate(dragDelegate)
        coroutineScope.launch {
            // Maps controller progress onto pixels, but only while the display offset is within
            // the limit, so progress never pulls back a stretch past it.
            scrollController.scrollProgress.collect { progress ->
                if (displayOffset.floatValue <= maxOverscrollPx()) {
                    displayOffset.floatValue = progress * maxOverscrollPx()
                }
            }
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Only vertical velocity is handled; whatever settleOverscroll returns is reported as
        // consumed before the child flings.
        return Velocity(0f, settleOverscroll(available.y))
    }


    suspend fun animateOffsetToZero() {
        scrollController.animateToAnimatableValue(0f)
        // Both offsets reset only after the animation returns, so the gesture state stays intact
        // while it runs.
        accumulatedOffset.floatValue = 0f
        displayOffset.floatValue = 0f
    }


    suspend fun animateOffsetToLimit() {
        scrollController.animateToAnimatableValue(1f)
        // Sets both offsets to the limit so a later drag resumes from the settled position instead
        // of zero.
        accumulatedOffset.floatValue = maxOverscrollPx().toFloat()
        displayOffset.floatValue = maxOverscrollPx().toFloat()
    }


    // Every time we overscroll, we
    // a) update our [accumulatedOffset]
    // b) adjust our [displayOffset] according to the [accumulatedOffset].
    private fun consumeOverscroll(delta: Offset): Offset {
        var consumed = 0f
        if (!enabled) {
            // Offset never goes below zero, so a drag back past the start consumes only the
            // remaining overscroll.
            val newOffset = (accumulatedOffset.floatValue + delta.y).coerceAtLeast(0f)
            consumed = newOffset - accumulatedOffset.floatValue

            accumulatedOffset.floatValue = newOffset
            // Content moves at half the finger distance; e.g. with a 100px limit, a 160px drag
            // shows 80px.
            displayOffset.floatValue = if (accumulatedOffset.floatValue * 0.5f <= maxOverscrollPx()) {
                accumulatedOffset.floatValue * 0.5f
            } else {
                // Past the limit the offset follows a tightening stretch, up to twice the limit
                val fraction = (abs(accumulatedOffset.floatValue * 0.5f / maxOverscrollPx()) - 1f).coerceIn(0f, 2f)
                // Eases from slope 1 to 0 as fraction goes 0 to 2, capping the extra stretch at
                // one limit. E.g. fraction 1 gives 0.75, so 175px for a 100px limit.
                val tightenedStretch = fraction - fraction.pow(2) / 4
                maxOverscrollPx() + (tightenedStretch * maxOverscrollPx())
            }
        }

        // Only vertical movement is ever consumed; when enabled nothing is.
        return Offset(0f, consumed)
    }

    fun maxOverscrollPx() = with(
        currentValueOf(LocalDensity)
    ) { maxOverscrollDp.roundToPx() }


    /**
     * Animates the display offset to zero. If half the accumulated offset is beyond the limit,
     * animates it to the limit instead and then calls [onSettled].
     * Returns the part of the velocity that was consumed.
     */
    suspend fun settleOverscroll(velocity: Float): Float = if (enabled) {
        0f
    } else {
        // Same half-ratio test as the display mapping: settling at the limit happens only when the
        // shown offset was past it.
        val settledAtLimit = accumulatedOffset.floatValue * 0.5f > maxOverscrollPx()
        if (settledAtLimit) {
            animateOffsetToLimit()
            onSettled()
        } else {
            animateOffsetToZero()
        }

        // Leave superfluous velocity for other consumers
        val consumedVelocity =
            if (accumulatedOffset.floatValue == 0f || velocity < 0f) 0f
            else velocity
        // Reset after reading, so a later fling starts from zero; kept when settled at the limit
        // so a later drag resumes from there.
        if (!settledAtLimit) accumulatedOffset.floatValue = 0f
        consumedVelocity
    }


    /**
     * In pre-scroll we consume any user scrolling in the opposite
     * direction to the overscroll.
     */
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val deltaFromScroll = available.y

        // Consume any scrolling in the opposite direction to the overscroll
        if (
           !  scrollController.animatable.isRunning &&
            canOverscroll
            && source == NestedScrollSource.Drag
            && deltaFromScroll < 0f
        ) {
            // Negative y reduces the overscroll; positive y is left for the child to scroll first.
            return consumeOverscroll(available)
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (
            ! scrollController.animatable.isRunning &&
             canOverscroll &&  source == NestedScrollSource.Drag
         ) {

            // Takes only what the child left over, so overscroll starts once the content hits its
            // edge.
            val consumedByDelegate = consumeOverscroll(available)
            coroutineScope.launch {
                    // Keeps the controller in step with the drag as a fraction of the limit; past
                    // the limit this exceeds 1.
                    val progress= displayOffset.floatValue / maxOverscrollPx()
                    scrollController.animateToAnimatableValue(progress )
            }

            return consumedByDelegate
        }
        return Offset.Zero
    }


}
