/*
 * Connects the pre-API-31 PhoneStateListener to the shared sendPhoneState, which feeds the
 * call-state producer scope.
 */
package app.contacts

import android.telephony.PhoneStateListener
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.atomic.AtomicReference

/** Call-state listener below API 31: each state goes to [sendPhoneState] with the number it carries. */
@Suppress("DEPRECATION")
class CallbackLambda(
    private val numberFromBroadcast: AtomicReference<String?>,
    private val scope: ProducerScope<CallEvent>,
) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        // Passes both the listener's own phoneNumber and the broadcast reference; either of them
        // may be null.
        scope.sendPhoneState(numberFromBroadcast, state, phoneNumber)
    }
}
