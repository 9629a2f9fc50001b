/*
 * Moves the overlay window with the finger and tells a tap from a drag. ACTION_DOWN stores the
 * window position and raw touch point in Ref holders that persist across events. ACTION_MOVE
 * offsets the window from those stored values. ACTION_UP snaps a dragged bubble to a side edge or
 * clicks one that was not dragged.
 */
package app.popup

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref

internal class DragTouchListener(
    private val initialX: Ref.IntRef,
    private val layoutParams: WindowManager.LayoutParams,
    private val initialY: Ref.IntRef,
    private val downRawX: Ref.FloatRef,
    private val downRawY: Ref.FloatRef,
    private val moved: Ref.BooleanRef,
    private val overlayView: PostCallBubbleView,
    private val windowManager: WindowManager
) : View.OnTouchListener {

    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        return when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                initialX.element = layoutParams.x
                initialY.element = layoutParams.y
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                moved.element = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen-based, so the offset does not shift as the window
                // itself moves under the finger.
                val dx = (event.rawX - downRawX.element).toInt()
                val dy = (event.rawY - downRawY.element).toInt()

                // Movement beyond 8 px counts as a drag rather than a tap
                if (dy * dy + dx * dx > 64) {
                    moved.element = true
                }

                layoutParams.x = initialX.element + dx
                layoutParams.y = initialY.element + dy

                // Errors from updateViewLayout, such as for a detached view, are dropped so a move
                // cannot crash.
                runCatching {
                    windowManager.updateViewLayout(
                        overlayView,
                        layoutParams
                    )
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                if (moved.element) {
                    val screenW =
                        overlayView.resources.displayMetrics.widthPixels
                    // Example: a 1080 px screen and a 147 px bubble at x 600 gives center 673,
                    // which is in the right half, so x becomes 917. The coerce keeps x at least 16
                    // on very narrow screens.
                    val center = layoutParams.x + overlayView.width / 2

                    // Snap to the nearest horizontal screen edge
                    layoutParams.x =
                        if (center >= screenW / 2)
                            (screenW - overlayView.width - 16)
                                .coerceAtLeast(16)
                        else 16

                    runCatching {
                        windowManager.updateViewLayout(
                            overlayView,
                            layoutParams
                        )
                    }
                } else {
                    overlayView.performClick()
                }
                true
            }

            else -> false
        }
    }
}
