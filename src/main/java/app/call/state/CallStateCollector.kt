/*
 * Turns call-state events into screen overlays for the enrichment service passed as owner. An
 * off-hook event records the number and, when recording is on, shows a draggable bubble. An
 * incoming event only updates the remembered number and informs the hot-lead notifier. An idle
 * event removes the bubble, waits, looks up the caller and may show a popup at the bottom of the
 * screen. The service fields sawOffhook and lastOffhookNumber carry state from off-hook to idle,
 * so the idle branch acts only after an off-hook. Both overlay methods lock the overlay manager
 * while they replace its view.
 */
package app.call.state



import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

import app.contacts.CallEvent
import app.contacts.IdleEvent
import app.contacts.IncomingEvent
import app.contacts.OffhookEvent

import app.calllog.CallFilterType

import com.seldeTia.app.data.service.CallEnrichmentService

import app.snackbar.SnackbarWithAction as OverlayPermissionRequired

import kotlinx.coroutines.delay
import logging.AppLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first


import app.popup.PostCallBubbleView as BubbleView
import overlay.OverlayCallback
import app.popup.PopupView
import app.popup.PostCallPayload



/**
 * Pause between the idle event and the call-log lookup, in milliseconds: 2000 means two seconds.
 */
private const val CALL_LOG_SETTLE_DELAY_MS = 2000L

/**
 * Every path shown here casts owner to CallEnrichmentService, so kind 0 needs an owner of that
 * type.
 */
