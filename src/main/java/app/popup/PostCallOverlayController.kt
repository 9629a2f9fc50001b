package app.popup

import android.content.Context
import android.view.WindowManager
import app.snackbar.EventBus

class PostCallOverlayController(
    private val context: Context,
    private val uiEventBus: EventBus
) {

    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE)
                as WindowManager

    private var bubbleView: PostCallBubbleView? = null
    private var popupView: PopupView? = null

    /**
     * Synchronized so concurrent removals cannot remove the same view twice or race on the field.
     */
    @Synchronized
    fun removeBubble() {
        bubbleView?.let {
            // removeView throws if the view is not attached; the reference is cleared regardless.
            runCatching { windowManager.removeView(it) }
            bubbleView = null
        }
    }

    @Synchronized
    fun removePopup() {
        popupView?.let {
            runCatching { windowManager.removeView(it) }
            popupView = null
        }
    }
}
