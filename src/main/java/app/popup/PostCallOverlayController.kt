/*
 * Holds the WindowManager and the bubble and popup views currently shown, so either can be taken
 * off screen. Removal clears the stored reference.
 */
package app.popup

import android.content.Context
import android.view.WindowManager
import app.snackbar.EventBus

class PostCallOverlayController(
    val context: Context,
    private val uiEventBus: EventBus
) {

    val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE)
                as WindowManager

    var bubbleView: PostCallBubbleView? = null
    var popupView: PopupView? = null

    /** Where an overlay posts [app.snackbar.SnackbarWithAction] when it may not draw. */
    val eventBus: EventBus get() = uiEventBus

    /** The real-time service's names for [removeBubble] and [removePopup]. */
    fun dismissBubble() = removeBubble()

    fun dismissPopup() = removePopup()

    /**
     * Synchronized with removePopup on this controller, so two callers cannot both remove the same
     * view. A removeView failure is ignored, but the reference is still cleared.
     */
    @Synchronized
    fun removeBubble() {
        bubbleView?.let {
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
