/*
 * Runs as a foreground service that watches the phone's call state for as long as it lives.
 * onCreate pulls its collaborators from the application's singleton component, posts the ongoing
 * notification and launches the state observation on a main-thread scope. onDestroy cancels that
 * scope and removes the bubble and the popup. buildPayload turns a number into what the bubble
 * shows.
 */
package com.seldeTia.app.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.call.state.CallHistoryViewModel
import app.call.state.CallStateCollector
import app.call.state.ObserveStatesAction
import app.contacts.CallContextResolver
import app.contacts.ContextHolder
import app.contacts.collectPhoneState
import app.popup.PostCallOverlayController
import app.popup.PostCallPayload
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.R
import com.seldeTia.app.SeldeTiaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * Real-time caller info (foreground): follows the phone's call state and hands each event to
 * [CallStateCollector], which shows the in-call bubble, the post-call popup and hot-lead alerts.
 * Started by `ContactImporter.start()` when real-time is on.
 */
class CallEnrichmentService : Service() {
    /**
     * Set in onCreate from the singleton component; reading any of them before that throws.
     */
    lateinit var settings: AppSettings
    lateinit var overlayManager: PostCallOverlayController
    lateinit var contextResolver: CallContextResolver
    lateinit var hotLeadNotifier: CallHistoryViewModel

    /** Set by an off-hook event; the next idle event shows the popup and clears it. */
    var sawOffhook = false
    var lastOffhookNumber: String? = null

    /**
     * The SupervisorJob keeps one failing child from cancelling the others. Dispatchers.Main runs
     * the launched work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        val component = (application as SeldeTiaApp).generatedComponent() as SingletonCImpl
        settings = SingletonCImpl.appSettings(component).get() as AppSettings
        overlayManager = SingletonCImpl.postCallOverlayController(component).get() as PostCallOverlayController
        contextResolver = component.callContextResolver()
        hotLeadNotifier = SingletonCImpl.callHistoryViewModel(component).get() as CallHistoryViewModel
        // Posting the notification first makes the service foreground before the call-state work
        // is launched.
        startForeground(NOTIFICATION_ID, notification())
        scope.launch { ObserveStatesAction(this@CallEnrichmentService)(this) }
    }

    /**
     * START_STICKY asks the system to recreate the service, with a null intent, after killing it,
     * so watching resumes.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancelling the scope ends the state collection. The overlays are then removed so none
        // outlives the service.
        scope.cancel()
        overlayManager.dismissBubble()
        overlayManager.dismissPopup()
        super.onDestroy()
    }

    /** Collects the phone's call states until the service stops. */
    suspend fun observeStates() {
        callbackFlow { collectPhoneState(ContextHolder(this@CallEnrichmentService)) }
            .collect(CallStateCollector(this, 0))
    }

    /** The bubble's payload for a call in progress: the number, its contact name and [status]. */
    suspend fun buildPayload(callerNumber: String?, durationSeconds: Int, status: String): PostCallPayload {
        // A null number becomes an empty string. A blank number skips both lookups and yields no
        // name with unsaved true. A lookup that throws yields a null name or unsaved true, so a
        // failed check treats the number as unsaved.
        val number = callerNumber.orEmpty()
        val name = if (number.isBlank()) null else runCatching { contextResolver.resolveDisplayName(number) }.getOrNull()
        val unsaved = number.isBlank() || runCatching { contextResolver.isUnsaved(number) }.getOrDefault(true)
        return PostCallPayload(number, name, durationSeconds, status, unsaved)
    }

    private fun notification(): android.app.Notification {
        // NotificationChannel exists from API 26; older versions post without a channel.
        // IMPORTANCE_LOW keeps the ongoing notice silent.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Real-time caller info", NotificationManager.IMPORTANCE_LOW),
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_seldetia_logo)
            .setContentTitle("Real-time caller info is on")
            .setContentText("Shows caller details during and after calls.")
            .setOngoing(true)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "real_time"
        const val NOTIFICATION_ID = 1300
    }
}