class CallStateCollector(
    val owner: Any,
    val kind: Int) : FlowCollector<Any?> {
    /**
     * For kind 0 the data must be a CallEvent, or the cast throws ClassCastException; any other
     * kind reaches error() and throws IllegalStateException.
     */
    override suspend fun emit(data: Any?) {
        // kind selects which flow this collector serves and what owner holds
        when (kind) {
            0 -> handleEvent(data as CallEvent)
            // Kinds 1-5 (library internals, and the AI suggestion kind with no caller) are in
            // CallStateCollectorLibraryKinds.kt.
            else -> error("CallStateCollector kind $kind is not an app kind")
        }
    }

    /**
     * All four settings are read once with first() at the start, so a change made during the idle
     * delay takes effect only on the next event.
     */
    suspend fun handleEvent(event: CallEvent) {
        val service = owner as CallEnrichmentService
        val recordingEnabled    = service.settings.recordingEnabled.first()
        val autoPopupEnabled    = service.settings.autoPopupEnabled.first()
        val popupOnUnknownOnly  = service.settings.popupOnUnknownOnly.first()
        val popupTimeoutSeconds = service.settings.popupTimeoutSeconds.first()

        when (event) {

            is OffhookEvent -> {
                // Set even when recording is off, so the later idle event still knows the call
                // went off-hook.
                service.sawOffhook        = true
                service.lastOffhookNumber = event.number
                if (!recordingEnabled) return

                val payload = service.buildPayload(
                    callerNumber   = event.number,
                    durationSeconds = 0,
                    status         = "Active"
                )
                showBubble(payload)
            }

            is IncomingEvent -> {
                // A null incoming number keeps the earlier value rather than clearing it.
                service.lastOffhookNumber = event.number ?: service.lastOffhookNumber
                service.hotLeadNotifier.onIncomingCall(event.number)
            }

            IdleEvent -> {
                // The bubble is dismissed on every idle event, before any early return.
                service.overlayManager.dismissBubble()

                // A call that only rang and was never picked up reaches idle without an off-hook,
                // so it gets no popup. The service stops itself only when recording and auto popup
                // are both off and neither overlay view is set.
                if (!service.sawOffhook || !autoPopupEnabled) {
                    if (!recordingEnabled && !autoPopupEnabled && service.overlayManager.bubbleView == null && service.overlayManager.popupView == null) { AppLog.logDebug(); service.stopSelf() }
                    return
                }

                val callerNumber = service.lastOffhookNumber
                // Cleared before the delay, so a second idle event that arrives during the wait
                // returns early at the sawOffhook check.
                service.sawOffhook = false
                delay(CALL_LOG_SETTLE_DELAY_MS)

                if (callerNumber.isNullOrBlank()) {
                    if (!recordingEnabled && !autoPopupEnabled && service.overlayManager.bubbleView == null && service.overlayManager.popupView == null) { AppLog.logDebug(); service.stopSelf() }
                    return
                }

                // If the contact lookup throws, the caller counts as unsaved, so the popup still
                // shows even with popupOnUnknownOnly on.
                val isUnsaved = runCatching {
                    service.contextResolver.isUnsaved(callerNumber)
                }.getOrDefault(true)

                // For example, popupOnUnknownOnly = true and a saved contact (isUnsaved = false)
                // gives shouldShow = false, so no popup.
                val shouldShow = !popupOnUnknownOnly || isUnsaved
                if (!shouldShow) {
                    if (!recordingEnabled && !autoPopupEnabled && service.overlayManager.bubbleView == null && service.overlayManager.popupView == null) { AppLog.logDebug(); service.stopSelf() }
                    return
                }
                // A failed lookup gives null, and the payload then falls back to an INCOMING type
                // and 0 seconds.
                val callRecord = runCatching { service.contextResolver.findLastCall(callerNumber) }.getOrNull()

                val displayName = runCatching { service.contextResolver.resolveDisplayName(callerNumber) }
                    .getOrNull()

                val payload = PostCallPayload(
                    callerNumber    = callerNumber,
                    displayName     = displayName,
                    callType        = (callRecord?.type ?: CallFilterType.INCOMING).name,
                    durationSeconds = callRecord?.durationSec ?: 0,
                    isUnknown       = isUnsaved
                )

                showPopup(
                    payload        = payload,
                    timeoutSeconds = popupTimeoutSeconds
                )

                if (!recordingEnabled && !autoPopupEnabled && service.overlayManager.bubbleView == null && service.overlayManager.popupView == null) { AppLog.logDebug(); service.stopSelf() }
            }
        }
    }

    private fun showBubble(payload: PostCallPayload) {
        val overlayManager = (owner as CallEnrichmentService).overlayManager
        synchronized(overlayManager) {
            if (!Settings.canDrawOverlays(overlayManager.context)) {
                overlayManager.eventBus.events.tryEmit(OverlayPermissionRequired())
                return
            }
            // Any earlier bubble is removed first, so this path leaves at most one bubble
            // attached.
            overlayManager.dismissBubble()
            runCatching {
                // A wrap-content window pinned to the top-left corner, shifted 24 px right and 240
                // px down. It is not focusable, so input keeps going to the windows below it.
                val lp = WindowManager.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT,
                    TYPE_APPLICATION_OVERLAY,
                    FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    x = 24
                    y = 240
                }
                BubbleView(overlayManager.context).apply {
                    this.payload = payload
                    onDone       = OverlayCallback(overlayManager, 0)
                    attach()
                    enableDrag(overlayManager.windowManager, lp)
                    overlayManager.windowManager.addView(this, lp)
                    // Reached only if addView did not throw. Any failure while building or adding
                    // the view is logged and skips this assignment.
                    overlayManager.bubbleView = this
                }
            }.onFailure { AppLog.logWarning() }
        }
    }

    private fun showPopup(payload: PostCallPayload, timeoutSeconds: Int) {
        val overlayManager = (owner as CallEnrichmentService).overlayManager
        synchronized(overlayManager) {
            if (!Settings.canDrawOverlays(overlayManager.context)) {
                overlayManager.eventBus.events.tryEmit(OverlayPermissionRequired())
                return
            }
            // The earlier popup is dismissed before the new one is created, under the same lock as
            // the bubble path.
            overlayManager.dismissPopup()
            runCatching {
                val view = PopupView.create(
                    overlayManager.context,
                    payload,
                    timeoutSeconds,
                    OverlayCallback(overlayManager, 1)
                )
                // A full-width window anchored to the bottom centre. The timeout given to
                // PopupView.create is the one read from settings at the start of the event.
                val lp = WindowManager.LayoutParams(
                    MATCH_PARENT, WRAP_CONTENT,
                    TYPE_APPLICATION_OVERLAY,
                    FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_IN_SCREEN or FLAG_ALT_FOCUSABLE_IM,
                    PixelFormat.TRANSLUCENT
                ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
                overlayManager.windowManager.addView(view, lp)
                overlayManager.popupView = view
            }.onFailure { AppLog.logWarning() }
        }
    }
}
