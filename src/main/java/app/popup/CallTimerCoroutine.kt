/*
 * Refreshes a TextView once a second with the time since the bubble's startTime, as MM:SS, until
 * the bubble detaches or timerActive turns false.
 */
package app.popup

import android.os.SystemClock
import android.widget.TextView
import kotlinx.coroutines.delay

internal suspend fun CallTimerCoroutine(
    overlayView: PostCallBubbleView,
    timerText: TextView
) {
    while (overlayView.isAttachedToWindow &&
        overlayView.timerActive
    ) {

        val elapsed =
            ((SystemClock.elapsedRealtime() - overlayView.startTime) / 1000L).toInt()

        // Example: 125 elapsed seconds gives 02:05.
        val minutes = elapsed / 60
        val seconds = elapsed % 60

        timerText.text =
            String.format("%02d:%02d", minutes, seconds)

        delay(1000)
    }
}
