package app.contacts

/** A phone-state change, as [sendPhoneState] emits it from the telephony listener. */
sealed interface CallEvent

/** The phone rings; [number] is the caller's when the system gave it. */
data class IncomingEvent(val number: String?) : CallEvent

/** A call is active (answered or dialled). */
data class OffhookEvent(val number: String?) : CallEvent

/** No call. */
data object IdleEvent : CallEvent
