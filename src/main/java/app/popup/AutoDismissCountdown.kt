/*
 * Ticks the popup's remaining time down in 250 ms steps and dismisses the popup if it is still
 * attached when time runs out.
 */
package app.popup

import kotlinx.coroutines.delay

class AutoDismissCountdown(
    private val popupView: PopupView,
) {
    suspend fun run() {
        while (popupView.remainingMs > 0 && popupView.isAttachedToWindow) {
            // Integer division truncates, so 1750 ms shows as 1s.
            popupView.timerLabel.text = "Auto-dismiss in ${popupView.remainingMs / 1000}s"
            delay(250)
            popupView.remainingMs -= 250
        }
        if (popupView.isAttachedToWindow) {
            popupView.dismiss()
        }
    }
}
