package app.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Post-call popup shown through WindowManager; counts down from the timeout and then closes itself.
 */
class PopupView private constructor(
    context: Context,
    val payload: PostCallPayload,
    val onClose: () -> Unit
) : FrameLayout(context) {

    var remainingMs = 0L

    val timerLabel = TextView(context)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Closes the popup through the close callback it was created with. */
    fun dismiss() {
        onClose()
    }

    private fun buildContent() {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#FF2A3441"))
            setPadding(32, 24, 32, 24)
        }

        val caller = TextView(context).apply {
            // Name when known, otherwise the number.
            text = payload.displayName ?: payload.normalizedNumber
            setTextColor(Color.WHITE)
            textSize = 18f
        }
        content.addView(caller)

        timerLabel.setTextColor(Color.LTGRAY)
        timerLabel.textSize = 12f
        content.addView(timerLabel)

        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val close = TextView(context).apply {
            text = "✕"
            setTextColor(Color.WHITE)
            textSize = 18f
            setPadding(24, 16, 24, 16)
            setOnClickListener { CloseCallbackRunner(this@PopupView).run() }
        }
        addView(
            close,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch { AutoDismissCountdown(this@PopupView).run() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

    companion object {
        fun create(
            context: Context,
            payload: PostCallPayload,
            timeoutSeconds: Int,
            onClose: () -> Unit
        ): PopupView =
            PopupView(context, payload, onClose).apply {
                remainingMs = timeoutSeconds * 1000L
                buildContent()
            }
    }
}
