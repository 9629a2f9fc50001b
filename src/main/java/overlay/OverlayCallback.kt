package overlay

import android.os.Handler
import android.os.Looper
import app.popup.PostCallOverlayController

/**
 * Close callback of an overlay view: [kind] 0 removes the in-call bubble, 1 the post-call popup,
 * on the main thread.
 */
class OverlayCallback(
    private val overlayManager: PostCallOverlayController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).post {
            if (kind == 0) overlayManager.dismissBubble() else overlayManager.dismissPopup()
        }
    }
}
