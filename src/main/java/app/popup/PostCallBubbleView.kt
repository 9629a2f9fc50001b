/*
 * Circular overlay bubble showing the caller's initial. The owner sets payload and onClose (or its
 * alias onDone), then calls attach to build the content. It may also call enableDrag to hand
 * touches to DragTouchListener. A tap opens PostCallBubbleActivity with the payload. The view owns
 * a main-thread coroutine scope that is cancelled on detach, and startTime and timerActive drive
 * CallTimerCoroutine.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class PostCallBubbleView(
    context: Context
) : FrameLayout(context) {

    lateinit var payload: PostCallPayload
    lateinit var onClose: () -> Unit

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Captured at construction, so the timer counts from when the view is created.
     */
    val startTime = SystemClock.elapsedRealtime()
    /**
     * Starts false, so CallTimerCoroutine exits at once unless this is set true before it runs.
     */
    var timerActive = false

    val noteText = StringBuilder()

    /** The real-time service's name for [onClose]. */
    var onDone: () -> Unit
        get() = onClose
        set(value) { onClose = value }

    /** Builds the bubble from [payload] before it is added to the window. */
    fun attach() = buildBubbleContent()
    /**
     * The Ref holders are created once per call and shared by every event that reaches that
     * listener.
     */
    fun enableDrag(
        wm: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        val initialX = Ref.IntRef()
        val initialY = Ref.IntRef()
        val downRawX = Ref.FloatRef()
        val downRawY = Ref.FloatRef()
        val moved = Ref.BooleanRef()

        setOnTouchListener(
            DragTouchListener(
                initialX,
                params,
                initialY,
                downRawX,
                downRawY,
                moved,
                this,
                wm
            )
        )
    }

    /**
     * payload must be set before this runs, or the lateinit access throws.
     */
    fun buildBubbleContent() {
        // Clearing first lets this be called again without stacking labels.
        removeAllViews()

        val size = dpToPx(56)

        val label = TextView(context).apply {
            // Example: "dana" shows D, and a null or empty name shows C.
            text = payload.displayName
                ?.firstOrNull()
                ?.uppercase()
                ?: "C"

            setTextColor(Color.WHITE)
            textSize = 22f
            gravity = Gravity.CENTER

            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FF2A3441"))
            }
        }

        addView(
            label,
            LayoutParams(size, size)
        )

        // DragTouchListener's performClick on a tap without a drag lands here.
        setOnClickListener {
            PostCallBubbleActivity.launch(
                context,
                payload
            )
        }
    }

    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()

    companion object {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops coroutines launched in this scope, including the timer loop, once the view leaves
        // the window.
        scope.cancel()
    }
}
