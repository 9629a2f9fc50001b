package app.contacts

import android.telephony.TelephonyCallback
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.atomic.AtomicReference

/** API 31+ call-state callback: each state goes to [sendPhoneState] with the broadcast's number. */
class TelephonyCallbackAdapter(
    private val numberFromBroadcast: AtomicReference<String?>,
    private val scope: ProducerScope<CallEvent>,
) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        scope.sendPhoneState(numberFromBroadcast, state, null)
    }
}
