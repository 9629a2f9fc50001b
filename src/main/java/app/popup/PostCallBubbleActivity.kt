/*
 * Acts as an invisible trampoline started from the bubble. It reads the number extra, asks the
 * package manager for the app's own launch intent, adds a route extra pointing at that number's
 * detail screen, starts it, and finishes immediately.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opened by a tap on the in-call bubble: shows the caller's detail screen in the app (the
 * `call_detail/{normalizedNumber}` route that MainActivity reads from its "route" extra) and closes.
 */
class PostCallBubbleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val number = intent.getStringExtra(EXTRA_NUMBER)
        if (!number.isNullOrBlank()) {
            // If the package has no launch intent, nothing is opened, but the activity still
            // finishes.
            packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                startActivity(launch.putExtra("route", "call_detail/" + Uri.encode(number)))
            }
        }
        // Finishes in every case, including a blank or missing number.
        finish()
    }

    companion object {
        private const val EXTRA_NUMBER = "normalizedNumber"

        /**
         * NEW_TASK is needed because the context passed in may not be an activity.
         */
        fun launch(context: Context, payload: PostCallPayload) {
            context.startActivity(
                Intent(context, PostCallBubbleActivity::class.java)
                    .putExtra(EXTRA_NUMBER, payload.normalizedNumber)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
