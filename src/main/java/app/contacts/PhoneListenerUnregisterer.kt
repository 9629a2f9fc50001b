package app.contacts

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import kotlin.jvm.internal.Ref

/**
 * Run by `awaitClose` when the call-state flow is closed. Tears down
 * the telephony listener and the phone-state receiver.
 *
 * The registered listener is read through `Ref.ObjectRef` holders that the
 * flow body fills in.
 *
 * @param telephonyCallbackRef Ref to the API-31+ telephony callback (null on older APIs).
 * @param telephonyManager The [TelephonyManager] the listener was registered with.
 * @param phoneListenerRef Ref to the legacy [android.telephony.PhoneStateListener] (null on API 31+).
 * @param registered Whether registering the phone-state broadcast receiver was attempted.
 * @param contextHolder Holds the context the receiver was registered on.
 * @param receiver The [MultiReceiver] to unregister on cleanup.
 */
class PhoneListenerUnregisterer(
    private val telephonyCallbackRef: Ref.ObjectRef<Any?>,
    private val telephonyManager: TelephonyManager,
    private val phoneListenerRef: Ref.ObjectRef<Any?>,
    private val registered: Boolean,
    private val contextHolder: ContextHolder,
    private val receiver: MultiReceiver,
) : () -> Unit {

    override fun invoke() {
        try {
            var unregister = false
            // On API 31+ the callback path is tried first; the legacy listener is only stopped
            // when no callback was unregistered.
            if (Build.VERSION.SDK_INT >= 31) {
                telephonyCallbackRef.element?.let {
                    telephonyManager.unregisterTelephonyCallback(it as TelephonyCallback)
                    unregister = true
                }
            }
            // Also covers API 31+ when no callback was stored, so an older-style listener is still
            // removed.
            if (!unregister) {
                phoneListenerRef.element?.let {
                    telephonyManager.listen(it as PhoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            }
        } catch (_: Throwable) {
        }
        // Only unregister when registration was attempted; unregisterReceiver throws for a
        // receiver that was never registered, which is also swallowed.
        if (registered) {
            try {
                contextHolder.context.unregisterReceiver(receiver)
            } catch (_: Throwable) {
            }
        }
    }
}
