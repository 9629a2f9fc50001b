package app.contacts

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import logging.AppLog as ErrorReporterHolder

/**
 * Maps the raw call `state` int to a typed [CallEvent] and emits it
 * into the [ProducerScope].
 *
 * The number on the event is [number] unless it is null or blank; otherwise
 * the number last recorded by the phone-state broadcast is used.
 */
fun ProducerScope<CallEvent>.sendPhoneState(
    numberFromBroadcast: AtomicReference<String?>,
    kind: Int,
    number: String?,
) {
    // A blank number counts as absent, so "" or "  " falls back to the broadcast value, which may
    // itself be null.
    val resolved = number
        ?.let { if (it.isBlank()) null else it }
        ?: numberFromBroadcast.get()
    // Any state other than ringing or off-hook, including unknown values, becomes IdleEvent.
    val event = when (kind) {
        TelephonyManager.CALL_STATE_RINGING -> IncomingEvent(resolved)
        TelephonyManager.CALL_STATE_OFFHOOK -> OffhookEvent(resolved)
        else -> IdleEvent
    }
    // trySend does not suspend; an event is dropped when the channel cannot take it.
    trySend(event)
}

/**
 * Emits call-state events until the flow is closed, then unregisters the
 * telephony listener and the phone-state receiver.
 */
internal suspend fun ProducerScope<CallEvent>.collectPhoneState(
    contextHolder: ContextHolder,
) {
    val ctx = contextHolder.context
    val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    if (telephonyManager == null) {
        // No telephony: report idle and wait for the flow to close.
        trySend(IdleEvent)
        awaitClose { }
        return
    }

    val numberFromBroadcast = AtomicReference<String?>(null)
    val receiver = app.contacts.MultiReceiver(numberFromBroadcast, 0)
    // The receiver is registered only with READ_CALL_LOG, since without it the broadcast carries
    // no incoming number.
    val receiverRegistered = ContextCompat.checkSelfPermission(
        ctx,
        "android.permission.READ_CALL_LOG",
    ) == PackageManager.PERMISSION_GRANTED
    // The flag records that registration was attempted, not that it succeeded, so teardown may
    // unregister a receiver that failed to register.
    if (receiverRegistered) {
        runCatching {
            ContextCompat.registerReceiver(
                ctx,
                receiver,
                IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                ContextCompat.RECEIVER_EXPORTED,
            )
        }.onFailure { ErrorReporterHolder.reporter.logDebug() }
    }

    // Hold whichever listener gets registered, for teardown.
    val telephonyCallbackRef = Ref.ObjectRef<Any?>()
    // Filled before registration so teardown sees the listener even when registering it failed.
    val phoneListenerRef = Ref.ObjectRef<Any?>()

    // API 31 replaced listen-based registration with TelephonyCallback; callbacks run on the main
    // executor.
    if (Build.VERSION.SDK_INT >= 31) {
        val telephonyCallback = app.contacts.TelephonyCallbackAdapter(numberFromBroadcast, this)
        telephonyCallbackRef.element = telephonyCallback
        runCatching {
            telephonyManager.registerTelephonyCallback(ctx.mainExecutor, telephonyCallback)
        }.onFailure { ErrorReporterHolder.reporter.logDebug() }
    } else {
        @Suppress("DEPRECATION")
        val listener = app.contacts.CallbackLambda(numberFromBroadcast, this)
        phoneListenerRef.element = listener
        runCatching {
            @Suppress("DEPRECATION")
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        }.onFailure { ErrorReporterHolder.reporter.logDebug() }
    }

    // Sent after registration so collectors start from a known idle state before any call event.
    trySend(IdleEvent)
    // Suspends until the flow is closed, then removes the listener and receiver.
    awaitClose(
        app.contacts.PhoneListenerUnregisterer(telephonyCallbackRef, telephonyManager, phoneListenerRef, receiverRegistered, contextHolder, receiver)::invoke,
    )
}
