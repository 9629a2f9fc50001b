package app.contacts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Broadcast receiver serving several unrelated broadcasts; [kind] selects the handling.
 */
class MultiReceiver(
    private var target: Any?,
    /**
     * Selects which handling `onReceive` performs.
     */
    private val kind: Int,
) : BroadcastReceiver() {

    // Kinds 1-4 (library internals) and their constructors are in MultiReceiverLibraryKinds.kt.
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // Remember the incoming number from the phone-state broadcast.
                if (intent?.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                    // Only blank or missing extras are ignored, so a later valid broadcast
                    // overwrites the stored number and a blank one never clears it.
                    val num = intent!!.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                    if (num != null && !num.isBlank()) {
                        @Suppress("UNCHECKED_CAST")
                        (target as AtomicReference<String>).set(num)
                    }
                }
            }
            else -> error("MultiReceiver kind $kind is not an app kind")
        }
    }
}
